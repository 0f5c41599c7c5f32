package app.api;

/**
 * What the API services are built with to reach the server (the app's ApiClient). They hand it
 * on to BaseRepository, which gets the API from it.
 */
public interface ApiProvider {
}
