/*
 * Immutable survey response with a required id and an open flag, offering value equality, hashing,
 * copying, and both component and getter accessors.
 */
package survey;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyResponseDomain {
    public final String id;
    /**
     * SurveyInteractor uses the first response that has this flag set.
     */
    public final boolean isOpen;

    public SurveyResponseDomain(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
        this.isOpen = z;
    }

    /**
     * Bit 1 keeps this id and bit 2 keeps this isOpen flag; for example, i = 2 with z = true still
     * copies the current flag.
     */
    public static /* synthetic */ SurveyResponseDomain copy$default(SurveyResponseDomain surveyResponseDomain, String str, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            str = surveyResponseDomain.id;
        }
        if ((i & 2) != 0) {
            z = surveyResponseDomain.isOpen;
        }
        return surveyResponseDomain.copy(str, z);
    }

    public final String component1() {
        return this.id;
    }

    public final boolean component2() {
        return this.isOpen;
    }

    public final SurveyResponseDomain copy(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "id");
        return new SurveyResponseDomain(str, z);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyResponseDomain)) {
            return false;
        }
        SurveyResponseDomain surveyResponseDomain = (SurveyResponseDomain) obj;
        return Intrinsics.areEqual((Object) this.id, (Object) surveyResponseDomain.id) && this.isOpen == surveyResponseDomain.isOpen;
    }

    /**
     * Returns the same value as component1 and the field; the getters mirror the components.
     */
    public final String getId() {
        return this.id;
    }

    public int hashCode() {
        // Example: id "a" hashes to 97, so an open response gives 97 * 31 + 1 = 3008.
        return (this.id.hashCode() * 31) + (this.isOpen ? 1 : 0);
    }

    public final boolean isOpen() {
        return this.isOpen;
    }

    public String toString() {
        return "SurveyResponseDomain(id=" + this.id + ", isOpen=" + this.isOpen + ')';
    }
}
