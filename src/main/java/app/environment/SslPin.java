/*
 * Wraps one pinned public-key hash string, with equality and hashing based on that string alone.
 */
package app.environment;

import kotlin.jvm.internal.Intrinsics;

public final class SslPin {
    public final String hash;

    public SslPin(String hash) {
        this.hash = hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SslPin))
            return false;
        SslPin sslPin = (SslPin) other;
        if (!Intrinsics.areEqual(this.hash, sslPin.hash))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when hash is null, although equals tolerates null through
        // Intrinsics.areEqual.
        return this.hash.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Printed as SSLPublicKeyHash, not SslPin.
        sb.append("SSLPublicKeyHash(value=");
        sb.append(this.hash);
        sb.append(')');
        return sb.toString();
    }
}
