/*
 * Pairs a non-null resource type with the list of overview resources filed under it, compared and
 * hashed by both.
 */
package improve3;

import app.comments3.ListJoinKt;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImproveOverviewResources {
  public final ResourceType type;

  public final List<ImproveOverviewResource> resources;

  /**
   * Both arguments are null-checked, so hashCode can call their hashCode without guards; the list
   * is stored by reference.
   */
  public ImproveOverviewResources(ResourceType type, List<ImproveOverviewResource> resources) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(resources, "resources");
    this.type = type;
    this.resources = resources;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ImproveOverviewResources))
      return false;
    ImproveOverviewResources otherImproveOverviewResources = (ImproveOverviewResources) other;
    if (this.type != otherImproveOverviewResources.type)
      return false;
    return Intrinsics.areEqual(this.resources, otherImproveOverviewResources.resources);
  }

  /**
   * Starts from the type's hash and folds in the list as 31*h + x. The enum hash is
   * identity-based, so the result is stable only within one process.
   */
  public int hashCode() {
    int hashValue = this.type.hashCode();
    hashValue = 31 * hashValue + this.resources.hashCode();
    return hashValue;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ImproveOverviewResources(type=");
    sb.append(this.type);
    sb.append(", ");
    sb.append("resources=");
    // The returned string is produced by ListJoinKt.join from the builder, the list and a closing
    // parenthesis.
    return ListJoinKt.join(sb, this.resources, ')');
  }
}
