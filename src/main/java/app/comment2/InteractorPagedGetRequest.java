/*
 * Carries the page a caller asks for in a paged comment request; equals, hashCode and toString
 * work on that one field.
 */
package app.comment2;

import app.common.Page;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InteractorPagedGetRequest {
    public final Page requestedPage;

    public InteractorPagedGetRequest(Page requestedPage) {
        this.requestedPage = requestedPage;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InteractorPagedGetRequest)) {
            return false;
        } else {
            InteractorPagedGetRequest that = (InteractorPagedGetRequest) other;
            // Intrinsics.areEqual makes two requests with null pages equal.
            return Intrinsics.areEqual(this.requestedPage, that.requestedPage);
        }
    }

    public int hashCode() {
        // Equal pages give equal hashes, which keeps hashCode consistent with equals.
        return this.requestedPage.hashCode();
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InteractorPagedGetRequest(requestedPage=").append(this.requestedPage).append(')');
        return builder.toString();
    }
}
