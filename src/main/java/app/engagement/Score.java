/*
 * Holds a score value and an optional benchmark. toScoreDomain builds it from a ScoreDomain, and
 * EngagementDriver and subdrivers carry it. Equality covers both fields.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class Score {
    public final Benchmark benchmark;
    public final ScoreValue value;

    /**
     * No null checks: the mapper always supplies a value, and supplies a null benchmark when the
     * domain score has none.
     */
    public Score(ScoreValue value, Benchmark benchmark) {
        this.value = value;
        this.benchmark = benchmark;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Score)) {
            return false;
        }
        Score score = (Score) obj;
        if (!Intrinsics.areEqual(this.value, score.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.benchmark, score.benchmark);
    }

    public int hashCode() {
        // The hash is value*31 + benchmark, with a missing benchmark adding 0. For example, a
        // value hash of 5 without a benchmark gives 155.
        int hashCode = this.value.hashCode() * 31;
        Benchmark benchmark = this.benchmark;
        return hashCode + (benchmark == null ? 0 : benchmark.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Score(value=");
        sb.append((Object) this.value);
        sb.append(", benchmark=");
        sb.append((Object) this.benchmark);
        sb.append(')');
        return sb.toString();
    }
}
