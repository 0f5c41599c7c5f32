/*
 * Receives the loaded course's imageBackgroundColorHex value through showTitle after each
 * successful load.
 */
package app.prinotix;

public interface PrinoTixView {
    void showTitle(String value);
}
