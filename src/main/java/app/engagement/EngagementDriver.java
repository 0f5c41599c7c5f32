/*
 * Holds one engagement driver as a value object: its identifiers and names, classification, the
 * employee who set it, stories, score, NPS values, score trend, participation and subdrivers. The
 * constructor rejects a null id, driverName, categoryId or legacyDriver, and leaves every other
 * field nullable. equals, hashCode and toString cover the same fourteen fields in the same order,
 * so two drivers built from equal values compare equal and hash alike. The getters fulfil the
 * abstract accessors of EngagementDriverBase. EngagementMapperKt.toEngagementDriver builds
 * instances from an EngagementDriverDomain.
 */
package app.engagement;

import app.conversation2.Employee;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are final and public, but the lists are stored exactly as passed in and are not
 * copied. A caller that later mutates one of those lists therefore changes this driver's equality
 * and hash code.
 */
public final class EngagementDriver extends EngagementDriverBase {
    public final DriverCategory classification;
    public final String driverName;
    public final String id;
    public final String legacyDriver;
    public final String legacySubdriver;
    public final NpsValues npsValues;
    public final Score score;
    public final Employee setByEmployee;
    /**
     * Typed as Participation.ParticipationDriver, which is narrower than the Participation that
     * getParticipation declares. Only the mapper's ParticipationDriver instances reach this field.
     */
    public final Participation.ParticipationDriver participation;
    public final ScoreOverTime scoreOverTime;
    public final List<EngagementSubdriver> subdrivers;
    public final List<String> stories;
    public final String subdriverName;
    public final String categoryId;

    public EngagementDriver(String id, String driverName, String categoryId, String subdriverName, String legacyDriver, String legacySubdriver, DriverCategory classification, Employee setByEmployee, List<String> stories, Score score, NpsValues npsValues, ScoreOverTime scoreOverTime, Participation.ParticipationDriver participation, List<EngagementSubdriver> subdrivers) {
        // The base constructor takes a marker argument and ignores it, so passing null here is
        // enough.
        super(null);
        // Only these four parameters are checked. A null for any of them throws here, before any
        // field is assigned, so a half-built driver never exists.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(driverName, "driverName");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
        this.id = id;
        this.driverName = driverName;
        this.categoryId = categoryId;
        this.subdriverName = subdriverName;
        this.legacyDriver = legacyDriver;
        this.legacySubdriver = legacySubdriver;
        this.classification = classification;
        this.setByEmployee = setByEmployee;
        this.stories = stories;
        this.score = score;
        this.npsValues = npsValues;
        this.scoreOverTime = scoreOverTime;
        this.participation = participation;
        this.subdrivers = subdrivers;
    }

    /**
     * Returns true on identity and false for any other type. Otherwise it compares field by field
     * and stops at the first mismatch. Intrinsics.areEqual treats two nulls as equal and otherwise
     * delegates to equals, so nested values and lists compare by content.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngagementDriver)) {
            return false;
        }
        EngagementDriver engagementDriver = (EngagementDriver) obj;
        if (!Intrinsics.areEqual(this.id, engagementDriver.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driverName, engagementDriver.driverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, engagementDriver.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subdriverName, engagementDriver.subdriverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.legacyDriver, engagementDriver.legacyDriver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.legacySubdriver, engagementDriver.legacySubdriver)) {
            return false;
        }
        // Classification is compared with != (by reference), which matches equality for constants
        // such as those returned by toClassification.
        if (this.classification != engagementDriver.classification) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setByEmployee, engagementDriver.setByEmployee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stories, engagementDriver.stories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.score, engagementDriver.score)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.npsValues, engagementDriver.npsValues)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scoreOverTime, engagementDriver.scoreOverTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participation, engagementDriver.participation)) {
            return false;
        }
        // Subdrivers are compared last. Two null lists count as equal, but a null list never
        // equals an empty one.
        return Intrinsics.areEqual(this.subdrivers, engagementDriver.subdrivers);
    }

    public NpsValues getNpsValues() {
        return this.npsValues;
    }

    /**
     * Returns the stored ParticipationDriver widened to Participation to meet the base class
     * signature.
     */
    public Participation getParticipation() {
        return this.participation;
    }

