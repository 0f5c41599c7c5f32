/*
 * Course progress state. buildResponse keeps only IN_PROGRESS courses for resuming.
 */
package improve3;

public enum LessonProgressState {
    COMPLETED,
    IN_PROGRESS,
    NOT_STARTED
}
