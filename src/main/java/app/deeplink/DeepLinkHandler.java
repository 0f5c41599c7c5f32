package app.deeplink;

import kotlin.Unit;

import task.Deferred;

public interface DeepLinkHandler {
    /**
     * Routing runs as deferred work. The Unit result only signals that routing has finished.
     */
    Deferred<Unit> routeDeepLink(DeepLinkType deepLinkType);

    /** The name the root screen calls routing by. */
    default Deferred<Unit> handle(DeepLinkType deepLinkType) {
        return routeDeepLink(deepLinkType);
    }
}
