/*
 * Immutable wrapper around the list of survey responses that SurveyInteractor scans, with value
 * equality, hashing and copying.
 */
package survey;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyResponsesDomain {
    /**
     * Order matters, because SurveyInteractor picks the first open entry in this order.
     */
    public final List<SurveyResponseDomain> responses;

    public SurveyResponsesDomain(List<SurveyResponseDomain> list) {
        this.responses = list;
    }

    /**
     * Bit 1 keeps this list; with bit 1 clear, the passed list is used even if it is null.
     */
    public static /* synthetic */ SurveyResponsesDomain copy$default(SurveyResponsesDomain surveyResponsesDomain, List<SurveyResponseDomain> list, int i, Object obj) {
        if ((i & 1) != 0) {
            list = surveyResponsesDomain.responses;
        }
        return surveyResponsesDomain.copy(list);
    }

    public final List<SurveyResponseDomain> component1() {
        return this.responses;
    }

    public final SurveyResponsesDomain copy(List<SurveyResponseDomain> list) {
        return new SurveyResponsesDomain(list);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal when both hold equal lists, as judged by the lists' own equals.
        return (obj instanceof SurveyResponsesDomain) && Intrinsics.areEqual((Object) this.responses, (Object) ((SurveyResponsesDomain) obj).responses);
    }

    public final List<SurveyResponseDomain> getResponses() {
        return this.responses;
    }

    public int hashCode() {
        // Delegates to the list, so equal lists give equal hashes, which matches equals.
        return this.responses.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SurveyResponsesDomain(responses=");
        sb.append(this.responses);
        sb.append(')');
        return sb.toString();
    }
}
