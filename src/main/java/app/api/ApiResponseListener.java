package app.api;

/**
 * What the root screen does for the API layer when an answer says the app is outdated.
 */
public interface ApiResponseListener extends AppDeprecatedPresenter {
}
