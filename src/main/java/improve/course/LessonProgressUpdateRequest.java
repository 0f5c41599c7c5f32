/*
 * Payload that reports how far a user has got in one lesson of one course: course id, lesson id,
 * slide number and completion flag. The two ids are rejected when null; slideNumber is taken as
 * given, with no range check. Equality and hashing cover all four fields.
 */
package improve.course;

import kotlin.jvm.internal.Intrinsics;

public final class LessonProgressUpdateRequest {
  /**
   * The only non-final field, yet it takes part in equals and hashCode, so changing it after the
   * request is placed in a hash-based collection changes its hash and it will no longer be found
   * there.
   */
  public boolean completed;

  public final String courseId;

  public final String lessonId;

  public final int slideNumber;

  public LessonProgressUpdateRequest(String courseId, String lessonId, int slideNumber, boolean completed) {
    Intrinsics.checkNotNullParameter(courseId, "courseId");
    Intrinsics.checkNotNullParameter(lessonId, "lessonId");
    this.courseId = courseId;
    this.lessonId = lessonId;
    this.slideNumber = slideNumber;
    this.completed = completed;
  }

  @Override
  public boolean equals(Object p1) {
    if(this == p1)
      return true;
    if(!(p1 instanceof LessonProgressUpdateRequest))
      return false;
    p1 = (LessonProgressUpdateRequest)p1;
    if(!Intrinsics.areEqual(this.courseId, ((LessonProgressUpdateRequest)p1).courseId))
      return false;
    if(!Intrinsics.areEqual(this.lessonId, ((LessonProgressUpdateRequest)p1).lessonId))
      return false;
    if(this.slideNumber != ((LessonProgressUpdateRequest)p1).slideNumber)
      return false;
    if(this.completed != ((LessonProgressUpdateRequest)p1).completed)
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    int i = this.courseId.hashCode() * 31;
    // Folds in the fields in declaration order with a multiplier of 31; for example, courseId hash
    // 2, lessonId hash 3, slide 4 and completed true gives ((2*31+3)*31+4)*31+1 = 62589.
    i = (this.lessonId.hashCode() + i) * 31 + this.slideNumber;
    int j = this.completed ? 1 : 0;
    return i * 31 + j;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LessonProgressUpdateRequest(courseId=");
    sb.append(this.courseId);
    sb.append(", lessonId=");
    sb.append(this.lessonId);
    sb.append(", slideNumber=");
    sb.append(this.slideNumber);
    sb.append(", completed=");
    sb.append(this.completed);
    sb.append(')');
    return sb.toString();
  }
}
