/*
 * Maps "/course" links to a course screen: the segment after the prefix becomes the id, and an
 * empty one falls back to the improve screen.
 */
package app.routing;

import kotlin.text.StringsKt;

import app.presenter.DisplayElement;
import app.login.ParsedDeepLink;

public final class CourseRoute implements Route {
    public static final CourseRoute instance = new CourseRoute();

    public String getPath() {
        return "/course";
    }

    public DisplayElement resolve(ParsedDeepLink parsedDeepLink) {
        DisplayElement displayElement = null;
        // Removes every "/course" occurrence, then keeps what follows the first slash.
        // "/course/a/b" gives "a/b", while "/course" and "/course/" give an empty id.
        String coursePath = StringsKt.replace(parsedDeepLink.path, "/course", "", false);
        String courseId = StringsKt.substringAfter(coursePath, "/", coursePath);
        if (courseId.length() == 0) {
            courseId = null;
        }
        if (courseId != null) {
            displayElement = new DisplayElement.PrinoTixElement(courseId);
        }
        if (displayElement != null) {
            return displayElement;
        }
        return DisplayElement.ImproveElement.INSTANCE;
    }
}
