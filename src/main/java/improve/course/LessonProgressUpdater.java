/*
 * Single-method contract that sends a lesson progress update and completes asynchronously with no
 * value.
 */
package improve.course;

import kotlin.Unit;
import task.Deferred;

public interface LessonProgressUpdater {
  Deferred<Unit> updateLessonProgress(LessonProgressUpdateRequest request);
}
