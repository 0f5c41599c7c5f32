/*
 * Wraps the raw token string returned by the survey token API, with equality, hashing and text
 * form all derived from that one string.
 */
package app.survey.token;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyTokenData {
    public final String token;

    public SurveyTokenData(String token) {
        // A null token fails here, but an empty one passes; the repository rejects empty tokens
        // later.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyTokenData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, ((SurveyTokenData) obj).token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public String toString() {
        return "SurveyTokenData(token=" + this.token + ')';
    }
}
