/*
 * A single stateless event object; INSTANCE and instance name the same one.
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;

public final class DismissRequest implements ActionEvent {
    @NotNull
    public static final DismissRequest INSTANCE = new DismissRequest();
    @NotNull
    public static final DismissRequest instance = INSTANCE;
}
