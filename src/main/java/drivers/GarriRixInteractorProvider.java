/*
 * Creates the GarriRixInput that a view model loads from, keyed by a category id.
 */
package drivers;

import garririx.GarriRixInput;

public interface GarriRixInteractorProvider {

    GarriRixInput createInteractor(String categoryId);
}
