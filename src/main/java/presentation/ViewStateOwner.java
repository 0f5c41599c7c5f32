package presentation;

import app.dialog.StateHolder;

/**
 * A presenter whose screen a ViewSwitcher shows through its state holder.
 */
public interface ViewStateOwner {
    StateHolder getViewState();
}
