/*
 * Source of a FilterInteractor, passed per event or taken from the app component.
 */
package app.filter2;

import app.filter.FilterInteractor;

public interface FilterInteractorProvider {
  FilterInteractor getInteractor();
}
