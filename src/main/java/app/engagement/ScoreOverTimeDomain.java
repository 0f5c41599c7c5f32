/*
 * Domain-side pairing of an optional difference with a timestamp, compared by both fields.
 */
package app.engagement;

import app.format.Timestamp;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreOverTimeDomain {
  public final DifferenceDomain diff;
  public final Timestamp time;

  public ScoreOverTimeDomain(DifferenceDomain differenceDomain, Timestamp timestamp) {
    // Neither argument is checked, so both fields may start as null.
    this.diff = differenceDomain;
    this.time = timestamp;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ScoreOverTimeDomain)) {
      return false;
    }
    ScoreOverTimeDomain that = (ScoreOverTimeDomain)other;
    // Intrinsics.areEqual treats two nulls as equal for either field, so equals also works when
    // time is null.
    if (!Intrinsics.areEqual(this.diff, that.diff)) {
      return false;
    }
    return Intrinsics.areEqual(this.time, that.time);
  }

  public int hashCode() {
    // With a null diff and a time hash of 7 the result is 7; the diff hash is scaled by 31.
    int diffHash = this.diff == null ? 0 : this.diff.hashCode();
    // A null diff contributes 0, matching equals; time must be non-null before hashing.
    return this.time.hashCode() + diffHash * 0x1F;
  }

  @Override  // java.lang.Object
  public String toString() {
    return "ScoreOverTimeDomain(diff=" + this.diff + ", time=" + this.time + ')';
  }
}
