/*
 * Domain form of a score: a ScoreValueDomain and an optional BenchmarkDomain. toScoreDomain
 * converts it into a Score, reading value unconditionally and benchmark only when present.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreDomain {
    public final BenchmarkDomain benchmark;
    public final ScoreValueDomain value;

    /**
     * Neither field is checked. During conversion, value is dereferenced directly, while benchmark
     * may be null.
     */
    public ScoreDomain(ScoreValueDomain value, BenchmarkDomain benchmark) {
        this.value = value;
        this.benchmark = benchmark;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreDomain)) {
            return false;
        }
        ScoreDomain scoreDomain = (ScoreDomain) obj;
        if (!Intrinsics.areEqual(this.value, scoreDomain.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.benchmark, scoreDomain.benchmark);
    }

    public int hashCode() {
        // The hash is value*31 + benchmark, with a null benchmark adding 0. This mirrors equals,
        // so equal instances hash the same.
        int hashCode = this.value.hashCode() * 31;
        BenchmarkDomain benchmarkDomain = this.benchmark;
        return hashCode + (benchmarkDomain == null ? 0 : benchmarkDomain.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ScoreDomain(value=");
        sb.append((Object) this.value);
        sb.append(", benchmark=");
        sb.append((Object) this.benchmark);
        sb.append(')');
        return sb.toString();
    }
}
