/*
 * Receives the ordered tab set once the main-thread dispatcher's task runs.
 */
package app.presenter;

import java.util.LinkedHashSet;

public interface NavigationPresenter {

    void buildNavigation(LinkedHashSet<NavigationTab> tabs);
}
