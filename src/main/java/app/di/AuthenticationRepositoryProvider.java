/*
 * Builds a new AuthenticationInteractor on each getAuthInteractor call from the repository given
 * at construction and a launcher fetched from workerFactory. Both dependencies are held directly,
 * not through Lazy, and both are null-checked up front, so a missing one fails when the provider
 * is built rather than when an interactor is requested.
 */
package app.di;

import app.auth.flow.AuthInteractorProvider;
import login.AuthenticationInteractor;
import login.AuthenticationRepository;
import login.AuthenticationUseCase;
import kotlin.jvm.internal.Intrinsics;
import task.TaskFactory;

public final class AuthenticationRepositoryProvider implements AuthInteractorProvider {
    public final AuthenticationRepository authenticationRepository;
    public final TaskFactory workerFactory;

    public AuthenticationRepositoryProvider(AuthenticationRepository authenticationRepository, TaskFactory workerFactory) {
        Intrinsics.checkNotNull(authenticationRepository, "authenticationRepository");
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        this.authenticationRepository = authenticationRepository;
        this.workerFactory = workerFactory;
    }

    @Override
    public AuthenticationUseCase getAuthInteractor() {
        // The key passed to getNamed is the class's simple name, "AuthenticationInteractor", so
        // renaming that class changes which worker is asked for.
        return new AuthenticationInteractor(workerFactory.getNamed(AuthenticationInteractor.class.getSimpleName()), authenticationRepository);
    }
}
