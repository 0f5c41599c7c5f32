/*
 * Immutable pair of the current employee's first name and the id of the first open survey
 * response, with value equality, hashing and copying.
 */
package survey;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyInfo {
    public final String firstName;
    /**
     * Null when no response is open, as SurveyInteractor builds it.
     */
    public final String surveyId;

    public SurveyInfo(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "firstName");
        this.firstName = str;
        this.surveyId = str2;
    }

    /**
     * Bit 1 keeps this firstName and bit 2 keeps this surveyId; for example, i = 2 takes the new
     * first name with the old id.
     */
    public static /* synthetic */ SurveyInfo copy$default(SurveyInfo surveyInfo, String str, String str2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = surveyInfo.firstName;
        }
        if ((i & 2) != 0) {
            str2 = surveyInfo.surveyId;
        }
        return surveyInfo.copy(str, str2);
    }

    /**
     * Positional accessors in constructor order.
     */
    public final String component1() {
        return this.firstName;
    }

    public final String component2() {
        return this.surveyId;
    }

    public final SurveyInfo copy(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "firstName");
        return new SurveyInfo(str, str2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyInfo)) {
            return false;
        }
        SurveyInfo surveyInfo = (SurveyInfo) obj;
        return Intrinsics.areEqual((Object) this.firstName, (Object) surveyInfo.firstName) && Intrinsics.areEqual((Object) this.surveyId, (Object) surveyInfo.surveyId);
    }

    /**
     * firstName is hashed without a null test because the constructor rejects null, and a null
     * surveyId adds 0. Example: "A" hashes to 65, so with no id the result is 65 * 31 = 2015.
     */
    public int hashCode() {
        int hashCode = this.firstName.hashCode() * 31;
        String str = this.surveyId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InteractorGetResponse(firstName=");
        sb.append(this.firstName);
        sb.append(", surveyId=");
        sb.append(this.surveyId);
        sb.append(')');
        return sb.toString();
    }
}
