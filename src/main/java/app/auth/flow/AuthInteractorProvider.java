/*
 * Supplies the AuthenticationUseCase that the login steps call into.
 */
package app.auth.flow;

import login.AuthenticationUseCase;

public interface AuthInteractorProvider {
    AuthenticationUseCase getAuthInteractor();
}
