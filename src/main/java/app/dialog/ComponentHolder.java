/*
 * Exposes an ApplicationComponent, declared never null.
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;

public interface ComponentHolder {
    @NotNull
    ApplicationComponent getComponent();
}
