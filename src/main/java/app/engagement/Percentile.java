/*
 * Pairs a percentile band with its value string. toScoreDomain builds it from a PercentileDomain.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class Percentile {
    public final PercentileType type;
    public final String value;

    public Percentile(PercentileType type, String value) {
        // Only value is required. A null type is accepted and stored.
        Intrinsics.checkNotNullParameter(value, "value");
        this.type = type;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Percentile)) {
            return false;
        }
        Percentile percentile = (Percentile) obj;
        // Type is compared by reference and value by content. Both must match for equality.
        if (this.type != percentile.type) {
            return false;
        }
        return Intrinsics.areEqual(this.value, percentile.value);
    }

    public int hashCode() {
        return (this.type.hashCode() * 31) + this.value.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Percentile(type=");
        sb.append((Object) this.type);
        sb.append(", value=");
        return sb.append(this.value).append(')').toString();
    }
}
