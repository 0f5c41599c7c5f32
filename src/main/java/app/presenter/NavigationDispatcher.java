/*
 * Entry point for building navigation from an ordered set of NavigationTab values.
 */
package app.presenter;

import java.util.LinkedHashSet;

public interface NavigationDispatcher {

    void buildNavigation(LinkedHashSet<NavigationTab> tabs);
}
