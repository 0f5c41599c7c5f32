/*
 * Implements the settings actions by running suspend lambdas on a Launcher and reading
 * repositories. logout fires a job that waits for device registration, clears the session and
 * restarts dashboard navigation. get hands back a Deferred SettingsResponse built from the session
 * and two access-right checks. setCanSwitchDashboards waits for the stored value and writes it and
 * restarts navigation only on a change. Failures go through rethrow unchanged, so checked
 * exceptions leave these methods without being declared.
 */
package app.settings;

import login.AuthenticationRepository;

import device.DeviceRepository;

import platform.DashboardNavigator;

import task.Deferred;

import task.Launcher;

import session.Session;

import session.SessionSource;

import rights.AccessRights;

import rights.EmployeeDashboardFeature;

import rights.ManagerOverviewFeature;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsInteractorImpl implements SettingsInteractor {
    public final AuthenticationRepository authenticationRepository;

    public final DeviceRepository deviceRepository;

    public final DashboardNavigator dashboardNavigator;

    public final Launcher worker;

    public final SessionSource sessionRepository;

    public final AccessRights accessRights;

    public final SettingsStateRepository settingsStateRepository;

    public SettingsInteractorImpl(AuthenticationRepository authenticationRepository, DeviceRepository deviceRepository, DashboardNavigator dashboardNavigator, Launcher worker, SessionSource sessionRepository, AccessRights accessRightsEntity, SettingsStateRepository settingsStateRepository) {
        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
        Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
        Intrinsics.checkNotNullParameter(settingsStateRepository, "settingsStateRepository");
        this.authenticationRepository = authenticationRepository;
        this.deviceRepository = deviceRepository;
        this.dashboardNavigator = dashboardNavigator;
        this.worker = worker;
        this.sessionRepository = sessionRepository;
        this.accessRights = accessRightsEntity;
        this.settingsStateRepository = settingsStateRepository;
    }

    @Override
    public void logout() {
        // Hands the logout job to execute; unlike get, nothing is returned to the caller.
        this.worker.execute(new SettingsInteractorImpl.LogoutSuspend(null));
    }

    @Override
    public Deferred<SettingsResponse> get() {
        // The caller receives the Deferred from create and reads the settings from it.
        return this.worker.create(new SettingsInteractorImpl.GetSettingsSuspend(null));
    }

    @Override
    public void setCanSwitchDashboards(boolean value) {
        try {
            // Waits for the stored flag before comparing; awaitWithDefaults supplies the await
            // call's default arguments.
            boolean currentValue = ((Boolean) Deferred.DefaultImpls.awaitWithDefaults(this.settingsStateRepository.getCanSwitchDashboards(), null, 1, null)).booleanValue();
            // Setting the value already stored does nothing, which avoids a needless restart; a
            // new value is saved before the navigator restarts.
            if (currentValue != value) {
                this.settingsStateRepository.setCanSwitchDashboards(value);
                this.dashboardNavigator.restart(false);
            }
        } catch (Throwable thrown) {
            // Whatever the await or the repository throws leaves this method unchanged, whether
            // checked or not.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @DebugMetadata(c = "com.jalvevel.manager.domain.settings.SettingsInteractor$logout$1", f = "SettingsInteractor.kt", l = {}, m = "invokeSuspend")
    final class LogoutSuspend extends SuspendLambda implements Function1<Object, Object> {
        LogoutSuspend(Continuation completion) {
            super(1, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            try {
                ResultKt.throwOnFailure(result);
                // The session is cleared only after the device registration result arrives, and
                // navigation restarts last, after the session is gone.
                Deferred.DefaultImpls.awaitWithDefaults(SettingsInteractorImpl.this.deviceRepository.observeRegistration(), null, 1, null);
                SettingsInteractorImpl.this.authenticationRepository.clearSession();
                DashboardNavigator.DefaultImpls.restartWithDefaults(SettingsInteractorImpl.this.dashboardNavigator, false, 1, null);
                return Unit.INSTANCE;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public Object invoke(Object value) {
            // Builds a fresh lambda around the given continuation and runs its body at once with
            // Unit as the prior result, so throwOnFailure passes. The value returned is Unit
            // whatever the body produces.
            Continuation completion = (Continuation) value;
            LogoutSuspend logout = new LogoutSuspend(completion);
            Unit unit = Unit.INSTANCE;
            logout.invokeSuspend(unit);
            return unit;
        }
    }

    @DebugMetadata(c = "com.jalvevel.manager.domain.settings.SettingsInteractor$get$1", f = "SettingsInteractor.kt", l = {}, m = "invokeSuspend")
    final class GetSettingsSuspend extends SuspendLambda implements Function1<Object, Object> {
        GetSettingsSuspend(Continuation completion) {
            super(1, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            try {
                ResultKt.throwOnFailure(result);
                // The session is awaited first and then each right in turn, so all three awaits
                // finish before the response is built.
                Session session = (Session) Deferred.DefaultImpls.awaitWithDefaults(SettingsInteractorImpl.this.sessionRepository.getSession(), null, 1, null);
                boolean isEmployeeDashboardEnabled = ((Boolean) Deferred.DefaultImpls.awaitWithDefaults(SettingsInteractorImpl.this.accessRights.hasSessionRights(EmployeeDashboardFeature.INSTANCE), null, 1, null)).booleanValue();
                boolean isManagerDashboardEnabled = ((Boolean) Deferred.DefaultImpls.awaitWithDefaults(SettingsInteractorImpl.this.accessRights.hasSessionRights(ManagerOverviewFeature.INSTANCE), null, 1, null)).booleanValue();
                // Switching is offered only when both dashboards are allowed; employee true with
                // manager false gives false.
                boolean canSwitchDashboards = isEmployeeDashboardEnabled && isManagerDashboardEnabled;
                // The employee and the company name both come from the session, and
                // SettingsResponse rejects a null for either.
                return new SettingsResponse(session.employee, session.company.name, canSwitchDashboards);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public Object invoke(Object value) {
            Continuation completion = (Continuation) value;
            // Follows the same pattern as LogoutSuspend.invoke, except that the body's
            // SettingsResponse is returned.
            return (new GetSettingsSuspend(completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
