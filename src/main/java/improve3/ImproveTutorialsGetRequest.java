/*
 * Carries the parameters for ImproveRepository.fetchTutorials: a required context id and category
 * list, plus an optional tutorial type and optional driver names. Requests built from equal values
 * compare and hash alike.
 */
package improve3;

import app.comments3.ListJoinKt;
import app.filter.Category;
import app.common.ContextId;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImproveTutorialsGetRequest {
  public final TutorialType type;

  public final ContextId contextId;

  public final List<Category> categories;

  public final List<String> drivers;

  /**
   * The unchecked cast only widens the list's static type, and the same list object is stored.
   * type and drivers are not checked and may be null.
   */
  public ImproveTutorialsGetRequest(ContextId contextId, TutorialType type, List<String> drivers,
                                    List<? extends Category> categories) {
    Intrinsics.checkNotNullParameter(contextId, "contextId");
    Intrinsics.checkNotNullParameter(categories, "categories");
    this.contextId = contextId;
    this.type = type;
    this.drivers = drivers;
    this.categories = (List<Category>) categories;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ImproveTutorialsGetRequest))
      return false;
    ImproveTutorialsGetRequest otherImproveTutorialsGetRequest = (ImproveTutorialsGetRequest) other;
    if (!Intrinsics.areEqual(this.contextId, otherImproveTutorialsGetRequest.contextId))
      return false;
    if (this.type != otherImproveTutorialsGetRequest.type)
      return false;
    // Driver lists match when both are null, or when they hold equal strings in the same order.
    if (!Intrinsics.areEqual(this.drivers, otherImproveTutorialsGetRequest.drivers))
      return false;
    return Intrinsics.areEqual(this.categories, otherImproveTutorialsGetRequest.categories);
  }

  public int hashCode() {
    int hashValue = this.contextId.hashCode();
    // A null type or drivers list adds 0 after the multiply, so each field keeps its own position
    // in the hash.
    hashValue = 31 * hashValue + (this.type == null ? 0 : this.type.hashCode());
    hashValue = 31 * hashValue + (this.drivers == null ? 0 : this.drivers.hashCode());
    hashValue = 31 * hashValue + this.categories.hashCode();
    return hashValue;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ImproveTutorialsGetRequest(contextId=");
    sb.append(this.contextId);
    sb.append(", ");
    sb.append("type=");
    sb.append(this.type);
    sb.append(", ");
    sb.append("drivers=");
    sb.append(this.drivers);
    sb.append(", ");
    sb.append("categories=");
    // The text is finished by ListJoinKt.join with the categories and ')'.
    return ListJoinKt.join(sb, this.categories, ')');
  }
}
