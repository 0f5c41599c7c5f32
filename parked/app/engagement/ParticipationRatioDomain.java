package app.engagement;

import androidx.activity.result.a_2;
import text.Strings;
import ue.l_2;

/**
 * amount and total stay strings as received. Nothing here parses them or checks amount against
 * total.
 */
public final class ParticipationRatioDomain {
    public final String amount;
    public final String total;

    public ParticipationRatioDomain(String amount, String total) {
        l_2.e(amount, "amount");
        l_2.e(total, "total");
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
        if (!l_2.a(this.amount, participationRatioDomain.amount)) {
            return false;
        }
        return l_2.a(this.total, participationRatioDomain.total);
    }

    /**
     * Example: amount "a" (hash 97) and total "b" (hash 98) give 97 * 31 + 98 = 3105.
     */
    public int hashCode() {
        return (this.amount.hashCode() * 31) + this.total.hashCode();
    }

    public String toString() {
        return Strings.appendAndBuild(a_2.a("ParticipationRatioDomain(amount=").append(this.amount).append(", total="), this.total, ')');
    }
}
