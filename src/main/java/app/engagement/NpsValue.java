/*
 * Count and integer percentage for one NPS respondent group, compared and hashed on both numbers.
 */
package app.engagement;

public final class NpsValue {
    public final int count;
    public final int percentage;

    public NpsValue(int count, int percentage) {
        this.count = count;
        this.percentage = percentage;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof NpsValue)) return false;
        NpsValue thatNPSValue = (NpsValue) that;
        if (this.count != thatNPSValue.count) return false;
        return this.percentage == thatNPSValue.percentage;
    }

    @Override
    public  int hashCode() {
        // Example: count 3 and percentage 25 give 31*3+25 = 118. This is the same formula
        // NpsValueDomain uses, so matching fields hash alike in both types.
        int result = count;
        result = 31 * result + percentage;
        return result;
    }

    @Override
    public  String toString() {
        return "NPSValue(count=" + count + ", percentage=" + percentage + ")";
    }
}
