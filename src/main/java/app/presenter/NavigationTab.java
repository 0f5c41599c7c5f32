/*
 * Tabs that can be placed in the ordered set given to buildNavigation.
 */
package app.presenter;

public enum NavigationTab {
    Overview,
    Comments,
    Improve,
    Survey,
    SolbeTec
}
