package app.api;

import task.Deferred;

/**
 * What the API services are built with to reach the server (the app's ApiClient). They hand it
 * on to BaseRepository, which gets the API from it.
 */
public interface ApiProvider {
    /** The REST client for the selected environment. */
    Deferred<ApiService> get();
}
