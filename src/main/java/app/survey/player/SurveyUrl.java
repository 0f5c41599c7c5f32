/*
 * Value wrapper for a resolved survey address, compared and hashed by its string.
 */
package app.survey.player;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyUrl {
    public final String url;

    public SurveyUrl(String url) {
        // Rejecting null here keeps hashCode below from failing.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SurveyUrl)) {
            return false;
        } else {
            SurveyUrl interactorGetResponse = (SurveyUrl)other;
            // areEqual compares the two strings by content, not by reference.
            return Intrinsics.areEqual(this.url, interactorGetResponse.url);
        }
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "InteractorGetResponse(url=" + this.url + ')';
    }
}
