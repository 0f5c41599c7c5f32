/*
 * Value class for one survey response: an id and whether it is open. Equality, hashing and
 * toString are all based on those two fields.
 */
package survey4;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyResponseData {
  public final String id;
  public final boolean isOpen;

  public SurveyResponseData(String id, boolean isOpen) {
    this.id = id;
    this.isOpen = isOpen;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SurveyResponseData)) {
      return false;
    }
    SurveyResponseData that = (SurveyResponseData) o;
    if (!Intrinsics.areEqual(id, that.id)) {
      return false;
    }
    return isOpen == that.isOpen;
  }

  @Override
  public int hashCode() {
    // Hash is 31 times the id's hash plus 1 when open, so an open and a closed response with the
    // same id differ by exactly 1.
    return id.hashCode() * 31 + (isOpen ? 1 : 0);
  }

  @Override
  public String toString() {
    return "SurveyResponseData(id=" + id + ", isOpen=" + isOpen + ')';
  }
}
