/*
 * Immutable value holding the outcome of one resource fetch: the requested type, the sorted
 * resource list and an optional company block. Equality and hashing cover all three fields, with
 * nulls allowed in the last two.
 */
package app.improve2;

import improve.domain.ImproveCompanyResources;

import java.util.List;

import resource.ImproveResource;

import improve3.ResourceType;

import kotlin.jvm.internal.Intrinsics;

public final class ImproveResourcesResult {

  public final ResourceType type;
  /**
   * May be null; equals treats two null lists as equal and hashCode counts a null list as 0.
   */
  public final List<ImproveResource> allResources;
  public final ImproveCompanyResources improveCompanyResources;

  public ImproveResourcesResult(ResourceType type, List<ImproveResource> allResources,
      ImproveCompanyResources improveCompanyResources) {
    this.type = type;
    this.allResources = allResources;
    this.improveCompanyResources = improveCompanyResources;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ImproveResourcesResult)) {
      return false;
    }
    ImproveResourcesResult otherImproveResourcesResult = (ImproveResourcesResult) obj;
    if (type != otherImproveResourcesResult.type) {
      return false;
    }
    if (!Intrinsics.areEqual(allResources, otherImproveResourcesResult.allResources)) {
      return false;
    }
    return Intrinsics.areEqual(improveCompanyResources, otherImproveResourcesResult.improveCompanyResources);
  }

  public int hashCode() {
    // hashCode needs a non-null type. Example: with both nullable fields null the result is
    // (type.hashCode() * 31 + 0) * 31 + 0, that is type.hashCode() * 961.
    int i = type.hashCode() * 31;
    List<ImproveResource> allResources = this.allResources;
    int hashCode = allResources == null ? 0 : allResources.hashCode();
    int i2 = (i + hashCode) * 31;
    ImproveCompanyResources improveCompanyResources = this.improveCompanyResources;
    int hashCode2 = improveCompanyResources == null ? 0 : improveCompanyResources.hashCode();
    return i2 + hashCode2;
  }

  public String toString() {
    // The printed label is InteractorGetResponse rather than the class name, so searches in logs
    // must use that label.
    return "InteractorGetResponse(type=" + type + ", allResources=" + allResources + ", improveCompanyResources=" + improveCompanyResources + ')';
  }
}
