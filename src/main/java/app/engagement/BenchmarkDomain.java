/*
 * Domain-side counterpart of Benchmark, built from the domain score, difference, percentile and
 * type classes. Like Benchmark, equality and hashing use all five fields, and info must not be
 * null.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class BenchmarkDomain {
    public final ScoreValueDomain value;
    public final DifferenceDomain diff;
    public final PercentileDomain percentile;
    public final BenchmarkDomainType type;
    public final String info;

    public BenchmarkDomain(ScoreValueDomain scoreValueDomain, DifferenceDomain differenceDomain, PercentileDomain percentileDomain, BenchmarkDomainType benchmarkDomainType, String info) {
        // Only info is null-checked on entry. The remaining references are stored as given, yet
        // hashCode dereferences value, diff and type directly, so those must be set before
        // hashing; percentile may stay null.
        Intrinsics.checkNotNullParameter(info, "info");
        this.value = scoreValueDomain;
        this.diff = differenceDomain;
        this.percentile = percentileDomain;
        this.type = benchmarkDomainType;
        this.info = info;
    }

    @Override
    public boolean equals(Object benchmarkDomain) {
        if (this == benchmarkDomain) return true;
        if (!(benchmarkDomain instanceof BenchmarkDomain)) return false;
        BenchmarkDomain o = (BenchmarkDomain) benchmarkDomain;
        if (!Intrinsics.areEqual((Object) this.value, (Object) o.value)) return false;
        if (!Intrinsics.areEqual(this.diff, o.diff)) return false;
        if (!Intrinsics.areEqual(this.percentile, o.percentile)) return false;
        // The BenchmarkDomainType enum compares by identity, so a null type equals only another
        // null type.
        if (this.type != o.type) return false;
        if (!Intrinsics.areEqual((Object) this.info, (Object) o.info)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in declaration order. A null percentile contributes 0, so
        // two instances that differ only by a null or absent percentile still differ through
        // equals.
        int result = this.value.hashCode();
        result = result * 31 + this.diff.hashCode();
        result = result * 31 + (this.percentile == null ? 0 : this.percentile.hashCode());
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.info.hashCode();
        return result;
    }

    public String toString() {
        return "BenchmarkDomain(value=" + this.value + ", diff=" + this.diff + ", percentile=" + this.percentile + ", type=" + this.type + ", info=" + this.info + ')';
    }
}
