/*
 * Pairs a required timestamp with an optional difference, compared and hashed by both.
 */
package app.engagement;

import app.format.Timestamp;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreOverTime {
  public final Difference diff;
  public final Timestamp time;

  public ScoreOverTime(Difference diff, Timestamp timestamp) {
    // Checked under the field's name "time" rather than the parameter's; diff may be null.
    Intrinsics.checkNotNullParameter(timestamp, "time");
    this.diff = diff;
    this.time = timestamp;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ScoreOverTime)) {
      return false;
    }
    ScoreOverTime that = (ScoreOverTime)other;
    // diff is compared first, and two null diffs count as equal.
    if (!Intrinsics.areEqual(this.diff, that.diff)) {
      return false;
    }
    return Intrinsics.areEqual(this.time, that.time);
  }

  public int hashCode() {
    // A diff hash of 2 and a time hash of 5 give 2*31 + 5 = 67.
    int diffHash = this.diff == null ? 0 : this.diff.hashCode();
    // A null diff contributes 0, matching equals, which accepts a null diff.
    return this.time.hashCode() + diffHash * 0x1F;
  }

  @Override  // java.lang.Object
  public String toString() {
    return "ScoreOverTime(diff=" + this.diff + ", time=" + this.time + ')';
  }
}
