/*
 * Domain-side counterpart of EngagementSubdriver, holding a category id, two legacy keys, an
 * optional name and an optional score, compared by value across all five fields.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class EngagementSubdriverDomain {
  public final String categoryId;
  public final String legacyDriver;
  public final String legacySubdriver;
  public final String subdriverName;
  public final ScoreDomain score;

  public EngagementSubdriverDomain(String categoryId, String legacyDriver, String legacySubdriver, String subdriverName, ScoreDomain scoreDomain) {
    // Only categoryId and legacyDriver are checked, so, unlike EngagementSubdriver, a null
    // legacySubdriver is accepted here.
    Intrinsics.checkNotNullParameter(categoryId, "categoryId");
    Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
    this.categoryId = categoryId;
    this.legacyDriver = legacyDriver;
    this.legacySubdriver = legacySubdriver;
    this.subdriverName = subdriverName;
    this.score = scoreDomain;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EngagementSubdriverDomain)) {
      return false;
    }
    EngagementSubdriverDomain that = (EngagementSubdriverDomain)other;
    // Fields compare in declaration order; Intrinsics.areEqual lets a null legacySubdriver match
    // only another null.
    if (!Intrinsics.areEqual(this.categoryId, that.categoryId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.legacyDriver, that.legacyDriver)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.legacySubdriver, that.legacySubdriver)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.subdriverName, that.subdriverName)) {
      return false;
    }
    return Intrinsics.areEqual(this.score, that.score);
  }

  @Override
  public int hashCode() {
    // Objects.hashCode maps a null legacySubdriver to 0 instead of throwing, giving
    // (legacySubdriver + (legacyDriver + categoryId*31)*31)*31.
    int combined = (Objects.hashCode(this.legacySubdriver) + (Objects.hashCode(this.legacyDriver) + this.categoryId.hashCode() * 0x1F) * 0x1F) * 0x1F;
    String name = this.subdriverName;
    int scoreHash = 0;
    int nameHash = name == null ? 0 : name.hashCode();
    ScoreDomain scoreDomain = this.score;
    if(scoreDomain != null) {
      scoreHash = scoreDomain.hashCode();
    }
    // Identifier hashes 1, 2 and null, a name hash of 5 and no score give a combined value of (0 +
    // (2+31)*31)*31 = 31713 and a result of (5 + 31713)*31 = 983258.
    return (nameHash + combined) * 0x1F + scoreHash;
  }

  @Override
  public String toString() {
    // Null fields print as "null".
    StringBuilder builder = new StringBuilder();
    builder.append("EngagementSubdriverDomain(categoryId=");
    builder.append(this.categoryId);
    builder.append(", legacyDriver=");
    builder.append(this.legacyDriver);
    builder.append(", legacySubdriver=");
    builder.append(this.legacySubdriver);
    builder.append(", subdriverName=");
    builder.append(this.subdriverName);
    builder.append(", score=");
    builder.append(this.score);
    builder.append(')');
    return builder.toString();
  }
}
