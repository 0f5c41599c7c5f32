/*
 * Immutable value holding the category id for a comments-tabs build. Equality, hash and text form
 * all depend on that one id, so two requests for "x" are equal and hash alike.
 */
package app.comments.driver;

import kotlin.jvm.internal.Intrinsics;

public final class BuildRequest {
    public final String categoryId;

    public BuildRequest(String categoryId) {
        // Rejects null up front, so hashCode and equals never meet a null id.
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.categoryId = categoryId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BuildRequest)) {
            return false;
        }
        BuildRequest request = (BuildRequest)other;
        if (!Intrinsics.areEqual(this.categoryId, request.categoryId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.categoryId.hashCode();
    }

    public String toString() {
        return "BuildRequest(categoryId=" + this.categoryId + ')';
    }
}
