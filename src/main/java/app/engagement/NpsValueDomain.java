/*
 * Domain-side count and percentage for one NPS group, held three times by NpsValuesDomain.
 */
package app.engagement;

public final class NpsValueDomain {
    public final int count;
    public final int percentage;

    public NpsValueDomain(int count, int percentage) {
        this.count = count;
        this.percentage = percentage;
    }

    @Override
    public boolean equals(Object npsValueDomain) {
        if (this == npsValueDomain) {
            return true;
        }
        if (npsValueDomain instanceof NpsValueDomain) {
            NpsValueDomain other = (NpsValueDomain) npsValueDomain;
            return this.count == other.count && this.percentage == other.percentage;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Distinct pairs can collide. For example, (1, 0) and (0, 31) both hash to 31, which is
        // allowed because equals still tells them apart.
        return (this.count * 31) + this.percentage;
    }

    @Override
    public String toString() {
        return "NPSValueDomain(count=" + this.count + ", percentage=" + this.percentage + ')';
    }
}
