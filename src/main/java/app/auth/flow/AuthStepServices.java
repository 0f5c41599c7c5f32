/*
 * Bundles the four auth objects that AuthStep.createStep hands to step view models: the
 * authentication use case, the Deferred that completes the login flow, the SSO helper and the
 * scheduler. It behaves as a value type, with equals, hashCode and toString all covering the four
 * fields in the same order.
 */
package app.auth.flow;

import app.dialog.Scheduler;

import kotlin.Unit;

import login.AuthenticationUseCase;

import task.Deferred;

import kotlin.jvm.internal.Intrinsics;

public final class AuthStepServices {

    public final AuthenticationUseCase authInteractor;
    public final Deferred<Unit> loginFlowCompletion;
    public final SsoLoginHelper ssoLoginHelper;
    public final Scheduler taskHandler;

    /**
     * Only authInteractor is null-checked; the other three are stored as given.
     */
    public AuthStepServices(AuthenticationUseCase authenticationUseCase, Deferred<Unit> deferred, SsoLoginHelper ssoLoginHelper, Scheduler scheduler) {
        Intrinsics.checkNotNullParameter(authenticationUseCase, "authInteractor");
        this.authInteractor = authenticationUseCase;
        this.loginFlowCompletion = deferred;
        this.ssoLoginHelper = ssoLoginHelper;
        this.taskHandler = scheduler;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthStepServices)) {
            return false;
        }
        AuthStepServices authStepServices = (AuthStepServices) obj;
        // Compares field by field with null-tolerant equality, so two instances with matching null
        // fields are equal.
        return Intrinsics.areEqual(this.authInteractor, authStepServices.authInteractor) && Intrinsics.areEqual(this.loginFlowCompletion, authStepServices.loginFlowCompletion) && Intrinsics.areEqual(this.ssoLoginHelper, authStepServices.ssoLoginHelper) && Intrinsics.areEqual(this.taskHandler, authStepServices.taskHandler);
    }

    public int hashCode() {
        // Calls hashCode on every field, so unlike equals it needs all four to be non-null. The
        // result is ((a * 31 + b) * 31 + c) * 31 + d over the fields' hashes, in declaration
        // order.
        return this.taskHandler.hashCode() + ((this.ssoLoginHelper.hashCode() + ((this.loginFlowCompletion.hashCode() + (this.authInteractor.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        AuthenticationUseCase authenticationUseCase = this.authInteractor;
        Deferred<Unit> deferred = this.loginFlowCompletion;
        SsoLoginHelper ssoLoginHelper = this.ssoLoginHelper;
        Scheduler scheduler = this.taskHandler;
        StringBuilder sb = new StringBuilder();
        sb.append("AuthStepServices(authInteractor=");
        sb.append(authenticationUseCase);
        sb.append(", loginFlowCompletion=");
        sb.append(deferred);
        sb.append(", ssoLoginHelper=");
        sb.append(ssoLoginHelper);
        sb.append(", taskHandler=");
        sb.append(scheduler);
        sb.append(')');
        return sb.toString();
    }
}
