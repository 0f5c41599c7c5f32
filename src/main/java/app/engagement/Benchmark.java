/*
 * Immutable value holder pairing a score value with its difference, an optional percentile, a
 * benchmark type and a non-null info text. equals, hashCode and toString all cover every one of
 * the five fields, in declaration order.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class Benchmark {
    public final ScoreValue value;
    public final Difference diff;
    public final Percentile percentile;
    public final BenchmarkType type;
    public final String info;

    public Benchmark(ScoreValue scoreValue, Difference difference, Percentile percentile, BenchmarkType benchmarkType, String info) {
        // Only info is rejected when null. hashCode dereferences value, diff and type without a
        // guard and maps a null percentile to 0, so those three must be set before an instance is
        // hashed.
        Intrinsics.checkNotNullParameter(info, "info");
        this.value = scoreValue;
        this.diff = difference;
        this.percentile = percentile;
        this.type = benchmarkType;
        this.info = info;
    }

    @Override
    public boolean equals(Object benchmark) {
        if (this == benchmark) return true;
        if (!(benchmark instanceof Benchmark)) return false;
        Benchmark o = (Benchmark) benchmark;
        if (!Intrinsics.areEqual((Object) this.value, (Object) o.value)) return false;
        if (!Intrinsics.areEqual(this.diff, o.diff)) return false;
        if (!Intrinsics.areEqual(this.percentile, o.percentile)) return false;
        // type is an enum, so identity comparison is equality here, and null on both sides also
        // counts as equal.
        if (this.type != o.type) return false;
        if (!Intrinsics.areEqual((Object) this.info, (Object) o.info)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fold with multiplier 31 in field order: value, diff, percentile, type, info. Reordering
        // the steps changes hash values but not equality.
        int result = this.value.hashCode();
        result = result * 31 + this.diff.hashCode();
        result = result * 31 + (this.percentile == null ? 0 : this.percentile.hashCode());
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.info.hashCode();
        return result;
    }

    public String toString() {
        return "Benchmark(value=" + this.value + ", diff=" + this.diff + ", percentile=" + this.percentile + ", type=" + this.type + ", info=" + this.info + ')';
    }
}
