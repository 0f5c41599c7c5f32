/*
 * Route for "/improve" that always resolves to the improve screen, ignoring the link's path and
 * query.
 */
package app.routing;

import app.login.ParsedDeepLink;
import app.presenter.DisplayElement;

public final class ImproveRoute implements Route {
    public String getPath() {
        return "/improve";
    }

    public DisplayElement resolve(ParsedDeepLink deepLink) {
        return DisplayElement.ImproveElement.INSTANCE;
    }
}
