/*
 * Pairs a backend endpoint with a pinning flag and compares field by field. The repository stores
 * it, and EnvironmentUtils turns it into an Environment.
 */
package app.environment;

public final class SelectedEnvironmentData {
    public final Endpoint endpoint;
    public final boolean sslPinningEnabled;

    public SelectedEnvironmentData(Endpoint endpoint, boolean sslPinningEnabled) {
        this.endpoint = endpoint;
        this.sslPinningEnabled = sslPinningEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SelectedEnvironmentData))
            return false;

        SelectedEnvironmentData selectedEnvironmentData = (SelectedEnvironmentData) other;

        // Enum constants are singletons, so reference comparison is enough here.
        if (this.endpoint != selectedEnvironmentData.endpoint)
            return false;
        if (this.sslPinningEnabled != selectedEnvironmentData.sslPinningEnabled)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the endpoint hash times 31, plus 1 when pinning is on and 0 when it is off,
        // so the same endpoint with and without pinning differs by exactly 1.
        int result = this.endpoint.hashCode() * 31;

        boolean isSSLPinningEnabled = this.sslPinningEnabled;
        int b = isSSLPinningEnabled ? 1 : 0;

        if (isSSLPinningEnabled)
            b = 1;

        return result + b;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SelectedEnvironmentData(endpoint=");
        sb.append(this.endpoint);
        sb.append(", isSSLPinningEnabled=");
        // The text labels this field isSSLPinningEnabled, although the field is named
        // sslPinningEnabled.
        sb.append(this.sslPinningEnabled);
        sb.append(')');
        return sb.toString();
    }
}
