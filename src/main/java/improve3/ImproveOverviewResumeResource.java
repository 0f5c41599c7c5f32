/*
 * Records where a user can resume: the resource id, the lesson id and number, a description, an
 * image URL with a background colour, and an integer progress value. All five string fields are
 * null-checked on construction, so equals and hashCode can treat them as always present. Objects
 * built from identical values are equal and hash alike.
 */
package improve3;

import kotlin.jvm.internal.Intrinsics;
import app.zaltenix.TextBuilderKt;

public final class ImproveOverviewResumeResource {
  public final String id;

  public final int currentLessonNumber;

  /**
   * Whole-number progress, unlike the double that ImproveLessonDomain uses; no range is enforced.
   */
  public final int progress;

  public final String imageUrl;

  public final String lessonId;

  public final String description;

  public final String imageBackgroundColorHex;

  /**
   * Throws on a null id, lessonId, description, imageUrl or imageBackgroundColorHex. The two ints
   * are stored unchecked, so negative lesson numbers or progress values are accepted.
   */
  public ImproveOverviewResumeResource(String id, String lessonId, int currentLessonNumber,
                                       String description, String imageUrl, int progress, String imageBackgroundColorHex) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(lessonId, "lessonId");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
    Intrinsics.checkNotNullParameter(imageBackgroundColorHex, "imageBackgroundColorHex");
    this.id = id;
    this.lessonId = lessonId;
    this.currentLessonNumber = currentLessonNumber;
    this.description = description;
    this.imageUrl = imageUrl;
    this.progress = progress;
    this.imageBackgroundColorHex = imageBackgroundColorHex;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ImproveOverviewResumeResource))
      return false;
    ImproveOverviewResumeResource otherImproveOverviewResumeResource =
        (ImproveOverviewResumeResource) other;
    if (!Intrinsics.areEqual(this.id, otherImproveOverviewResumeResource.id))
      return false;
    if (!Intrinsics.areEqual(this.lessonId, otherImproveOverviewResumeResource.lessonId))
      return false;
    // Ints are compared with !=, so the lesson number and progress must match exactly.
    if (this.currentLessonNumber != otherImproveOverviewResumeResource.currentLessonNumber)
      return false;
    if (!Intrinsics.areEqual(this.description, otherImproveOverviewResumeResource.description))
      return false;
    if (!Intrinsics.areEqual(this.imageUrl, otherImproveOverviewResumeResource.imageUrl))
      return false;
    if (this.progress != otherImproveOverviewResumeResource.progress)
      return false;
    return Intrinsics.areEqual(this.imageBackgroundColorHex,
        otherImproveOverviewResumeResource.imageBackgroundColorHex);
  }

  /**
   * No null guards are needed because the constructor already rejected null strings, and the ints
   * are added directly. For example, with id and lessonId hashes of 0 and currentLessonNumber 3,
   * the total after this step is (0*31+3)*31 = 93.
   */
  public int hashCode() {
    int hashValue = this.id.hashCode() * 31;
    hashValue = ((hashValue + this.lessonId.hashCode()) * 31 + this.currentLessonNumber) * 31;
    hashValue = (hashValue + this.description.hashCode()) * 31;
    hashValue = ((hashValue + this.imageUrl.hashCode()) * 31 + this.progress) * 31;
    hashValue = this.imageBackgroundColorHex.hashCode() + hashValue;
    return hashValue;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ImproveOverviewResumeResource(id=");
    sb.append(this.id);
    sb.append(", ");
    sb.append("lessonId=");
    sb.append(this.lessonId);
    sb.append(", ");
    sb.append("currentLessonNumber=");
    sb.append(this.currentLessonNumber);
    sb.append(", ");
    sb.append("description=");
    sb.append(this.description);
    sb.append(", ");
    sb.append("imageUrl=");
    sb.append(this.imageUrl);
    sb.append(", ");
    sb.append("progress=");
    sb.append(this.progress);
    sb.append(", ");
    sb.append("imageBackgroundColorHex=");
    // The finished string comes from TextBuilderKt.appendAndBuild, which is given the builder, the
    // colour string and ')'.
    return TextBuilderKt.appendAndBuild(sb, this.imageBackgroundColorHex, ')');
  }
}
