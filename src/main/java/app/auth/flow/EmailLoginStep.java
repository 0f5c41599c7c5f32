/*
 * Holds the observable state the email layout binds to and drives it through the server check.
 * Each edit of email recomputes emailValid and clears errorMessage. submit sets loading and calls
 * check; onChecked or showError clears loading again. The SSO branch passes the browser's
 * credentials to login and completes loginFlowCompletion on success. The other branches move the
 * shared navigator to the next step.
 */
package app.auth.flow;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import app.core.ErrorMessageProvider;
import app.dialog.SpannedText;
import app.dialog.StringResolver;
import app.root.RootEventListener;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import core.ErrorType;
import java.util.Collections;
import kotlin.Unit;
import login.AuthenticationException;
import login.AuthenticationUseCase;
import login.EmailCheck;
import login.LoginMethod;
import login.UnknownEmailException;
import task.Deferred;
import task.TranslatedException;

/**
 * First step of the login flow: the user enters an email, which the server checks. A company that
 * requires SSO signs in through the browser at once; any other known email goes on to the choice of
 * login method.
 */
public final class EmailLoginStep implements AuthViewModel {
    public final AuthenticationUseCase authInteractor;
    public final AuthStepNavigator navigator;
    public final ErrorMessageProvider stringResourceMapper;
    public final StringResolver stringResResolver;
    public final RootEventListener dialogPresenter;
    public final SsoLoginHelper ssoLoginHelper;
    public final Deferred<Unit> loginFlowCompletion;
    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableBoolean emailValid = new ObservableBoolean(false);
    public final ObservableBoolean emailErrorVisible = new ObservableBoolean();
    public final ObservableField<String> errorMessage = new ObservableField<>();
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final SpannedText title;
    /**
     * The layout this step is bound to, handed to the step pager through getLayoutId.
     */
    public final int layoutId = R.layout.authentication_email_step;

    public EmailLoginStep(AuthenticationUseCase authInteractor, AuthStepNavigator navigator, ErrorMessageProvider stringResourceMapper, StringResolver stringResResolver, RootEventListener dialogPresenter, SsoLoginHelper ssoLoginHelper, Deferred<Unit> loginFlowCompletion) {
        this.authInteractor = authInteractor;
        this.navigator = navigator;
        this.stringResourceMapper = stringResourceMapper;
        this.stringResResolver = stringResResolver;
        this.dialogPresenter = dialogPresenter;
        this.ssoLoginHelper = ssoLoginHelper;
        this.loginFlowCompletion = loginFlowCompletion;
        this.title = new SpannedText(stringResResolver.getString(R.string.login_email_title), Collections.emptyList());
        // A value is valid once its trimmed text is non-empty: "  a " is valid, "   " is not.
        // Every edit also wipes a stale error.
        SharedExtensionsKt.addCallback(this.email, field -> {
            emailValid.set(!trimmedEmail().isEmpty());
            errorMessage.set(null);
            return Unit.INSTANCE;
        });
        // An email saved by "log out and continue" is filled in; without one there is nothing to do.
        authInteractor.getPresetLoginEmail().onSuccess(preset -> {
            email.set(preset);
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * A null field reads as empty, and surrounding spaces are dropped both for validation and for
     * the address sent to the server.
     */
    private String trimmedEmail() {
        String value = email.get();
        return value == null ? "" : value.trim();
    }

    /**
     * Empty input only sets a message and never reaches the server. That check comes first, so a
     * blank submit shows the message even while a check is pending.
     */
    public final void submit() {
        String address = trimmedEmail();
        if (address.isEmpty()) {
            errorMessage.set(stringResResolver.getString(R.string.login_email_empty));
            return;
        }
        // While a check or an SSO login is running, further taps are dropped.
        if (loading.get()) {
            return;
        }
        loading.set(true);
        SharedExtensionsKt.toggle(emailErrorVisible);
        // The trimmed address is captured here, so later edits do not change what onChecked passes
        // on.
        authInteractor.check(address).onSuccess(check -> {
            onChecked(address, check);
            return Unit.INSTANCE;
        }).onError(error -> {
            // An unknown email gets its own message. Other errors use their translated text, which
            // showError replaces with the generic message when it is null.
            showError(error instanceof UnknownEmailException ? stringResourceMapper.getMessage(ErrorType.email_unknown) : error.getTranslatedErrorMessage());
            return Unit.INSTANCE;
        });
    }

    private void onChecked(String address, EmailCheck check) {
        loading.set(false);
        // SSO starts only when it is required and a URL came back. A required SSO without a URL
        // falls through to the method choice, which then gets a null URL.
        if (check.ssoRequired && check.ssoUrl != null) {
            ssoLoginHelper.startSsoLogin(check.ssoUrl, credentials -> {
                // loading is set again for the login that follows the browser round trip, because
                // onChecked cleared it.
                loading.set(true);
                authInteractor.login(new LoginMethod.Sso(credentials.getFirst(), credentials.getSecond()), null).onSuccess(done -> {
                    loading.set(false);
                    loginFlowCompletion.set(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }).onError(error -> {
                    // An authentication failure releases loading itself and goes to ResumeStep.
                    // Any other error stays on this step with a message under the field.
                    if (error instanceof AuthenticationException) {
                        loading.set(false);
                        navigator.navigateTo(AuthStep.ResumeStep.INSTANCE);
                    } else {
                        showError(error.getTranslatedErrorMessage());
                    }
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
        } else {
            navigator.navigateTo(new AuthStep.SelectMethodStep(check.ssoUrl, address));
        }
    }

    /**
     * Both message-showing error paths pass through here, so loading is released before the text
     * appears.
     */
    private void showError(String message) {
        loading.set(false);
        errorMessage.set(message != null ? message : stringResourceMapper.getMessage(ErrorType.something_went_wrong_mind_trying_again));
    }
}
