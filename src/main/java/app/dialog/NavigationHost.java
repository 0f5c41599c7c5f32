/*
 * A NavigationProvider with no members of its own; ConfirmDialogKt takes it.
 */
package app.dialog;

public interface NavigationHost extends NavigationProvider {
}
