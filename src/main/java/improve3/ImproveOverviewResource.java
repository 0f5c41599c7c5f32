/*
 * Describes one overview resource as a value object compared field by field: an id, an optional
 * resource type, a title, an optional pair of info strings, an image URL with an optional
 * background colour, an optional in-progress flag and an optional link. Only id, title and
 * imageUrl must be non-null. equals compares the rest null-tolerantly, and hashCode maps each
 * nullable field to 0. Lists of these make up the resources held by ImproveOverviewDriverResources
 * and ImproveOverviewResources.
 */
package improve3;

import app.zaltenix.TextBuilderKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ImproveOverviewResource {
  public final String id;

  /**
   * A boxed Boolean, so besides true and false it may be null; null equals only another null and
   * hashes to 0.
   */
  public final Boolean inProgress;

  public final ResourceType type;

  public final Pair<String, String> info;

  public final String imageUrl;

  public final String title;

  public final String resourceUrl;

  public final String imageBackgroundColorHex;

  /**
   * Throws on a null id, title or imageUrl. The other five arguments, including type and info, are
   * stored as given, even when null.
   */
  public ImproveOverviewResource(String id, ResourceType type, String title, Pair<String, String> info,
                                 String imageUrl, String imageBackgroundColorHex, Boolean inProgress, String resourceUrl) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
    this.id = id;
    this.type = type;
    this.title = title;
    this.info = info;
    this.imageUrl = imageUrl;
    this.imageBackgroundColorHex = imageBackgroundColorHex;
    this.inProgress = inProgress;
    this.resourceUrl = resourceUrl;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ImproveOverviewResource))
      return false;
    ImproveOverviewResource otherImproveOverviewResource = (ImproveOverviewResource) other;
    if (!Intrinsics.areEqual(this.id, otherImproveOverviewResource.id))
      return false;
    // Enum constants are singletons, so a reference comparison decides equality here and also
    // handles null on either side.
    if (this.type != otherImproveOverviewResource.type)
      return false;
    if (!Intrinsics.areEqual(this.title, otherImproveOverviewResource.title))
      return false;
    if (!Intrinsics.areEqual(this.info, otherImproveOverviewResource.info))
      return false;
    if (!Intrinsics.areEqual(this.imageUrl, otherImproveOverviewResource.imageUrl))
      return false;
    if (!Intrinsics.areEqual(this.imageBackgroundColorHex,
        otherImproveOverviewResource.imageBackgroundColorHex))
      return false;
    if (!Intrinsics.areEqual(this.inProgress, otherImproveOverviewResource.inProgress))
      return false;
    // A missing link on both sides counts as a match, because areEqual treats two nulls as equal.
    return Intrinsics.areEqual(this.resourceUrl, otherImproveOverviewResource.resourceUrl);
  }

  public int hashCode() {
    int hashValue = this.id.hashCode() * 31;
    // type and info may be null, as the constructor accepts, and then contribute 0.
    // Enum hashCode is identity-based, so this value changes between
    // runs and must not be persisted.
    hashValue = ((this.type == null ? 0 : this.type.hashCode()) + hashValue) * 31;
    hashValue = (hashValue + this.title.hashCode()) * 31;
    hashValue = ((this.info == null ? 0 : this.info.hashCode()) + hashValue) * 31;
    hashValue = (hashValue + this.imageUrl.hashCode()) * 31;
    hashValue =
        (hashValue + (this.imageBackgroundColorHex == null ? 0 : this.imageBackgroundColorHex.hashCode())) * 31;
    hashValue = (hashValue + (this.inProgress == null ? 0 : this.inProgress.hashCode())) * 31;
    // The last field is added without a trailing multiply by 31, so the result is the polynomial
    // of all eight field hashes in constructor order.
    hashValue = hashValue + (this.resourceUrl == null ? 0 : this.resourceUrl.hashCode());
    return hashValue;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ImproveOverviewResource(id=");
    sb.append(this.id);
    sb.append(", ");
    sb.append("type=");
    sb.append(this.type);
    sb.append(", ");
    sb.append("title=");
    sb.append(this.title);
    sb.append(", ");
    sb.append("info=");
    sb.append(this.info);
    sb.append(", ");
    sb.append("imageUrl=");
    sb.append(this.imageUrl);
    sb.append(", ");
    sb.append("imageBackgroundColorHex=");
    sb.append(this.imageBackgroundColorHex);
    sb.append(", ");
    sb.append("inProgress=");
    sb.append(this.inProgress);
    sb.append(", ");
    sb.append("resourceUrl=");
    // TextBuilderKt.appendAndBuild receives the builder, resourceUrl and the closing parenthesis,
    // and its result is returned as the text.
    return TextBuilderKt.appendAndBuild(sb, this.resourceUrl, ')');
  }
}
