/*
 * Pairs a required first name with a required survey id, compared and hashed by both.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class Survey {
  public final String firstName;
  public final String surveyId;

  public Survey(String firstName, String surveyId) {
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    // Both strings must be non-null, which lets hashCode call them without null checks.
    Intrinsics.checkNotNullParameter(surveyId, "surveyId");
    this.firstName = firstName;
    this.surveyId = surveyId;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Survey)) {
      return false;
    }
    Survey that = (Survey)other;
    if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
      return false;
    }
    return Intrinsics.areEqual(this.surveyId, that.surveyId);
  }

  public int hashCode() {
    int firstNameHash = this.firstName.hashCode();
    // A first-name hash of 3 and a survey-id hash of 4 give 3*31 + 4 = 97.
    return this.surveyId.hashCode() + firstNameHash * 0x1F;
  }

  @Override  // java.lang.Object
  public String toString() {
    return "Survey(firstName=" + this.firstName + ", surveyId=" + this.surveyId + ')';
  }
}
