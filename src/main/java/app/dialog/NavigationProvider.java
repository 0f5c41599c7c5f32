/*
 * Gives access to a StateHolder, which ConfirmDialogKt sets to DismissRequest.
 */
package app.dialog;

public interface NavigationProvider {
    StateHolder getNavigation();
}
