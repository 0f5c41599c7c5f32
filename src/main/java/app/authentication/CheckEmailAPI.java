/*
 * Contract for a blocking email lookup that returns a FetchResponse.
 */
package app.authentication;

import app.token.FetchResponse;

public interface CheckEmailAPI {
  public abstract FetchResponse checkEmail(String email);
}
