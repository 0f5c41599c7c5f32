/*
 * Domain-side NPS result: an overall value string plus promoter, detractor and passive groups, any
 * of them possibly null. It is read from EngagementOverviewDomain and mapped into NpsValues.
 * Equality and hashing use all four fields null-safely.
 */
package app.engagement;

import java.util.Objects;

public final class NpsValuesDomain {
    public final String value;
    public final NpsValueDomain promoters;
    public final NpsValueDomain detractors;
    public final NpsValueDomain passives;

    public NpsValuesDomain(String value, NpsValueDomain promoters, NpsValueDomain detractors, NpsValueDomain passives) {
        this.value = value;
        this.promoters = promoters;
        this.detractors = detractors;
        this.passives = passives;
    }

    @Override
    public boolean equals(Object npsValuesDomain) {
        if (this == npsValuesDomain) {
            return true;
        }
        if (!(npsValuesDomain instanceof NpsValuesDomain)) {
            return false;
        }
        NpsValuesDomain other = (NpsValuesDomain) npsValuesDomain;
        // Short-circuits on the first field that differs, checking value, promoters, detractors
        // and passives in that order. Nulls are handled by Objects.equals.
        return  Objects.equals(this.value, other.value) &&
                Objects.equals(this.promoters, other.promoters) &&
                Objects.equals(this.detractors, other.detractors) &&
                Objects.equals(this.passives, other.passives);
    }

    @Override
    public int hashCode() {
        // Same fold as NpsValues. For example, a null value and three null groups give
        // ((0*31+0)*31+0)*31+0 = 0, while setting only value yields value.hashCode()*29791.
        int result = value == null ? 0 : value.hashCode();
        result = 31 * result + Objects.hashCode(promoters);
        result = 31 * result + Objects.hashCode(detractors);
        result = 31 * result + Objects.hashCode(passives);
        return result;
    }

    @Override
    public String toString() {
        return "NPSValuesDomain(" +
                "value=" + value +
                ", promoters=" + promoters +
                ", detractors=" + detractors +
                ", passives=" + passives +
                ")";
    }
}
