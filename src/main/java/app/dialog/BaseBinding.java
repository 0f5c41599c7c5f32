package app.dialog;

/**
 * A presenter whose screen a ViewSwitcher shows through its state holder.
 */
public interface BaseBinding {
    StateHolder getViewState();
}
