/*
 * Holds a participation ratio as two strings, an amount and a total, both required.
 * toEngagementDriver copies them unchanged into a ParticipationRatio.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipationRatioDomain {
    public final String amount;
    public final String total;

    /**
     * A null amount or total throws here, so every instance has both values. Neither value is
     * parsed or checked as a number.
     */
    public ParticipationRatioDomain(String amount, String total) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(total, "total");
        this.amount = amount;
        this.total = total;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipationRatioDomain)) {
            return false;
        }
        ParticipationRatioDomain participationRatioDomain = (ParticipationRatioDomain) obj;
        if (!Intrinsics.areEqual(this.amount, participationRatioDomain.amount)) {
            return false;
        }
        return Intrinsics.areEqual(this.total, participationRatioDomain.total);
    }

    /**
     * The hash is amount*31 + total. For example, "1" (hash 49) and "2" (hash 50) give 1569.
     */
    public int hashCode() {
        return (this.amount.hashCode() * 31) + this.total.hashCode();
    }

    public String toString() {
        // Produces a string such as "ParticipationRatioDomain(amount=1, total=2)".
        return new StringBuilder("ParticipationRatioDomain(amount=").append(this.amount).append(", total=").append(this.total).append(')').toString();
    }
}
