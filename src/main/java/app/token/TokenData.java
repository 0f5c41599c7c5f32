/*
 * Immutable wrapper around one non-null token string stored as value; equality, hashing and
 * toString depend only on it.
 */
package app.token;

import app.zaltenix.TextBuilderKt;

public final class TokenData {

    public final String toString() {
        return TextBuilderKt.appendAndBuild(new StringBuilder("TokenData(value="), value, ')');
    }

    public TokenData(String token) {

        // The error message names value, not the parameter token. Rejecting null here keeps
        // hashCode free of a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNull(token, "value");
        this.value = token;
    }
    public final String value;

    public int hashCode() {
        return this.value.hashCode();
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TokenData) {
                TokenData other = (TokenData)o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.value, other.value)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
