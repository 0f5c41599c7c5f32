/*
 * Route for "/dashboard" that shows the overview only on an exact path match.
 */
package app.routing;

import app.login.ParsedDeepLink;
import app.presenter.DisplayElement;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardRoute implements Route {
    public static final DashboardRoute instance = new DashboardRoute();

    @Override
    public String getPath() {
        return "/dashboard";
    }

    public DisplayElement resolve(ParsedDeepLink deepLink) {
        DisplayElement overviewElement = DisplayElement.OverviewElement.INSTANCE;
        // Any longer path, such as "/dashboard/x" or one with a trailing slash, resolves to null.
        return Intrinsics.areEqual("/dashboard", deepLink.path) ? overviewElement : null;
    }
}
