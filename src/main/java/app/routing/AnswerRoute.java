/*
 * Route for "/answer" links that always opens the survey player with the link's full url, whatever
 * the path or query holds.
 */
package app.routing;

import app.login.ParsedDeepLink;
import app.presenter.DisplayElement;

public final class AnswerRoute implements Route {
    public static final AnswerRoute instance = new AnswerRoute();

    public String getPath() {
        return "/answer";
    }

    public DisplayElement resolve(ParsedDeepLink deepLink) {
        return new DisplayElement.SurveyPlayerElement(null,deepLink.url,1);
    }
}
