/*
 * Persisted part of an environment selection, an endpoint and a pinning flag, as the repository
 * loads and saves it. Its fields are final, so changes are made by building copies through
 * copy$default. Equality and hashing use both fields.
 */
package app.environment2;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedEnvironmentDomain {
    public final Endpoint endpoint;
    public final boolean isSSLPinningEnabled;

    public SelectedEnvironmentDomain(Endpoint endpoint, boolean isSSLPinningEnabled) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        this.endpoint = endpoint;
        this.isSSLPinningEnabled = isSSLPinningEnabled;
    }

    // Bits of mask select which values are taken from $this instead of the arguments.
    public static SelectedEnvironmentDomain copy$default(SelectedEnvironmentDomain $this, Endpoint endpoint, boolean isSSLPinningEnabled, int mask$iv) {
        // Bit value 1 keeps the endpoint: copy$default(stored, null, true, 1) yields
        // stored.endpoint with pinning true.
        if ((mask$iv & 1) != 0) {
            endpoint = $this.endpoint;
        }

        // Bit value 2 keeps the flag; a mask of 3 would return a copy equal to $this.
        if ((mask$iv & 2) != 0) {
            isSSLPinningEnabled = $this.isSSLPinningEnabled;
        }

        // Rejects a null endpoint, as happens when a null argument arrives with bit 1 clear.
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        return new SelectedEnvironmentDomain(endpoint, isSSLPinningEnabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectedEnvironmentDomain)) {
            return false;
        } else {
            SelectedEnvironmentDomain selectedEnvironmentDomain = (SelectedEnvironmentDomain)other;
            if (this.endpoint != selectedEnvironmentDomain.endpoint) {
                return false;
            } else {
                return this.isSSLPinningEnabled == selectedEnvironmentDomain.isSSLPinningEnabled;
            }
        }
    }

    @Override
    public int hashCode() {
        // For endpoint hash h and pinning true, this gives h*31+1; with pinning false it gives
        // h*31.
        return this.endpoint.hashCode() * 31 + (this.isSSLPinningEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SelectedEnvironmentDomain(endpoint=" + this.endpoint + ", isSSLPinningEnabled=" + this.isSSLPinningEnabled + ')';
    }
}
