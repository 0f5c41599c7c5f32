/*
 * Immutable snapshot handed to callers of the environment switcher: the stored endpoint and
 * pinning flag, plus whether the flag may be changed. Equality, hashing and the text form all
 * cover the three fields, so two snapshots that differ only in the allowed flag are unequal.
 */
package app.environment2;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedEnvironment {
    public final Endpoint endpoint;
    public final boolean isSSLPinningEnabled;
    public final boolean isSSLPinningValueChangeAllowed;

    public SelectedEnvironment(Endpoint endpoint, boolean isSSLPinningEnabled, boolean isSSLPinningValueChangeAllowed) {
        // A null endpoint fails here at construction rather than later in hashCode.
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        this.endpoint = endpoint;
        this.isSSLPinningEnabled = isSSLPinningEnabled;
        this.isSSLPinningValueChangeAllowed = isSSLPinningValueChangeAllowed;
    }

    public Endpoint getEndpoint() {
        return endpoint;
    }

    public boolean isSSLPinningEnabled() {
        return isSSLPinningEnabled;
    }

    public boolean isSSLPinningValueChangeAllowed() {
        return isSSLPinningValueChangeAllowed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectedEnvironment)) {
            return false;
        } else {
            SelectedEnvironment selectedEnvironment = (SelectedEnvironment)other;
            // Endpoint values are enum constants, so reference comparison is exact equality.
            if (this.endpoint != selectedEnvironment.endpoint) {
                return false;
            } else if (this.isSSLPinningEnabled != selectedEnvironment.isSSLPinningEnabled) {
                return false;
            } else {
                return this.isSSLPinningValueChangeAllowed == selectedEnvironment.isSSLPinningValueChangeAllowed;
            }
        }
    }

    @Override
    public int hashCode() {
        // With endpoint hash h, pinning true and allowed false, the result is (h*31+1)*31+0 =
        // 961h+31. Enum hashes are identity-based, so the value can differ between runs and should
        // not be stored.
        return ((this.endpoint.hashCode() * 31 + (this.isSSLPinningEnabled ? 1 : 0)) * 31) + (this.isSSLPinningValueChangeAllowed ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SelectedEnvironment(endpoint=" + this.endpoint + ", isSSLPinningEnabled=" + this.isSSLPinningEnabled + ", isSSLPinningValueChangeAllowed=" + this.isSSLPinningValueChangeAllowed + ')';
    }
}
