/*
 * Domain-side score string with a numeric fraction, compared by both.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreValueDomain {
  public final String score;
  public final double fraction;

  public ScoreValueDomain(String score, double fraction) {
    // score is not null-checked; equals handles a null score, but hashCode calls score.hashCode()
    // and needs it set.
    this.score = score;
    this.fraction = fraction;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ScoreValueDomain)) {
      return false;
    }
    ScoreValueDomain that = (ScoreValueDomain)other;
    if (!Intrinsics.areEqual(this.score, that.score)) {
      return false;
    }
    // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
    return Double.compare(this.fraction, that.fraction) == 0;
  }

  public int hashCode() {
    int scoreHash = this.score.hashCode();
    long fractionBits = Double.doubleToLongBits(this.fraction);
    // The fraction's 64 bits fold to 32 by an XOR of their halves before scoreHash*31 is added.
    return (int)(fractionBits ^ fractionBits >>> 0x20) + scoreHash * 0x1F;
  }

  @Override  // java.lang.Object
  public String toString() {
    return "ScoreValueDomain(score=" + this.score + ", fraction=" + this.fraction + ')';
  }
}
