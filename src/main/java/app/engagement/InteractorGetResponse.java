/*
 * Bundles what one fetch hands to its caller: the engagement category, an optional overview,
 * optional driver groups, an optional survey and two permission flags. Only the category is
 * required. Equality and hashing cover all six fields, so two responses built from the same data
 * compare equal.
 */
package app.engagement;

import app.filter.Category;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class InteractorGetResponse {
  public final Category engagementCategory;
  public final EngagementOverview engagementOverview;
  public final List<EngagementDriverGroup> engagementDriverGroupList;
  public final Survey survey;
  public final boolean isDisplayCommentsAllowed;
  public final boolean isManagePrioritiesAllowed;

  /**
   * A null category is rejected; the other object arguments may be null.
   */
  public InteractorGetResponse(Category category, EngagementOverview engagementOverview, List<EngagementDriverGroup> driverGroups, Survey survey, boolean isDisplayCommentsAllowed, boolean isManagePrioritiesAllowed) {
    Intrinsics.checkNotNullParameter(category, "engagementCategory");
    this.engagementCategory = category;
    this.engagementOverview = engagementOverview;
    this.engagementDriverGroupList = driverGroups;
    this.survey = survey;
    this.isDisplayCommentsAllowed = isDisplayCommentsAllowed;
    this.isManagePrioritiesAllowed = isManagePrioritiesAllowed;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof InteractorGetResponse)) {
      return false;
    }
    InteractorGetResponse that = (InteractorGetResponse)other;
    // The object fields compare first and the two flags last; any mismatch returns false.
    if (!Intrinsics.areEqual(this.engagementCategory, that.engagementCategory)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.engagementOverview, that.engagementOverview)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.engagementDriverGroupList, that.engagementDriverGroupList)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.survey, that.survey)) {
      return false;
    }
    if (this.isDisplayCommentsAllowed != that.isDisplayCommentsAllowed) {
      return false;
    }
    return this.isManagePrioritiesAllowed == that.isManagePrioritiesAllowed;
  }

  public int hashCode() {
    int categoryHash = this.engagementCategory.hashCode();
    // engagementOverview hashes as 0 when null. survey, likewise,
    // hashes as 0 when null.
    int overviewHash = Objects.hashCode(this.engagementOverview);
    // Folds category, overview and group list as (groups + (category*31 + overview)*31)*31,
    // counting a null list as 0.
    int groupsHash = (Objects.hashCode(this.engagementDriverGroupList) + (categoryHash * 0x1F + overviewHash) * 0x1F) * 0x1F;
    Survey survey = this.survey;
    int surveyHash = survey == null ? 0 : survey.hashCode();
    // Appends the survey, then the comments flag as 1 or 0. A groupsHash of 0, a null survey and
    // the flag true give (0*31 + 1)*31 = 31.
    int commentsHash = ((groupsHash + surveyHash) * 0x1F + (this.isDisplayCommentsAllowed ? 1 : 0)) * 0x1F;
    // The priorities flag adds 1 or 0 last, so responses that differ only in it hash one apart.
    return commentsHash + (this.isManagePrioritiesAllowed ? 1 : 0);
  }

  @Override  // java.lang.Object
  public String toString() {
    return "InteractorGetResponse(engagementCategory=" + this.engagementCategory + ", engagementOverview=" + this.engagementOverview + ", engagementDriverGroupList=" + this.engagementDriverGroupList + ", survey=" + this.survey + ", isDisplayCommentsAllowed=" + this.isDisplayCommentsAllowed + ", isManagePrioritiesAllowed=" + this.isManagePrioritiesAllowed + ')';
  }
}
