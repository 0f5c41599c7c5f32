/*
 * Holds one engagement driver in domain form: the same kinds of data as EngagementDriver, but with
 * domain types for score, NPS, trend, participation and subdrivers, and a ClassificationSource
 * instead of a DriverCategory. id, driverName, categoryId and legacyDriver are required, and the
 * rest may be null. Field order in equals, hashCode and toString follows this class's own
 * declaration order, which differs from EngagementDriver's. EngagementMapperKt.toEngagementDriver
 * reads these public fields and converts each nested part.
 */
package app.engagement;

import app.conversation2.Employee;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EngagementDriverDomain {
    public final ClassificationSource classification;
    public final String driverName;
    public final String id;
    public final String legacyDriver;
    public final String legacySubdriver;
    public final NpsValuesDomain npsValues;
    public final ScoreDomain score;
    public final Employee setByEmployee;
    public final ParticipationDomain participation;
    public final ScoreOverTimeDomain scoreOverTime;
    public final List<EngagementSubdriverDomain> subdrivers;
    public final List<String> stories;
    public final String subdriverName;
    public final String categoryId;

    /**
     * The parameter order differs from EngagementDriver's: here subdriverName comes before
     * categoryId, and classification, employee and stories come last. Both names are String, so
     * swapping them at a call site still compiles but stores the values in the wrong fields.
     */
    public EngagementDriverDomain(String id, String driverName, String subdriverName, String categoryId, String legacyDriver, String legacySubdriver, ScoreDomain scoreDomain, NpsValuesDomain npsValuesDomain, ScoreOverTimeDomain scoreOverTimeDomain, ParticipationDomain participationDomain, List<EngagementSubdriverDomain> subdrivers, ClassificationSource classificationSource, Employee employee, List<String> stories) {
        // A null for any of these four throws at construction. The remaining parameters are stored
        // even when null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(driverName, "driverName");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
        this.id = id;
        this.driverName = driverName;
        this.subdriverName = subdriverName;
        this.categoryId = categoryId;
        this.legacyDriver = legacyDriver;
        this.legacySubdriver = legacySubdriver;
        this.score = scoreDomain;
        this.npsValues = npsValuesDomain;
        this.scoreOverTime = scoreOverTimeDomain;
        this.participation = participationDomain;
        this.subdrivers = subdrivers;
        this.classification = classificationSource;
        this.setByEmployee = employee;
        this.stories = stories;
    }

    /**
     * Returns true on identity and false for another type. Otherwise it compares each field with
     * Intrinsics.areEqual, where two nulls count as equal, except classification, and stops at the
     * first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngagementDriverDomain)) {
            return false;
        }
        EngagementDriverDomain engagementDriverDomain = (EngagementDriverDomain) obj;
        if (!Intrinsics.areEqual(this.id, engagementDriverDomain.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driverName, engagementDriverDomain.driverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subdriverName, engagementDriverDomain.subdriverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, engagementDriverDomain.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.legacyDriver, engagementDriverDomain.legacyDriver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.legacySubdriver, engagementDriverDomain.legacySubdriver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.score, engagementDriverDomain.score)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.npsValues, engagementDriverDomain.npsValues)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scoreOverTime, engagementDriverDomain.scoreOverTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participation, engagementDriverDomain.participation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subdrivers, engagementDriverDomain.subdrivers)) {
            return false;
        }
        // Classification is compared by reference.
        if (this.classification != engagementDriverDomain.classification) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setByEmployee, engagementDriverDomain.setByEmployee)) {
            return false;
        }
        return Intrinsics.areEqual(this.stories, engagementDriverDomain.stories);
    }

    /**
     * Hashes in this class's equals order: id, driverName, subdriverName, categoryId,
     * legacyDriver, then the nested values. Each step multiplies the running total by 31, and int
     * overflow wraps.
     */
    public int hashCode() {
        int hashCode = ((this.id.hashCode() * 31) + this.driverName.hashCode()) * 31;
        String subdriverName = this.subdriverName;
        int storiesHash = 0;
        int hashCode2 = (((((hashCode + (subdriverName == null ? 0 : subdriverName.hashCode())) * 31) + this.categoryId.hashCode()) * 31) + this.legacyDriver.hashCode()) * 31;
        String legacySubdriver = this.legacySubdriver;
        // A null legacySubdriver, score, npsValues, scoreOverTime or participation each adds 0
        // before the next multiply by 31.
        int hashCode3 = (hashCode2 + (legacySubdriver == null ? 0 : legacySubdriver.hashCode())) * 31;
        ScoreDomain scoreDomain = this.score;
        int hashCode4 = (hashCode3 + (scoreDomain == null ? 0 : scoreDomain.hashCode())) * 31;
        NpsValuesDomain npsValuesDomain = this.npsValues;
        int hashCode5 = (hashCode4 + (npsValuesDomain == null ? 0 : npsValuesDomain.hashCode())) * 31;
        ScoreOverTimeDomain scoreOverTimeDomain = this.scoreOverTime;
        int hashCode6 = (hashCode5 + (scoreOverTimeDomain == null ? 0 : scoreOverTimeDomain.hashCode())) * 31;
        ParticipationDomain participationDomain = this.participation;
        int hashCode7 = (hashCode6 + (participationDomain == null ? 0 : participationDomain.hashCode())) * 31;
        List<EngagementSubdriverDomain> subdrivers = this.subdrivers;
        // Subdrivers are folded in before classification. This order matches equals, so objects
        // that are equal produce the same hash.
        int hashCode8 = (((hashCode7 + (subdrivers == null ? 0 : subdrivers.hashCode())) * 31) + this.classification.hashCode()) * 31;
        Employee employee = this.setByEmployee;
        int hashCode9 = (hashCode8 + (employee == null ? 0 : employee.hashCode())) * 31;
        List<String> stories = this.stories;
        // Stories come last and are added without a trailing multiply. A null list contributes 0.
        if (stories != null) {
            storiesHash = stories.hashCode();
        }
        return hashCode9 + storiesHash;
    }

    /**
     * Lists fields in declaration order inside "EngagementDriverDomain(...)". Null references
     * print as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("EngagementDriverDomain(id=");
        sb.append(this.id);
        sb.append(", driverName=");
        sb.append(this.driverName);
        sb.append(", subdriverName=");
        sb.append((Object) this.subdriverName);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", legacyDriver=");
        sb.append(this.legacyDriver);
        sb.append(", legacySubdriver=");
        sb.append((Object) this.legacySubdriver);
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
        sb.append(", classification=");
        sb.append((Object) this.classification);
        sb.append(", setByEmployee=");
        sb.append((Object) this.setByEmployee);
        sb.append(", stories=");
        sb.append((Object) this.stories);
        sb.append(')');
        return sb.toString();
    }
}
