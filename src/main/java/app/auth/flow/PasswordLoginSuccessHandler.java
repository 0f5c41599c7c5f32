/*
 * Success callback for password login that calls toggle on forgotPasswordVisible, stops loading,
 * records a password LoginEvent and completes loginFlowCompletion with Unit.
 */
package app.auth.flow;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import app.analytics.selection.AuthenticationEvent;

import kotlin.Unit;

import task.Deferred;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordLoginSuccessHandler extends Lambda implements Function1 {
    public final PasswordViewModel viewModel;

    public PasswordLoginSuccessHandler(PasswordViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Unit it = (Unit) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        SharedExtensionsKt.toggle(this.viewModel.forgotPasswordVisible);
        this.viewModel.isLoading.set(false);
        PasswordViewModel passwordViewModel = this.viewModel;
        passwordViewModel.analytics.track(new AuthenticationEvent.LoginEvent(AuthenticationEvent.LoginEvent.LoginMethod.PASSWORD, false));
        Deferred<Unit> deferred = this.viewModel.loginFlowCompletion;
        Unit unit = Unit.INSTANCE;
        // Unlike the failure handler, this does no navigation. Completing the shared Deferred,
        // after the view model and analytics are updated, is the only signal passed out of the
        // screen.
        deferred.set(unit);
        return unit;
    }
}
