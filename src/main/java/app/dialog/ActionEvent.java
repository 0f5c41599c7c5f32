package app.dialog;

/**
 * A state that a ViewSwitcher can show: the key of a StateHolder's map of views.
 */
public interface ActionEvent {
}
