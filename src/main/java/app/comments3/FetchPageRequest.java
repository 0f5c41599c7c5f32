package app.comments3;

import kotlin.jvm.internal.Intrinsics;

public final class FetchPageRequest {

    public final String nextPageUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FetchPageRequest)) return false;
        FetchPageRequest other = (FetchPageRequest) o;
        return Intrinsics.areEqual(nextPageUrl, other.nextPageUrl);
    }

    @Override
    public int hashCode() {
        return nextPageUrl.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("FetchPageRequest(nextPageUrl=").append(nextPageUrl).append(')').toString();
    }

    public FetchPageRequest(String nextPageUrl) {
        Intrinsics.checkNotNullParameter(nextPageUrl, "nextPageUrl");
        this.nextPageUrl = nextPageUrl;
    }
}
