/*
 * Value object naming a context and a list of categories for a featured-course fetch, with equals,
 * hashCode and toString built from both fields.
 */
package app.course;

import java.util.List;

import app.comments3.ListJoinKt;

import app.filter.Category;

import kotlin.jvm.internal.Intrinsics;

import app.common.ContextId;

public final class FeaturedCourseGetRequest {
    public final List<Category> categories;
    public final ContextId contextId;

    public FeaturedCourseGetRequest(ContextId contextId, List<? extends Category> categories) {
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.contextId = contextId;
        // The list reference is kept as passed, so later changes to that list change equals and
        // hashCode.
        this.categories = (List<Category>) categories;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedCourseGetRequest)) {
            return false;
        }
        FeaturedCourseGetRequest featuredCourseGetRequest = (FeaturedCourseGetRequest) obj;
        return Intrinsics.areEqual(this.contextId, featuredCourseGetRequest.contextId) && Intrinsics.areEqual(this.categories, featuredCourseGetRequest.categories);
    }

    public int hashCode() {
        // The context hash times 31 plus the categories hash; hashes 2 and 5 give 67.
        return this.categories.hashCode() + (this.contextId.hashCode() * 31);
    }

    public String toString() {
        // ListJoinKt.join gets the builder, the categories and ')' to finish the text.
        return ListJoinKt.join(new StringBuilder("FeaturedCourseGetRequest(contextId=").append(this.contextId)
                .append(", categories="), this.categories, ')');
    }
}
