/*
 * Supplies the EnvironmentSwitcher that EnvironmentSwitcherState reads and updates.
 */
package app.environment3;

import app.environment2.EnvironmentSwitcher;

public interface EnvironmentSwitcherInteractorProvider {
    EnvironmentSwitcher getInteractor();
}
