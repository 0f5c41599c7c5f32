package app.environment2;

import data.Repository;
import task.Deferred;

/**
 * Storage for the selected endpoint and the SSL pinning flag.
 */
public interface EnvironmentSwitcherRepository extends Repository {
    Deferred<SelectedEnvironmentDomain> getSelectedEnvironment();

    void saveSelectedEnvironment(SelectedEnvironmentDomain selectedEnvironmentDomain);

    /** Forgets the saved selection, so the default environment applies again. */
    void resetState();
}
