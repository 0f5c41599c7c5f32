/*
 * Bundles an overview result: an optional featured course, lessons to resume, resources grouped
 * per driver, resources grouped per type without priority, and the resource types on offer. No
 * constructor argument is null-checked. equals compares all five fields null-tolerantly, and
 * hashCode guards the first four against null.
 */
package improve3;

import app.comments3.ListJoinKt;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InteractorGetResponse {
  public final ImproveFeaturedCourse featuredCourse;

  public final List<ImproveOverviewResumeResource> incompleteLessons;

  public final List<ImproveOverviewDriverResources> priorityResources;

  public final List<ImproveOverviewResources> noPriorityResources;

  /**
   * Elements are ResourceType constants. That enum declares no constant bodies, so it has no
   * subclasses, and the wildcard in the constructor parameter admits only ResourceType itself.
   */
  public final List<ResourceType> availableResourceTypes;

  public InteractorGetResponse(ImproveFeaturedCourse featuredCourse,
                               List<ImproveOverviewResumeResource> incompleteLessons,
                               List<ImproveOverviewDriverResources> priorityResources,
                               List<ImproveOverviewResources> noPriorityResources,
                               List<? extends ResourceType> availableResourceTypes) {
    this.featuredCourse = featuredCourse;
    this.incompleteLessons = incompleteLessons;
    this.priorityResources = priorityResources;
    this.noPriorityResources = noPriorityResources;
    // The cast therefore only restates the element type; the list is stored as passed.
    this.availableResourceTypes = (List<ResourceType>) availableResourceTypes;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof InteractorGetResponse))
      return false;
    InteractorGetResponse otherInteractorGetResponse = (InteractorGetResponse) other;
    if (!Intrinsics.areEqual(this.featuredCourse, otherInteractorGetResponse.featuredCourse))
      return false;
    if (!Intrinsics.areEqual(this.incompleteLessons, otherInteractorGetResponse.incompleteLessons))
      return false;
    if (!Intrinsics.areEqual(this.priorityResources, otherInteractorGetResponse.priorityResources))
      return false;
    if (!Intrinsics.areEqual(this.noPriorityResources,
        otherInteractorGetResponse.noPriorityResources))
      return false;
    return Intrinsics.areEqual(this.availableResourceTypes,
        otherInteractorGetResponse.availableResourceTypes);
  }

  /**
   * Uses the 31*h + x form, starting from the featured course's hash, with 0 for a null featured
   * course or null list. Responses that differ only in list order hash differently, because
   * List.hashCode depends on order.
   */
  public int hashCode() {
    int hashValue =
        this.featuredCourse == null ? 0 : this.featuredCourse.hashCode();
    hashValue =
        31 * hashValue + (this.incompleteLessons == null ? 0 : this.incompleteLessons.hashCode());
    hashValue =
        31 * hashValue + (this.priorityResources == null ? 0 : this.priorityResources.hashCode());
    hashValue =
        31 * hashValue + (this.noPriorityResources == null ? 0 : this.noPriorityResources.hashCode());
    hashValue = 31 * hashValue + this.availableResourceTypes.hashCode();
    return hashValue;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("InteractorGetResponse(featuredCourse=");
    sb.append(this.featuredCourse);
    sb.append(", ");
    sb.append("incompleteLessons=");
    sb.append(this.incompleteLessons);
    sb.append(", ");
    sb.append("priorityResources=");
    sb.append(this.priorityResources);
    sb.append(", ");
    sb.append("noPriorityResources=");
    sb.append(this.noPriorityResources);
    sb.append(", ");
    sb.append("availableResourceTypes=");
    // The final text comes from ListJoinKt.join, given the type list and ')'.
    return ListJoinKt.join(sb, this.availableResourceTypes, ')');
  }
}
