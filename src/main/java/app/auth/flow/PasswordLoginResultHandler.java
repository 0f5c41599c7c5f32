/*
 * Handles a failed password login according to the error's type. A ValidationException leads to
 * company selection, using its errors as the company list. An AuthenticationException leads to
 * ResumeStep. Any other error clears the password and shows a message. The first two cases also
 * call toggle on forgotPasswordVisible, stop loading and record a password LoginEvent.
 */
package app.auth.flow;

import androidx.databinding.ObservableField;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import app.analytics.selection.AuthenticationEvent;

import core.ErrorType;

import kotlin.Unit;

import java.util.Objects;

import login.AuthenticationException;
import login.LoginMethod;
import login.ValidationException;

import task.TranslatedException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordLoginResultHandler extends Lambda implements Function1 {
    /**
     * Despite its name, this holds the password text: PasswordViewModel.login passes the typed
     * password here.
     */
    public final String email;
    public final PasswordViewModel viewModel;

    public PasswordLoginResultHandler(PasswordViewModel passwordViewModel, String str) {
        super(1);
        this.viewModel = passwordViewModel;
        this.email = str;
    }

    @Override
    public Object invoke(Object obj) {
        TranslatedException it = (TranslatedException) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        PasswordViewModel passwordViewModel = this.viewModel;
        Objects.requireNonNull(passwordViewModel);
        boolean z = it instanceof ValidationException;
        if (z) {
            SharedExtensionsKt.toggle(passwordViewModel.forgotPasswordVisible);
            passwordViewModel.isLoading.set(false);
            passwordViewModel.analytics.track(new AuthenticationEvent.LoginEvent(AuthenticationEvent.LoginEvent.LoginMethod.PASSWORD, false));
            // The login method is rebuilt from that same password, so company selection receives
            // it along with the email.
            passwordViewModel.navigator.navigateTo(new AuthStep.ChooseCompanyStep(passwordViewModel.email, new LoginMethod.Password(this.email), ((ValidationException) it).errors));
        }
        if (!z) {
            PasswordViewModel passwordViewModel2 = this.viewModel;
            Objects.requireNonNull(passwordViewModel2);
            // From here z means "an AuthenticationException was handled" and is reset to false
            // otherwise, so the generic branch below runs only for errors of neither type.
            z = true;
            if (it instanceof AuthenticationException) {
                SharedExtensionsKt.toggle(passwordViewModel2.forgotPasswordVisible);
                passwordViewModel2.isLoading.set(false);
                passwordViewModel2.analytics.track(new AuthenticationEvent.LoginEvent(AuthenticationEvent.LoginEvent.LoginMethod.PASSWORD, true));
                passwordViewModel2.navigator.navigateTo(AuthStep.ResumeStep.INSTANCE);
            } else {
                z = false;
            }
            if (!z) {
                // The password is cleared before the message is set. PasswordChangedCallback
                // clears errorMessage only for a non-empty password, so an empty one leaves the
                // new message in place.
                this.viewModel.password.set("");
                PasswordViewModel passwordViewModel3 = this.viewModel;
                Objects.requireNonNull(passwordViewModel3);
                Intrinsics.checkNotNullParameter(it, "error");
                ObservableField<String> errorMessage = passwordViewModel3.errorMessage;
                String translatedErrorMessage = it.getTranslatedErrorMessage();
                // Falls back to a generic localized message when the exception has no translation.
                if (translatedErrorMessage == null) {
                    translatedErrorMessage = passwordViewModel3.stringResourceMapper.getString(ErrorType.something_went_wrong_mind_trying_again);
                }
                errorMessage.set(translatedErrorMessage);
                this.viewModel.isLoading.set(false);
            }
        }
        return Unit.INSTANCE;
    }
}
