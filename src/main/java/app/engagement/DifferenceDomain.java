/*
 * Domain-side counterpart of Difference, pairing a score string with a DomainComparison. Both
 * fields take part in equals and hashCode.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class DifferenceDomain {
    public final String score;
    public final DomainComparison comparison;

    public DifferenceDomain(String score, DomainComparison comparison) {
        // Unlike Difference, score is not null-checked here. equals tolerates nulls through
        // areEqual, but hashCode dereferences score and comparison directly.
        this.score = score;
        this.comparison = comparison;
    }

    @Override
    public boolean equals(Object difference) {
        if (this == difference) return true;
        if (!(difference instanceof DifferenceDomain)) return false;
        DifferenceDomain o = (DifferenceDomain) difference;
        if (!Intrinsics.areEqual((Object) this.score, (Object) o.score)) return false;
        if (this.comparison != o.comparison) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: this follows the same 31-multiplier fold as Difference, so the score hash times
        // 31 plus the comparison hash.
        int result = this.score.hashCode();
        result = result * 31 + this.comparison.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DifferenceDomain(score=" + this.score + ", comparison=" + this.comparison + ')';
    }
}
