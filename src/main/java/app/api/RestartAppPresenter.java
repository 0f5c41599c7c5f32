package app.api;

/**
 * Restarts the root screen (RootEventDispatcher); true also resets the app's state.
 */
public interface RestartAppPresenter {
    void sendToggle(boolean resetAppState);
}
