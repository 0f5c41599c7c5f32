/*
 * Domain-side participation record whose four fields are all nullable: a text, a boxed percentage,
 * a DomainAccuracy and a ratio. equals, hashCode and toString all tolerate nulls. buildOverview
 * turns it into ParticipationOverview only when both the text and the percentage are present.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipationDomain {
    public final String participation;
    public final Double percentage;
    public final DomainAccuracy accuracy;
    public final ParticipationRatioDomain ratio;

    public ParticipationDomain(String participation, Double percentage, DomainAccuracy accuracyDomain, ParticipationRatioDomain participationRatioDomain) {
        this.participation = participation;
        this.percentage = percentage;
        this.accuracy = accuracyDomain;
        this.ratio = participationRatioDomain;
    }

    @Override
    public boolean equals(Object participationDomain) {
        if (this == participationDomain) return true;
        if (!(participationDomain instanceof ParticipationDomain)) return false;
        ParticipationDomain o = (ParticipationDomain) participationDomain;
        if (!Intrinsics.areEqual((Object) this.participation, (Object) o.participation)) return false;
        // Compared as boxed Doubles, so NaN matches NaN, 0.0 does not match -0.0, and two nulls
        // match.
        if (!Intrinsics.areEqual((Object) this.percentage, (Object) o.percentage)) return false;
        if (this.accuracy != o.accuracy) return false;
        if (!Intrinsics.areEqual(this.ratio, o.ratio)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Every field is null-guarded, so a record with all four fields null hashes to 0; each
        // field is folded in with the multiplier 31, in declaration order.
        int result = this.participation == null ? 0 : this.participation.hashCode();
        result = result * 31 + (this.percentage == null ? 0 : this.percentage.hashCode());
        result = result * 31 + (this.accuracy == null ? 0 : this.accuracy.hashCode());
        result = result * 31 + (this.ratio == null ? 0 : this.ratio.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ParticipationDomain(participation=" + (Object) this.participation + ", percentage=" + this.percentage + ", accuracy=" + this.accuracy + ", ratio=" + this.ratio + ')';
    }
}
