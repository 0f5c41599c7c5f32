/*
 * Creates the interactor for one driver identifier; the presenter calls it once while it is being
 * constructed.
 */
package driver.improve;

import improve.domain.ImproveDriverInteractorContract;

public interface ImproveDriverProvider {

  ImproveDriverInteractorContract createInteractor(String legacyDriver);
}
