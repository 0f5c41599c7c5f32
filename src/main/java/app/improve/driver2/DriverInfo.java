/*
 * Holds one improvement driver as an immutable value: its id, display name and legacy driver key,
 * plus an optional current score and score history. Equality and hashing cover all five fields in
 * declaration order.
 */
package app.improve.driver2;

import app.engagement.Score;
import app.engagement.ScoreOverTime;

import kotlin.jvm.internal.Intrinsics;

public final class DriverInfo {
    public final String id;
    public final String driverName;
    public final String legacyDriver;
    public final Score score;
    public final ScoreOverTime scoreOverTime;

    /**
     * A null id, driverName or legacyDriver throws NullPointerException. score and scoreOverTime
     * may be null, as happens when the source driver has no score data.
     */
    public DriverInfo(String id, String driverName, String legacyDriver, Score score, ScoreOverTime scoreOverTime) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(driverName, "driverName");
        Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
        this.id = id;
        this.driverName = driverName;
        this.legacyDriver = legacyDriver;
        this.score = score;
        this.scoreOverTime = scoreOverTime;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DriverInfo)) {
                return false;
            }
            DriverInfo driverInfo = (DriverInfo) other;
            if (!Intrinsics.areEqual(this.id, driverInfo.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.driverName, driverInfo.driverName)) {
                // Checks stop at the first mismatch; areEqual lets two absent scores or histories
                // match.
                return false;
            }
            if (!Intrinsics.areEqual(this.legacyDriver, driverInfo.legacyDriver)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.score, driverInfo.score)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.scoreOverTime, driverInfo.scoreOverTime)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The required strings hash directly, and a null score contributes 0 to the 31-multiplier
        // fold.
        int result = (((((this.id.hashCode() * 31) + this.driverName.hashCode()) * 31) + this.legacyDriver.hashCode()) * 31) + (this.score == null ? 0 : this.score.hashCode());
        ScoreOverTime scoreOverTime = this.scoreOverTime;
        // A missing history also contributes 0; for example, with both score fields null the
        // result is the string-based hash times 31, then times 31 again.
        return (result * 31) + (scoreOverTime != null ? scoreOverTime.hashCode() : 0);
    }

    public String toString() {
        return "DriverInfo(id=" + this.id + ", driverName=" + this.driverName + ", legacyDriver=" + this.legacyDriver + ", score=" + this.score + ", scoreOverTime=" + this.scoreOverTime + ")";
    }
}
