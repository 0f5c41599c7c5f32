/*
 * A TranslatedException subtype that adds no members of its own.
 */
package app.course;

import task.TranslatedException;

public final class FeaturedCourseAction extends TranslatedException {
}
