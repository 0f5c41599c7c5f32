/*
 * Route for "/ignore" whose links always resolve to null, whatever their path or query.
 */
package app.routing;

import app.login.ParsedDeepLink;
import app.presenter.DisplayElement;

public final class IgnoredRoute implements Route {
    public static final IgnoredRoute instance = new IgnoredRoute();

    public String getPath() {
        return "/ignore";
    }

    public DisplayElement resolve(ParsedDeepLink deepLink){
        return null;
    }
}
