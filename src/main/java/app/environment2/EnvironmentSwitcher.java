/*
 * Contract for reading the current environment asynchronously and for changing its pinning flag or
 * endpoint.
 */
package app.environment2;

import task.Deferred;

public interface EnvironmentSwitcher {
    Deferred<SelectedEnvironment> getEnvironment();

    void enableSSLPinning(boolean enable);

    void setEndpoint(Endpoint endpoint);
}
