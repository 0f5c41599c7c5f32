/*
 * Turns a link string into a deferred DeepLinkResult.
 */
package app.login;

import org.jetbrains.annotations.NotNull;
import task.Deferred;

public interface DeepLinkResolver {
    @NotNull
    Deferred<DeepLinkResult> resolve(@NotNull String link);
}
