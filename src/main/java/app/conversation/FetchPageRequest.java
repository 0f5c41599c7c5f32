/*
 * Request for a later conversation page. It carries the next-page URL that loadPage takes from
 * Page.value. equals uses Objects.equals, but hashCode calls nextPageUrl.hashCode(), so the URL
 * must be non-null before the object is hashed.
 */
package app.conversation;

import java.util.Objects;

public final class FetchPageRequest {
    public final String nextPageUrl;

    public FetchPageRequest(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchPageRequest)) {
            return false;
        }
        FetchPageRequest that = (FetchPageRequest) o;
        return Objects.equals(nextPageUrl, that.nextPageUrl);
    }

    @Override
    public int hashCode() {
        return nextPageUrl.hashCode();
    }

    @Override
    public String toString() {
        return "FetchPageRequest(nextPageUrl=" + nextPageUrl + ")";
    }
}
