package app.api;

/**
 * What the root screen does for the API layer when a request has to start the app over.
 */
public interface ApiRequestListener extends RestartAppPresenter {
}
