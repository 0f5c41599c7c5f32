/*
 * Clears the session tied to the given token and returns nothing.
 */
package app.token;

public interface SessionApi {
    public void clearSession(String token);
}
