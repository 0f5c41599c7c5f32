/*
 * Immutable result of one driver load: the optional sorted micro courses, the other resources and
 * an optional company block. Equality and hashing treat every field as nullable, so two responses
 * whose fields are all null are equal.
 */
package improve.domain;

import kotlin.jvm.internal.Intrinsics;

import resource.ImproveResource;

import java.util.List;

public final class InteractorGetResponse {
    public final ImproveCompanyResources companyResources;
    /**
     * Null when course access is denied or no courses were found.
     */
    public final List<ImproveResource> microCourses;
    public final List<ImproveResource> otherResources;

    public InteractorGetResponse(List<ImproveResource> microCourses, List<ImproveResource> otherResources, ImproveCompanyResources companyResources) {
        this.microCourses = microCourses;
        this.otherResources = otherResources;
        this.companyResources = companyResources;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof InteractorGetResponse)) {
            return false;
        } else {
            InteractorGetResponse interactorGetResponse = (InteractorGetResponse) obj;
            // Fields are compared in constructor order, stopping at the first mismatch; areEqual
            // treats two nulls as equal.
            if (!Intrinsics.areEqual(this.microCourses, interactorGetResponse.microCourses)) {
                return false;
            } else if (!Intrinsics.areEqual(this.otherResources, interactorGetResponse.otherResources)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.companyResources, interactorGetResponse.companyResources);
            }
        }
    }

    @Override
    public int hashCode() {
        List<ImproveResource> list = this.microCourses;
        int i = 0;
        // A null field adds 0 to the hash. For example, null microCourses, an otherResources hash
        // of 3 and a companyResources hash of 4 give (0 * 31 + 3) * 31 + 4 = 97.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<ImproveResource> list2 = this.otherResources;
        int hashCode2 = (hashCode + (list2 == null ? 0 : list2.hashCode())) * 31;
        ImproveCompanyResources improveCompanyResources = this.companyResources;
        if (improveCompanyResources != null) {
            i = improveCompanyResources.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "InteractorGetResponse(microCourses=" + this.microCourses + ", otherResources=" + this.otherResources + ", companyResources=" + this.companyResources + ')';
    }
}
