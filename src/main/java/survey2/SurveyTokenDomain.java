/*
 * Immutable wrapper around a non-null survey token string; equality and hash code depend on the
 * token alone, so two instances with the same text are interchangeable.
 */
package survey2;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyTokenDomain {
    public final String token;

    @Override
    public int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public String toString() {
        return "SurveyTokenDomain(token=" + this.token + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyTokenDomain)) {
            return false;
        }
        SurveyTokenDomain other = (SurveyTokenDomain) obj;
        if (!Intrinsics.areEqual(this.token, other.token)) {
            return false;
        }
        return true;
    }

    public SurveyTokenDomain(String token) {
        // A null token is rejected here, so hashCode never needs a null check.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }
}
