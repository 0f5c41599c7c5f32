/*
 * Value pair of a score string and how that score compares with a reference. Equality and hashing
 * use both fields.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class Difference {
    public final String score;
    public final Comparison comparison;

    public Difference(String score, Comparison comparison) {
        // Only score is null-checked. hashCode also dereferences comparison, so comparison must be
        // set before an instance is hashed.
        Intrinsics.checkNotNullParameter(score, "score");
        this.score = score;
        this.comparison = comparison;
    }

    @Override
    public boolean equals(Object difference) {
        if (this == difference) return true;
        if (!(difference instanceof Difference)) return false;
        Difference o = (Difference) difference;
        if (!Intrinsics.areEqual((Object) this.score, (Object) o.score)) return false;
        // Enum field, so identity comparison suffices, and null on both sides counts as equal.
        if (this.comparison != o.comparison) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.score.hashCode();
        result = result * 31 + this.comparison.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Difference(score=" + this.score + ", comparison=" + this.comparison + ')';
    }
}
