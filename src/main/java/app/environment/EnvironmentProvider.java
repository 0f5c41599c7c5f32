/*
 * Exposes the chosen backend and pinning flag as a deferred result.
 */
package app.environment;

import task.Deferred;

public interface EnvironmentProvider {
    Deferred<SelectedEnvironmentData> getEnvironmentData();
}
