/*
 * Holds one lesson's state as a value object: identity, title, length in slides, the current
 * slide, a completion flag, fractional progress, an image source and two string lists. Its equals,
 * hashCode and toString all cover every field in constructor parameter order. The constructor
 * rejects null for the five reference parameters, so hashCode can call their hashCode without
 * guards. Two lessons built from the same values are interchangeable as map keys or set members.
 */
package improve3;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImproveLessonDomain {
  public final int currentSlide;

  public final int duration;

  public final boolean completed;

  public final int number;

  public final int totalSlides;

  public final double progress;

  public final String id;

  public final String imageSrc;

  public final String title;

  public final List<String> learnings;

  public final List<String> suggestedActions;

  /**
   * Throws, naming the parameter, if id, title, imageSrc, learnings or suggestedActions is null.
   * The numbers are not range-checked, so nothing here ties currentSlide to totalSlides. Both
   * lists are stored by reference, so a caller that later changes one also changes this lesson's
   * equality and hash.
   */
  public ImproveLessonDomain(String id, String title, int duration, int totalSlides,
                             int currentSlide, boolean completed, double progress, String imageSrc, List<String> learnings,
                             List<String> suggestedActions, int number) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(imageSrc, "imageSrc");
    Intrinsics.checkNotNullParameter(learnings, "learnings");
    Intrinsics.checkNotNullParameter(suggestedActions, "suggestedActions");
    this.id = id;
    this.title = title;
    this.duration = duration;
    this.totalSlides = totalSlides;
    this.currentSlide = currentSlide;
    this.completed = completed;
    this.progress = progress;
    this.imageSrc = imageSrc;
    this.learnings = learnings;
    this.suggestedActions = suggestedActions;
    this.number = number;
  }

  /**
   * Stops at the first differing field, in constructor order; the lists compare element by
   * element, in order, through their own equals.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ImproveLessonDomain))
      return false;
    ImproveLessonDomain otherImproveLesson = (ImproveLessonDomain) other;
    if (!Intrinsics.areEqual(this.id, otherImproveLesson.id))
      return false;
    if (!Intrinsics.areEqual(this.title, otherImproveLesson.title))
      return false;
    if (this.duration != otherImproveLesson.duration)
      return false;
    if (this.totalSlides != otherImproveLesson.totalSlides)
      return false;
    if (this.currentSlide != otherImproveLesson.currentSlide)
      return false;
    if (this.completed != otherImproveLesson.completed)
      return false;
    // Double.compare rather than == makes NaN equal to NaN and keeps 0.0 apart from -0.0, which
    // matches the bit-based hash below.
    if (Double.compare(this.progress, otherImproveLesson.progress) != 0)
      return false;
    if (!Intrinsics.areEqual(this.imageSrc, otherImproveLesson.imageSrc))
      return false;
    if (!Intrinsics.areEqual(this.learnings, otherImproveLesson.learnings))
      return false;
    if (!Intrinsics.areEqual(this.suggestedActions, otherImproveLesson.suggestedActions))
      return false;
    return this.number == otherImproveLesson.number;
  }

  /**
   * Folds the fields in the same order as equals: each step multiplies the running total by 31 and
   * adds the next field's hash, and int overflow wraps silently. For example, an id hash of 1 and
   * a title hash of 2 give (1*31+2)*31 = 1023 before duration is added.
   */
  public int hashCode() {
    int hashValue = this.id.hashCode() * 31;
    hashValue = ((((hashValue + this.title.hashCode()) * 31 + this.duration) * 31
        + this.totalSlides) * 31 + this.currentSlide) * 31;
    hashValue = (hashValue + (this.completed ? 1 : 0)) * 31;
    // Mixes the high and low 32 bits of the double, the same value Double.hashCode gives, so equal
    // bit patterns always hash alike.
    long progressBits = Double.doubleToLongBits(this.progress);
    hashValue = ((hashValue + (int) (progressBits ^ progressBits >>> 32)) * 31
        + this.imageSrc.hashCode()) * 31;
    hashValue = (hashValue + this.learnings.hashCode()) * 31;
    hashValue = (hashValue + this.suggestedActions.hashCode()) * 31 + this.number;
    return hashValue;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ImproveLessonDomain(id=");
    sb.append(this.id);
    sb.append(", ");
    sb.append("title=");
    sb.append(this.title);
    sb.append(", ");
    sb.append("duration=");
    sb.append(this.duration);
    sb.append(", ");
    sb.append("totalSlides=");
    sb.append(this.totalSlides);
    sb.append(", ");
    sb.append("currentSlide=");
    sb.append(this.currentSlide);
    sb.append(", ");
    sb.append("completed=");
    sb.append(this.completed);
    sb.append(", ");
    sb.append("progress=");
    sb.append(this.progress);
    sb.append(", ");
    sb.append("imageSrc=");
    sb.append(this.imageSrc);
    sb.append(", ");
    sb.append("learnings=");
    sb.append(this.learnings);
    sb.append(", ");
    sb.append("suggestedActions=");
    sb.append(this.suggestedActions);
    sb.append(", ");
    sb.append("number=");
    return sb.append(this.number).append(')').toString();
  }
}