    public Score getScore() {
        return this.score;
    }

    public ScoreOverTime getScoreOverTime() {
        return this.scoreOverTime;
    }

    public List<EngagementSubdriver> getSubdrivers() {
        return this.subdrivers;
    }

    /**
     * Uses the usual 31-multiplier polynomial over the fields in equals order, with int arithmetic
     * that wraps silently on overflow. For example, id "a" (hash 97) and driverName "b" (hash 98)
     * give (97*31+98)*31 = 96255 before categoryId is added.
     */
    public int hashCode() {
        int hashCode = ((((this.id.hashCode() * 31) + this.driverName.hashCode()) * 31) + this.categoryId.hashCode()) * 31;
        String subdriverName = this.subdriverName;
        int subdriversHash = 0;
        // A null subdriverName contributes 0, so a null value and a value whose hash is 0 land on
        // the same bucket contribution.
        int hashCode2 = (((hashCode + (subdriverName == null ? 0 : subdriverName.hashCode())) * 31) + this.legacyDriver.hashCode()) * 31;
        String legacySubdriver = this.legacySubdriver;
        int hashCode3 = (((hashCode2 + (legacySubdriver == null ? 0 : legacySubdriver.hashCode())) * 31) + this.classification.hashCode()) * 31;
        Employee employee = this.setByEmployee;
        int hashCode4 = (hashCode3 + (employee == null ? 0 : employee.hashCode())) * 31;
        List<String> stories = this.stories;
        int hashCode5 = (hashCode4 + (stories == null ? 0 : stories.hashCode())) * 31;
        Score score = this.score;
        int hashCode6 = (hashCode5 + (score == null ? 0 : score.hashCode())) * 31;
        NpsValues npsValues = this.npsValues;
        int hashCode7 = (hashCode6 + (npsValues == null ? 0 : npsValues.hashCode())) * 31;
        ScoreOverTime scoreOverTime = this.scoreOverTime;
        int hashCode8 = (hashCode7 + (scoreOverTime == null ? 0 : scoreOverTime.hashCode())) * 31;
        Participation.ParticipationDriver participationDriver = this.participation;
        int hashCode9 = (hashCode8 + (participationDriver == null ? 0 : participationDriver.hashCode())) * 31;
        List<EngagementSubdriver> subdrivers = this.subdrivers;
        // The last field is added without a further multiply by 31, which ends the polynomial. A
        // null list leaves the initial 0 in place.
        if (subdrivers != null) {
            subdriversHash = subdrivers.hashCode();
        }
        return hashCode9 + subdriversHash;
    }

    /**
     * Produces "EngagementDriver(id=..., driverName=..., ...)" in the constructor-field order.
     * Nullable fields appended as Object print as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("EngagementDriver(id=");
        sb.append(this.id);
        sb.append(", driverName=");
        sb.append(this.driverName);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", subdriverName=");
        sb.append((Object) this.subdriverName);
        sb.append(", legacyDriver=");
        sb.append(this.legacyDriver);
        sb.append(", legacySubdriver=");
        sb.append((Object) this.legacySubdriver);
        sb.append(", classification=");
        sb.append((Object) this.classification);
        sb.append(", setByEmployee=");
        sb.append((Object) this.setByEmployee);
        sb.append(", stories=");
        sb.append((Object) this.stories);
        sb.append(", score=");
        sb.append((Object) this.score);
        sb.append(", npsValues=");
        sb.append((Object) this.npsValues);
        sb.append(", scoreOverTime=");
        sb.append((Object) this.scoreOverTime);
        sb.append(", participation=");
        sb.append((Object) this.participation);
        sb.append(", subdrivers=");
        sb.append((Object) this.subdrivers);
        sb.append(')');
        return sb.toString();
    }
}
