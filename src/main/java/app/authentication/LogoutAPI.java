/*
 * Contract for a blocking logout call that sends the given token to the API.
 */
package app.authentication;

public interface LogoutAPI {

  void logout(String token);
}
