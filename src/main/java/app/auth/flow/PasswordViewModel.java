/*
 * Backs the password screen. It holds the typed password and observable UI flags, enables login
 * only for a non-blank password, and on login sends a LoginMethod.Password to the authentication
 * use case. Success goes to PasswordLoginSuccessHandler and failure to PasswordLoginResultHandler,
 * and both read and write this object's public fields, such as isLoading, errorMessage,
 * forgotPasswordVisible, password, navigator and analytics. PasswordChangedCallback, registered in
 * the constructor, keeps isLoginEnabled in step with the password and clears the loading flag and
 * error once text is typed.
 */
package app.auth.flow;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import app.dialog.HighlightSpan;
import app.dialog.SpannedText;
import app.dialog.StringResolver;

import app.analytics.Analytics;
import app.core.ErrorMessageProvider;

import kotlin.Unit;

import login.AuthenticationUseCase;
import login.LoginMethod;

import task.Deferred;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class PasswordViewModel implements AuthViewModel {
    public static final Companion Companion;

    public final AuthenticationUseCase authInteractor;
    public final ObservableField<String> errorMessage;
    public final ObservableBoolean forgotPasswordVisible;
    /**
     * The email for this step, passed on to ChooseCompanyStep when a validation error occurs.
     */
    public final String email;
    public final ObservableBoolean isLoading;
    public final ObservableBoolean isLoginEnabled;
    public final Deferred<Unit> loginFlowCompletion;
    public final AuthStepNavigator navigator;
    public final ObservableField<String> password;
    /**
     * Supplies the fallback error text when an exception has no translated message.
     */
    public final ErrorMessageProvider stringResourceMapper;
    public final Analytics analytics;
    public final SpannedText title;
    public final int layoutId;

    static {
        Companion = new Companion(null);
    }

    /**
     * navigator and email are stored without null checks, unlike the other parameters.
     */
    public PasswordViewModel(AuthenticationUseCase authenticationUseCase, AuthStepNavigator navigator, Deferred<Unit> deferred, ErrorMessageProvider errorMessageProvider, StringResolver stringResolver, Analytics analytics, String email) {
        Intrinsics.checkNotNullParameter(authenticationUseCase, "authInteractor");
        Intrinsics.checkNotNullParameter(deferred, "loginFlowCompletion");
        Intrinsics.checkNotNullParameter(errorMessageProvider, "stringResourceMapper");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
        this.authInteractor = authenticationUseCase;
        this.navigator = navigator;
        this.loginFlowCompletion = deferred;
        this.stringResourceMapper = errorMessageProvider;
        this.email = email;
        // The title is part 1 and part 2 joined by a newline. The span below carries part 2's text
        // together with a grey color resource.
        String titleText = stringResolver.getString(R.string.login_method_password_welcome_title_part_1) + "\n" + stringResolver.getString(R.string.login_method_password_welcome_title_part_2);
        HighlightSpan.ColoredHighlight span = new HighlightSpan.ColoredHighlight(stringResolver.getString(R.string.login_method_password_welcome_title_part_2), R.color.grey_707070, false, 4);
        this.title = new SpannedText(titleText, kotlin.collections.CollectionsKt.listOf(span));
        this.password = new ObservableField<>();
        this.isLoginEnabled = new ObservableBoolean(false);
        this.isLoading = new ObservableBoolean(false);
        this.errorMessage = new ObservableField<>();
        this.forgotPasswordVisible = new ObservableBoolean();
        // The callback reads password, isLoginEnabled, isLoading and errorMessage, all of which
        // are assigned above.
        SharedExtensionsKt.addCallback(this.password, new PasswordChangedCallback());
        this.layoutId = R.layout.authentication_password_step;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public final ObservableField<String> getPassword() {
        return password;
    }

    public final ObservableField<String> getErrorMessage() {
        return errorMessage;
    }

    public final ObservableBoolean getForgotPasswordVisible() {
        return forgotPasswordVisible;
    }

    public final ObservableBoolean isLoading() {
        return isLoading;
    }

    public final ObservableBoolean isLoginEnabled() {
        return isLoginEnabled;
    }

    public final SpannedText getTitle() {
        return title;
    }

    public final AuthStepNavigator getNavigator() {
        return navigator;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * Does nothing unless isLoginEnabled is set, meaning the trimmed password was non-empty. The
     * password is sent untrimmed, and the same string goes to the failure handler.
     */
    public final void login() {
        if (this.isLoginEnabled.get()) {
            this.isLoading.set(true);
            Object obj = this.password.get();
            // Throws if the password is null. When isLoginEnabled is true, the password was
            // non-blank the last time the callback ran.
            Intrinsics.checkNotNull(obj);
            String str = (String) obj;
            LoginMethod.Password password = new LoginMethod.Password(str);
            // Each handler keeps a reference to this view model and updates its fields when the
            // result arrives.
            this.authInteractor.login(password, null).onSuccess(new PasswordLoginSuccessHandler(this)).onError(new PasswordLoginResultHandler(this, str));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Recomputes login availability whenever the password changes.
     */
    public final class PasswordChangedCallback extends Lambda implements Function1 {
        public PasswordChangedCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((ObservableField) obj, "it");
            PasswordViewModel viewModel = PasswordViewModel.this;
            String text = viewModel.password.get();
            String trimmed;
            if (text == null) {
                trimmed = null;
            } else {
                trimmed = kotlin.text.StringsKt.trim(text).toString();
            }
            // Login is enabled only when the text is non-empty after trimming. For example, "  "
            // trims to "" and disables login, while " a " trims to "a" and enables it.
            viewModel.isLoginEnabled.set(!(trimmed == null || trimmed.length() == 0));
            CharSequence current = viewModel.password.get();
            // This check uses the raw, untrimmed text, so typing "  " still clears the loading
            // flag and any error even though login stays disabled. An empty or null password
            // leaves the error showing.
            if (current != null && current.length() != 0) {
                viewModel.isLoading.set(false);
                viewModel.errorMessage.set(null);
            }
            return Unit.INSTANCE;
        }
    }
}
