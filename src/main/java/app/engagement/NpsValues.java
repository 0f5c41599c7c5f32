/*
 * Presentation-side NPS result: an overall value string plus promoter, detractor and passive
 * groups, any of which may be null. buildOverview obtains it from NpsValuesDomain through
 * toNpsValues. Every field is handled null-safely in equality, hashing and toString.
 */
package app.engagement;

import java.util.Objects;

public final class NpsValues {
    public final String value;
    public final NpsValue promoters;
    public final NpsValue detractors;
    public final NpsValue passives;

    public NpsValues(String value, NpsValue promoters, NpsValue detractors, NpsValue passives) {
        this.value = value;
        this.promoters = promoters;
        this.detractors = detractors;
        this.passives = passives;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof NpsValues)) return false;
        NpsValues thatNPSValues = (NpsValues) that;
        // Objects.equals makes two null fields compare equal to each other and unequal to any set
        // value.
        if (!Objects.equals(this.value, thatNPSValues.value)) return false;
        if (!Objects.equals(this.promoters, thatNPSValues.promoters)) return false;
        if (!Objects.equals(this.detractors, thatNPSValues.detractors)) return false;
        return Objects.equals(this.passives, thatNPSValues.passives);
    }

    @Override
    public  int hashCode() {
        // A null field contributes 0, so an instance with every field null hashes to 0. Each later
        // group is folded in with the multiplier 31, in declaration order.
        int result = value == null ? 0 : value.hashCode();
        result = 31 * result + Objects.hashCode(promoters);
        result = 31 * result + Objects.hashCode(detractors);
        result = 31 * result + Objects.hashCode(passives);
        return result;
    }

    @Override
    public  String toString() {
        return "NPSValues(" +
                "value=" + value +
                ", promoters=" + promoters +
                ", detractors=" + detractors +
                ", passives=" + passives +
                ")";
    }
}
