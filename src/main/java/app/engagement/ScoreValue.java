/*
 * Holds a score string with a numeric fraction, compared and hashed by both.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreValue {
  public final String score;
  public final double fraction;

  public ScoreValue(String score, double fraction) {
    Intrinsics.checkNotNullParameter(score, "score");
    this.score = score;
    this.fraction = fraction;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ScoreValue)) {
      return false;
    }
    ScoreValue that = (ScoreValue)other;
    if (!Intrinsics.areEqual(this.score, that.score)) {
      return false;
    }
    // Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, in line with the
    // bit-based hash.
    return Double.compare(this.fraction, that.fraction) == 0;
  }

  public int hashCode() {
    int scoreHash = this.score.hashCode();
    long fractionBits = Double.doubleToLongBits(this.fraction);
    // XORs the high and low 32 bits of the fraction, as Double.hashCode does; 0.0 has all-zero
    // bits, so its hash is scoreHash*31.
    return (int)(fractionBits ^ fractionBits >>> 0x20) + scoreHash * 0x1F;
  }

  @Override  // java.lang.Object
  public String toString() {
    return "ScoreValue(score=" + this.score + ", fraction=" + this.fraction + ')';
  }
}
