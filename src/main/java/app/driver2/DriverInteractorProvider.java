/*
 * Makes a DriverInteractorApi bound to the given category id.
 */
package app.driver2;

import app.driver.DriverInteractorApi;

public interface DriverInteractorProvider {
    DriverInteractorApi createInteractor(String categoryId);
}
