/*
 * Immutable screen model for a whole course: course metadata, the mapped lesson list and the
 * lesson the user should resume. PrinoTixInteractor fills driver and legacyDriver from the course
 * category and leaves currentLesson null when the course is finished or no lesson is pending. All
 * string fields are rejected when null; lessons and currentLesson are not checked.
 */
package improve.course;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrinoTixResponse {
  public final String id;

  public final String imageBackgroundColorHex;

  public final String imageUrl;

  /**
   * The list built by PrinoTixInteractor, in course order with numbers starting at 1; stored
   * without copying.
   */
  public final List<PrinoTixLesson> lessons;

  /**
   * Null when course progress is 1.0 or every lesson is completed at 100 percent; otherwise the
   * first such unfinished lesson.
   */
  public final PrinoTixLesson currentLesson;

  public final String description;

  public final int totalDuration;

  public final String title;

  /**
   * Holds the course category's name.
   */
  public final String driver;

  /**
   * Holds the category's getLegacyDriver value.
   */
  public final String legacyDriver;

  /**
   * Taken from the domain course as given, so it is not derived from lessons.size().
   */
  public final int numberOfLessons;

  public PrinoTixResponse(
    String id,
    String title,
    String description,
    int numberOfLessons,
    int totalDuration,
    String driver,
    String legacyDriver,
    String imageBackgroundColorHex,
    String imageUrl,
    List<PrinoTixLesson> lessons,
    PrinoTixLesson currentLesson) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(driver, "driver");
    Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
    Intrinsics.checkNotNullParameter(imageBackgroundColorHex, "imageBackgroundColorHex");
    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
    this.id = id;
    this.title = title;
    this.description = description;
    this.numberOfLessons = numberOfLessons;
    this.totalDuration = totalDuration;
    this.driver = driver;
    this.legacyDriver = legacyDriver;
    this.imageBackgroundColorHex = imageBackgroundColorHex;
    this.imageUrl = imageUrl;
    this.lessons = lessons;
    this.currentLesson = currentLesson;
  }

  @Override
  public boolean equals(Object p1) {
    if(this == p1)
      return true;
    if(!(p1 instanceof PrinoTixResponse))
      return false;
    p1 = (PrinoTixResponse)p1;
    // Fields are compared in constructor order, returning false at the first mismatch;
    // currentLesson may be null on either side.
    if(!Intrinsics.areEqual(this.id, ((PrinoTixResponse)p1).id))
      return false;
    if(!Intrinsics.areEqual(this.title, ((PrinoTixResponse)p1).title))
      return false;
    if(!Intrinsics.areEqual(this.description, ((PrinoTixResponse)p1).description))
      return false;
    if(this.numberOfLessons != ((PrinoTixResponse)p1).numberOfLessons)
      return false;
    if(this.totalDuration != ((PrinoTixResponse)p1).totalDuration)
      return false;
    if(!Intrinsics.areEqual(this.driver, ((PrinoTixResponse)p1).driver))
      return false;
    if(!Intrinsics.areEqual(this.legacyDriver, ((PrinoTixResponse)p1).legacyDriver))
      return false;
    if(!Intrinsics.areEqual(this.imageBackgroundColorHex, ((PrinoTixResponse)p1).imageBackgroundColorHex))
      return false;
    if(!Intrinsics.areEqual(this.imageUrl, ((PrinoTixResponse)p1).imageUrl))
      return false;
    if(!Intrinsics.areEqual(this.lessons, ((PrinoTixResponse)p1).lessons))
      return false;
    if(!Intrinsics.areEqual(this.currentLesson, ((PrinoTixResponse)p1).currentLesson))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    int j;
    // Same 31-multiplier scheme over the constructor order, with integers folded in directly.
    int i = this.id.hashCode() * 31;
    i = (this.description.hashCode() + (this.title.hashCode() + i) * 31) * 31;
    int k = this.numberOfLessons;
    k = (i + k) * 31 + this.totalDuration;
    i = (this.driver.hashCode() + k * 31) * 31;
    k = (this.legacyDriver.hashCode() + i) * 31;
    i = (this.imageBackgroundColorHex.hashCode() + k) * 31;
    k = (this.lessons.hashCode() + (this.imageUrl.hashCode() + i) * 31) * 31;
    PrinoTixLesson prinoTixLesson = this.currentLesson;
    // A null currentLesson adds 0, so the hash stays defined for finished courses.
    if (prinoTixLesson == null) {
      j = 0;
    } else {
      j = prinoTixLesson.hashCode();
    } 
    return k + j;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Output begins with the label InteractorGetResponse rather than the class name, so log
    // searches have to use that label.
    sb.append("InteractorGetResponse(id=");
    sb.append(this.id);
    sb.append(", title=");
    sb.append(this.title);
    sb.append(", description=");
    sb.append(this.description);
    sb.append(", numberOfLessons=");
    sb.append(this.numberOfLessons);
    sb.append(", totalDuration=");
    sb.append(this.totalDuration);
    sb.append(", driver=");
    sb.append(this.driver);
    sb.append(", legacyDriver=");
    sb.append(this.legacyDriver);
    sb.append(", imageBackgroundColorHex=");
    sb.append(this.imageBackgroundColorHex);
    sb.append(", imageUrl=");
    sb.append(this.imageUrl);
    sb.append(", lessons=");
    sb.append(this.lessons);
    sb.append(", currentLesson=");
    sb.append(this.currentLesson);
    sb.append(')');
    return sb.toString();
  }
}
