/*
 * Exception type that CourseRepository.fetchCourse declares it may throw.
 */
package improve.course;

import task.TranslatedException;

public final class CourseException extends TranslatedException {
}
