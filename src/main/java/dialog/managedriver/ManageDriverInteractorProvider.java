/*
 * Factory that builds a driver interactor from a category id and the two legacy driver
 * identifiers.
 */
package dialog.managedriver;

import app.interactor.DriverInteractor;

public interface ManageDriverInteractorProvider {
    DriverInteractor createInteractor(String categoryId, String legacyDriver, String legacySubdriver);
}
