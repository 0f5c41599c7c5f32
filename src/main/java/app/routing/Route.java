/*
 * Contract for a deep-link route: the path it handles, and a resolver that turns a parsed link
 * into a display element, possibly null.
 */
package app.routing;

import app.login.ParsedDeepLink;
import app.presenter.DisplayElement;

import task.TranslatedException;

public interface Route {
    String getPath();

    DisplayElement resolve(ParsedDeepLink deepLink) throws TranslatedException;
}
