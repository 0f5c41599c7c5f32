/*
 * Carries the result of one fetch from the source: the page links and the list of context records.
 * The repository maps the records into domain objects and turns the next link into a Page when it
 * is present. Equality, hashing and the text form all cover both fields.
 */
package data.contexts;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;


import app.paging.PageLinks;

/**
 * A data class which is returned by the {@link ContextsSource}.
 * @property pageLinks the links of the pages.
 * @property contexts the contexts.
 */
public final class FetchResponse {
    public final PageLinks pageLinks;
    public final List<ContextData> contexts;

    public FetchResponse(PageLinks pageLinks, List<ContextData> contexts) {
        this.pageLinks = pageLinks;
        this.contexts = contexts;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FetchResponse)) {
            return false;
        }
        FetchResponse fetchResponse = (FetchResponse) other;
        // Uses Intrinsics.areEqual, which counts two nulls as equal, and returns false at the
        // first field that differs.
        if (!Intrinsics.areEqual(this.pageLinks, fetchResponse.pageLinks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contexts, fetchResponse.contexts)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Same fold as a two-field data class: the pageLinks hash times 31, plus the contexts
        // hash.
        return this.contexts.hashCode() + (this.pageLinks.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FetchResponse(pageLinks=");
        sb.append(this.pageLinks);
        sb.append(", contexts=");
        return sb.append(this.contexts).append(')').toString();
    }
}
