/*
 * Value wrapper around a SAML response string, compared, hashed and printed by that string.
 */
package login;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helper to unify SAMLResponse under different layers
 *
 * @param value the given SAMLResponse
 */
public final class SamlResponse {
    public final String value;

    public SamlResponse(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SAMLResponse(value=" + this.value + ')';
    }

    @Override
    public int hashCode() {
        // Calls a method on value, so hashing throws NullPointerException when the constructor
        // received null; equals and toString accept null.
        return this.value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SamlResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((SamlResponse) obj).value);
    }
}
