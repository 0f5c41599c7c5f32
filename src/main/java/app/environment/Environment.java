/*
 * Pairs a protocol with a host configuration and gives the pair value-style equality, hashing and
 * text.
 */
package app.environment;

import kotlin.jvm.internal.Intrinsics;

public final class Environment {
    public final Protocol protocol;
    public final EnvironmentConfig host;

    public Environment(Protocol protocol, EnvironmentConfig host) {
        this.protocol = protocol;
        this.host = host;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Environment))
            return false;
        Environment environment = (Environment) other;
        // Protocol and EnvironmentConfig do not override equals, so these checks compare identity;
        // two separately built Production configs with the same pins give unequal environments.
        if (!Intrinsics.areEqual(this.protocol, environment.protocol))
            return false;
        if (!Intrinsics.areEqual(this.host, environment.host))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the parts as protocol hash times 31 plus host hash, using the same fields that
        // equals compares.
        return (this.protocol.hashCode() * 31) + this.host.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Environment(protocol=");
        sb.append(this.protocol);
        sb.append(", host=");
        sb.append(this.host);
        sb.append(')');
        return sb.toString();
    }
}
