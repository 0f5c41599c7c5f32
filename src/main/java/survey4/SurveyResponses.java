/*
 * Wraps the list of survey responses returned by the API and delegates equality and hashing to
 * that list. Two wrappers therefore match when their lists hold equal elements in the same order.
 */
package survey4;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyResponses {
  public final List<SurveyResponseData> resources;

  public SurveyResponses(List<SurveyResponseData> resources) {
    this.resources = resources;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SurveyResponses)) {
      return false;
    }
    SurveyResponses that = (SurveyResponses) o;
    // Intrinsics.areEqual also treats two null lists as equal instead of throwing.
    if (!Intrinsics.areEqual(resources, that.resources)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return resources.hashCode();
  }

  @Override
  public String toString() {
    return "SurveyResponses(resources=" + resources + ')';
  }
}
