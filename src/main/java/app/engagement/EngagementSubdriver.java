/*
 * Describes one subdriver by a category id, two legacy keys, an optional display name and an
 * optional score, with value-based equality over all five fields.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class EngagementSubdriver {
  public final String categoryId;
  public final String legacyDriver;
  public final String legacySubdriver;
  public final String subdriverName;
  public final Score score;

  public EngagementSubdriver(String categoryId, String legacyDriver, String legacySubdriver, String subdriverName, Score score) {
    // The three identifiers must be non-null; subdriverName and score may be null.
    Intrinsics.checkNotNullParameter(categoryId, "categoryId");
    Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
    Intrinsics.checkNotNullParameter(legacySubdriver, "legacySubdriver");
    this.categoryId = categoryId;
    this.legacyDriver = legacyDriver;
    this.legacySubdriver = legacySubdriver;
    this.subdriverName = subdriverName;
    this.score = score;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EngagementSubdriver)) {
      return false;
    }
    EngagementSubdriver that = (EngagementSubdriver)other;
    // Checks run in declaration order and stop at the first mismatch.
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
    // Partial fold over the three identifiers: (legacySubdriver + (legacyDriver +
    // categoryId*31)*31)*31, where Objects.hashCode turns a null into 0.
    int combined = (Objects.hashCode(this.legacySubdriver) + (Objects.hashCode(this.legacyDriver) + this.categoryId.hashCode() * 0x1F) * 0x1F) * 0x1F;
    String name = this.subdriverName;
    // Left at 0 when score is null; the name follows the same rule.
    int scoreHash = 0;
    int nameHash = name == null ? 0 : name.hashCode();
    Score score = this.score;
    if(score != null) {
      scoreHash = score.hashCode();
    }
    // Finishes the standard 31-fold. Identifier hashes 1, 2 and 3 with a null name and score give
    // a combined value of 31806 and a result of 985986.
    return (nameHash + combined) * 0x1F + scoreHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null name or score prints as "null".
    builder.append("EngagementSubdriver(categoryId=");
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
