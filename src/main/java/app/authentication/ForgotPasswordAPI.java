/*
 * Contract for a blocking request that starts a password reset for an email.
 */
package app.authentication;

public interface ForgotPasswordAPI {

  public abstract void resetPassword(String email);
}
