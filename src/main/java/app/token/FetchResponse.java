/*
 * Immutable result of fetchInfo holding two flags, whether the email is valid and whether SSO is
 * required, plus an SSO URL that may be null. equals, hashCode and toString all use these three
 * fields, so two responses with the same values are equal and hash alike.
 */
package app.token;

import app.zaltenix.TextBuilderKt;

public final class FetchResponse {

    public String toString() {
        // The printed label is ssoURL, while the field is named ssoUrl.
        return TextBuilderKt.appendAndBuild(new StringBuilder("FetchResponse(isEmailValid=").append(isEmailValid).append(", ssoRequired=")
                .append(ssoRequired).append(", ssoURL="), ssoUrl, ')');
    }

    public FetchResponse(boolean isEmailValid, boolean ssoRequired, String ssoUrl) {
        this.isEmailValid = isEmailValid;
        this.ssoRequired = ssoRequired;
        this.ssoUrl = ssoUrl;
    }

    public final boolean isEmailValid;

    public final boolean ssoRequired;

    public final String ssoUrl;

    public int hashCode() {
        // Booleans count as 1 or 0. For true, false and a null URL the hash is (1*31+0)*31+0 =
        // 961.
        int result = isEmailValid ? 1 : 0;
        result = result * 31 + (ssoRequired ? 1 : 0);
        // A null URL adds 0, which keeps this in step with equals, where two null URLs match.
        result = result * 31 + (ssoUrl != null ? ssoUrl.hashCode() : 0);
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FetchResponse)) return false;
        FetchResponse other = (FetchResponse) o;
        return isEmailValid == other.isEmailValid &&
                ssoRequired == other.ssoRequired &&
                kotlin.jvm.internal.Intrinsics.areEqual(ssoUrl, other.ssoUrl);
    }
}
