/*
 * Backs the screen where the user picks a login method, and runs the SSO login once credentials
 * arrive. SSO is offered only when a company hint was given. loginWithCredentials sets isLoading
 * and calls authInteractor.login with an Sso method. SsoCompletionHandler then completes
 * loginFlowCompletion and tracks the login, while CredentialsResultHandler either goes to the
 * resume step or shows an error dialog with a retry.
 */
package app.auth.flow;

import androidx.databinding.ObservableBoolean;
import app.root.RootEventListener;
import com.jalvevel.manager.R;
import app.common.ContextId;
import app.analytics.Analytics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import login.AuthenticationUseCase;
import login.LoginMethod;
import login.SamlResponse;
import task.Deferred;

public final class SelectMethodStep implements AuthViewModel {
    public static final Companion Companion = new Companion(null);
    public final Deferred<Unit> loginFlowCompletion;
    public final AuthenticationUseCase authInteractor;
    public final RootEventListener dialogPresenter;
    public final AuthStepNavigator navigator;
    public final Analytics analytics;
    public final SsoLoginHelper ssoLoginHelper;

    public final String prefillEmail;
    /**
     * Set to true when an SSO login starts; each handler of that request sets it back to false.
     */
    public final ObservableBoolean isLoading;
    public final ObservableBoolean isSsoAvailable;
    public final String companyHint;

    public final int layoutId;

    public SelectMethodStep(String companyHint, String prefillEmail, AuthenticationUseCase authInteractor, AuthStepNavigator navigator, RootEventListener dialogPresenter, SsoLoginHelper ssoLoginHelper, Analytics analytics, Deferred<Unit> loginFlowCompletion) {
        Intrinsics.checkNotNullParameter(authInteractor, "authInteractor");
        Intrinsics.checkNotNullParameter(dialogPresenter, "dialogPresenter");
        Intrinsics.checkNotNullParameter(ssoLoginHelper, "ssoLoginHelper");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(loginFlowCompletion, "loginFlowCompletion");
        this.companyHint = companyHint;
        this.prefillEmail = prefillEmail;
        this.authInteractor = authInteractor;
        this.navigator = navigator;
        this.dialogPresenter = dialogPresenter;
        this.ssoLoginHelper = ssoLoginHelper;
        this.analytics = analytics;
        this.loginFlowCompletion = loginFlowCompletion;
        this.isLoading = new ObservableBoolean(false);
        // Fixed at construction: a null companyHint leaves SSO unavailable for the life of this
        // step.
        this.isSsoAvailable = new ObservableBoolean(this.companyHint != null);
        this.layoutId = R.layout.authentication_select_method_step;
    }

    /**
     * Static so the handler classes can start the same call. Each call issues a new request,
     * putting the company id and SAML response into LoginMethod.Sso and passing null as the second
     * argument to login.
     */
    public static final void loginWithCredentials(SelectMethodStep step, Pair<ContextId, SamlResponse> pair) {
        step.isLoading.set(true);
        step.authInteractor.login(new LoginMethod.Sso(pair.getFirst(), pair.getSecond()), null).onSuccess(new SsoCompletionHandler(step)).onError(new CredentialsResultHandler(step, pair));
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
