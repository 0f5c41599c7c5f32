/*
 * Immutable view model for one lesson inside a course, built by PrinoTixInteractor from a domain
 * lesson plus the course's id and background colour. The constructor rejects a null in any of its
 * reference fields, while the numbers are taken unchecked. Equality and hashing cover all eleven
 * fields, so two lessons that differ only in number or progress are not equal.
 */
package improve.course;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrinoTixLesson {
  /**
   * Together with progress == 100, this marks a lesson as fully done when PrinoTixInteractor
   * chooses the current lesson.
   */
  public final boolean completed;

  /**
   * Copied from the parent course's id, not from the domain lesson.
   */
  public final String courseId;

  public final int duration;

  public final String id;

  /**
   * Copied from the course, so every lesson in one course has the same value.
   */
  public final String imageBackgroundColorHex;

  public final String imageUrl;

  public final List<String> learnings;

  /**
   * Position in the course's lesson list, starting at 1, as assigned by PrinoTixInteractor.
   */
  public final int number;

  /**
   * Percent value produced by ImproveResourceMappers.toPercent; PrinoTixInteractor treats exactly
   * 100 as finished.
   */
  public final int progress;

  public final List<String> suggestedActions;

  public final String title;

  public PrinoTixLesson(
    String id,
    String courseId,
    String title,
    List<String> learnings,
    List<String> suggestedActions,
    int duration,
    String imageBackgroundColorHex,
    String imageUrl,
    int progress,
    boolean completed,
    int number) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(courseId, "courseId");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(learnings, "learnings");
    Intrinsics.checkNotNullParameter(suggestedActions, "suggestedActions");
    Intrinsics.checkNotNullParameter(imageBackgroundColorHex, "imageBackgroundColorHex");
    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
    this.id = id;
    this.courseId = courseId;
    this.title = title;
    // Both string lists are stored as given, without copying.
    this.learnings = learnings;
    this.suggestedActions = suggestedActions;
    this.duration = duration;
    this.imageBackgroundColorHex = imageBackgroundColorHex;
    this.imageUrl = imageUrl;
    this.progress = progress;
    this.completed = completed;
    this.number = number;
  }

  @Override
  public boolean equals(Object p1) {
    if(this == p1)
      return true;
    if(!(p1 instanceof PrinoTixLesson))
      return false;
    p1 = (PrinoTixLesson)p1;
    // Compares every field, references through Intrinsics.areEqual and primitives with ==,
    // stopping at the first difference.
    return (Intrinsics.areEqual(this.id, ((PrinoTixLesson)p1).id) && Intrinsics.areEqual(this.courseId, ((PrinoTixLesson)p1).courseId) && Intrinsics.areEqual(this.title, ((PrinoTixLesson)p1).title) && Intrinsics.areEqual(this.learnings, ((PrinoTixLesson)p1).learnings) && Intrinsics.areEqual(this.suggestedActions, ((PrinoTixLesson)p1).suggestedActions) && this.duration == ((PrinoTixLesson)p1).duration && Intrinsics.areEqual(this.imageBackgroundColorHex, ((PrinoTixLesson)p1).imageBackgroundColorHex) && Intrinsics.areEqual(this.imageUrl, ((PrinoTixLesson)p1).imageUrl) && this.progress == ((PrinoTixLesson)p1).progress && this.completed == ((PrinoTixLesson)p1).completed && this.number == ((PrinoTixLesson)p1).number);
  }

  @Override
  public int hashCode() {
    // Hash is built in declaration-parameter order with a 31 multiplier: id, courseId, title,
    // learnings, suggestedActions, duration, colour, imageUrl, progress, completed (as 1 or 0) and
    // number, matching the fields equals compares.
    int i = this.id.hashCode() * 31;
    int j = (this.title.hashCode() + (this.courseId.hashCode() + i) * 31) * 31;
    i = (this.suggestedActions.hashCode() + (this.learnings.hashCode() + j) * 31) * 31;
    int k = this.duration;
    j = (this.imageBackgroundColorHex.hashCode() + (i + k) * 31) * 31;
    i = (this.imageUrl.hashCode() + j) * 31;
    k = this.progress;
    i = (i + k) * 31;
    int bool = this.completed ? 1 : 0;
    return (i + bool) * 31 + this.number;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("PrinoTixLesson(id=");
    sb.append(this.id);
    sb.append(", courseId=");
    sb.append(this.courseId);
    sb.append(", title=");
    sb.append(this.title);
    sb.append(", learnings=");
    sb.append(this.learnings);
    sb.append(", suggestedActions=");
    sb.append(this.suggestedActions);
    sb.append(", duration=");
    sb.append(this.duration);
    sb.append(", imageBackgroundColorHex=");
    sb.append(this.imageBackgroundColorHex);
    sb.append(", imageUrl=");
    sb.append(this.imageUrl);
    sb.append(", progress=");
    sb.append(this.progress);
    sb.append(", completed=");
    sb.append(this.completed);
    sb.append(", number=");
    sb.append(this.number);
    sb.append(')');
    return sb.toString();
  }
}
