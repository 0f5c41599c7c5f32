/*
 * Two non-null strings, an amount and a total, held by ParticipationDriver. Both strings are
 * compared, hashed and printed.
 */
package app.engagement;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipationRatio {
    public final String amount;
    public final String total;

    public ParticipationRatio(String amount, String total) {
        // Both parts are rejected when null, which is what lets hashCode dereference them without
        // guards.
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(total, "total");
        this.amount = amount;
        this.total = total;
    }

    @Override
    public boolean equals(Object participationRatio) {
        if (this == participationRatio) return true;
        if (!(participationRatio instanceof ParticipationRatio)) return false;
        ParticipationRatio o = (ParticipationRatio) participationRatio;
        if (!Intrinsics.areEqual((Object) this.amount, (Object) o.amount)) return false;
        if (!Intrinsics.areEqual((Object) this.total, (Object) o.total)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Field order matters: swapping amount and total generally changes the hash, and equals
        // also tells such swapped pairs apart.
        int result = this.amount.hashCode();
        result = result * 31 + this.total.hashCode();
        return result;
    }

    public String toString() {
        return "ParticipationRatio(amount=" + this.amount + ", total=" + this.total + ')';
    }
}
