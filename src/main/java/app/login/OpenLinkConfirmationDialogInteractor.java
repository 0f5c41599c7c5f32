/*
 * Logs the user out and restarts login with a given email by running one suspendable task on the
 * Launcher. The task saves the email, waits for the device registration, clears the session and
 * restarts through the navigator, in that order. Any failure is rethrown unchanged.
 */
package app.login;

import device.DeviceRepository;
import platform.DashboardNavigator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import login.AuthenticationRepository;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import task.Deferred;
import task.Launcher;

public final class OpenLinkConfirmationDialogInteractor implements LogoutAndLoginInteractor {
    @NotNull
    public final Launcher worker;
    @NotNull
    public final AuthenticationRepository authenticationRepository;
    @NotNull
    public final DeviceRepository deviceRepository;
    @NotNull
    public final DashboardNavigator navigator;

    public OpenLinkConfirmationDialogInteractor(@NotNull Launcher worker,
            @NotNull AuthenticationRepository authenticationRepository,
            @NotNull DeviceRepository deviceRepository,
            @NotNull DashboardNavigator navigator) {
        // The navigator is stored without a null check, unlike the other three arguments.
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
        Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
        this.worker = worker;
        this.authenticationRepository = authenticationRepository;
        this.deviceRepository = deviceRepository;
        this.navigator = navigator;
    }

    @Override
    public void logoutAndStartLoginWithEmail(final String email) {
        // Saves the e-mail, waits for the device registration, clears the session and navigates back
        final class LogoutAndLoginLambda extends SuspendLambda implements Function1<Object, Object> {
            LogoutAndLoginLambda(@Nullable Continuation<? super LogoutAndLoginLambda> completion) {
                super(1, (Continuation) completion);
            }

            /**
             * Casting to the type parameter lets any Throwable, checked ones included, be thrown
             * without wrapping. The declared return type lets callers write throw rethrow(...).
             */
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    // A failed incoming result is thrown before any step runs, so nothing is saved
                    // or cleared.
                    ResultKt.throwOnFailure(result);
                    authenticationRepository.saveEmail(email);
                    // The registration wait comes before clearing the session, so the session
                    // stays in place while waiting. Mask 1 selects the default for the first
                    // optional argument.
                    Deferred.DefaultImpls.awaitWithDefaults(deviceRepository.observeRegistration(), null, 1, null);
                    authenticationRepository.clearSession();
                    // The restart comes last, after the session has been cleared.
                    navigator.restart(true);
                    return Unit.INSTANCE;
                } catch (Throwable throwable) {
                    throw this.rethrow(throwable);
                }
            }

            @Override
            public Object invoke(Object completion) {
                LogoutAndLoginLambda lambda = new LogoutAndLoginLambda((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
        // The lambda is created with no completion and handed to the launcher to run.
        this.worker.execute(new LogoutAndLoginLambda(null));
    }
}
