/*
 * Value wrapping one engagement score setting, with equals, hashCode and toString built from that
 * value alone.
 */
package session;


public final class Settings {
    public final EngagementScore engagementScore;

    public Settings(EngagementScore engagementScore) {
        this.engagementScore = engagementScore;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings)) {
            return false;
        }
        // An identity comparison is enough because each enum constant is a singleton.
        return this.engagementScore == ((Settings) obj).engagementScore;
    }

    public int hashCode() {
        return this.engagementScore.hashCode();
    }

    public String toString() {
        // For the ENPS value, the output reads Settings(engagementScore=ENPS).
        StringBuilder x = new StringBuilder("Settings(engagementScore=");
        x.append(this.engagementScore);
        x.append(')');
        return x.toString();
    }
}
