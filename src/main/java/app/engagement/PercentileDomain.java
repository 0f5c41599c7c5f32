/*
 * Domain form of a percentile: a PercentileDomainType band plus a value string. toScoreDomain
 * converts it into a Percentile.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class PercentileDomain {
    public final PercentileDomainType type;
    public final String value;

    /**
     * Nothing is checked here. Mapping reads type.ordinal(), and Percentile rejects a null value,
     * so both fields must be present before conversion.
     */
    public PercentileDomain(PercentileDomainType type, String value) {
        this.type = type;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentileDomain)) {
            return false;
        }
        PercentileDomain percentileDomain = (PercentileDomain) obj;
        if (this.type != percentileDomain.type) {
            return false;
        }
        return Intrinsics.areEqual(this.value, percentileDomain.value);
    }

    /**
     * The hash is type*31 + value, matching the comparison order in equals.
     */
    public int hashCode() {
        return (this.type.hashCode() * 31) + this.value.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PercentileDomain(type=");
        sb.append((Object) this.type);
        sb.append(", value=");
        return sb.append(this.value).append(')').toString();
    }
}
