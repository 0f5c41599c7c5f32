/*
 * Holds the bindable state of the code step and drives two server calls. sendCode moves stateView
 * from loading to content, or hands a failure to ErrorResultHandler; backHandler's retry calls
 * sendCode again. Edits to the field recompute emailValid. requestMagicLink signs in with the
 * trimmed code, then tracks the login, completes loginFlowCompletion or moves the shared navigator
 * on. loading keeps a second sign-in from starting while one is pending.
 */
package app.auth.flow;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import app.analytics.Analytics;
import app.analytics.selection.AuthenticationEvent;
import app.core.ErrorMessageProvider;
import app.dialog.ContentState;
import app.dialog.DialogState;
import app.dialog.ErrorState;
import app.dialog.HighlightSpan;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.SpannedText;
import app.dialog.StateHolder;
import app.dialog.StringResolver;
import app.presenter.IntentPresenter;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import core.ErrorType;
import java.util.Map;
import kotlin.Unit;
import login.AuthenticationException;
import login.AuthenticationUseCase;
import login.LoginMethod;
import login.ValidationException;
import task.Deferred;

/**
 * The emailed-code step: on creation it asks the server to mail a sign-in code, then signs in with
 * the code the user types. The typed code is held in the field the layout binds as email.
 */
public final class MagicLinkStep implements AuthViewModel {
    public final AuthenticationUseCase authInteractor;
    public final AuthStepNavigator navigator;
    public final Deferred<Unit> loginFlowCompletion;
    public final ErrorMessageProvider stringResourceMapper;
    public final Analytics analytics;
    public final IntentPresenter navigationHelper;
    /**
     * The email from the first step. The title shows it and the company choice receives it, while
     * the email field holds the typed code.
     */
    public final String address;
    public final ObservableField<String> email = new ObservableField<>();
    public final ObservableBoolean emailValid = new ObservableBoolean(false);
    public final ObservableField<String> errorMessage = new ObservableField<>();
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean progressVisible = new ObservableBoolean();
    public final DialogState backHandler;
    /**
     * One view id per state, with loading first to match the sendCode the constructor starts.
     */
    public final StateHolder stateView = new StateHolder(Map.of(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view),
            LoadingState.INSTANCE, new IntArrayHolder(R.id.loading_view), ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_magic_link)), LoadingState.INSTANCE);
    public final SpannedText title;
    public final int layoutId = R.layout.authentication_magic_link_step;

    public MagicLinkStep(AuthenticationUseCase authInteractor, AuthStepNavigator navigator, Deferred<Unit> loginFlowCompletion, StringResolver stringResResolver, ErrorMessageProvider stringResourceMapper, Analytics analytics, String email, IntentPresenter navigationHelper) {
        this.authInteractor = authInteractor;
        this.navigator = navigator;
        this.loginFlowCompletion = loginFlowCompletion;
        this.stringResourceMapper = stringResourceMapper;
        this.analytics = analytics;
        this.address = email;
        this.navigationHelper = navigationHelper;
        // The email is drawn in grey inside the title text.
        this.title = new SpannedText(stringResResolver.getString(R.string.login_magic_link_title, email), new HighlightSpan.ColoredHighlight(email, R.color.grey_707070, false, 0));
        this.backHandler = new DialogState(stringResResolver);
        this.backHandler.setOnRetry(() -> {
            sendCode();
            return Unit.INSTANCE;
        });
        // Validity needs non-blank text after trimming, but the error clears on any non-empty
        // text. Typing only spaces therefore clears the message while requestMagicLink still
        // ignores the input.
        SharedExtensionsKt.addCallback(this.email, field -> {
            String code = this.email.get();
            emailValid.set(code != null && !code.trim().isEmpty());
            if (code != null && !code.isEmpty()) {
                errorMessage.set(null);
            }
            return Unit.INSTANCE;
        });
        // The code is requested as soon as the step is built.
        sendCode();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Asks the server to mail a code to the email given at the first step.
     */
    public final void sendCode() {
        stateView.setState(LoadingState.INSTANCE);
        authInteractor.requestMagicLink().onSuccess(done -> {
            stateView.setState(ContentState.INSTANCE);
            SharedExtensionsKt.toggle(progressVisible);
            return Unit.INSTANCE;
        }).onError(new ErrorResultHandler(this));
    }

    /**
     * Signs in with the typed code. Several companies lead to the company choice, a required second
     * factor to the SMS step, and any other failure to a message under the field.
     */
    public final void requestMagicLink() {
        // Invalid input and a pending sign-in return at once, so a blank code shows no message.
        if (!emailValid.get() || loading.get()) {
            return;
        }
        loading.set(true);
        // get() is non-null here, because the shown code sets emailValid true only for a non-null,
        // non-blank value.
        LoginMethod.Code code = new LoginMethod.Code(email.get().trim());
        authInteractor.login(code, null).onSuccess(done -> {
            loading.set(false);
            // A successful code login is tracked with false, and an authentication failure further
            // down is tracked with true in the same event type.
            analytics.track(new AuthenticationEvent.LoginEvent(AuthenticationEvent.LoginEvent.LoginMethod.CODE, false));
            loginFlowCompletion.set(Unit.INSTANCE);
            return Unit.INSTANCE;
        }).onError(error -> {
            loading.set(false);
            if (error instanceof ValidationException) {
                // The address, the same code and the exception's errors go on to
                // ChooseCompanyStep.
                navigator.navigateTo(new AuthStep.ChooseCompanyStep(address, code, ((ValidationException) error).errors));
            } else if (error instanceof AuthenticationException) {
                analytics.track(new AuthenticationEvent.LoginEvent(AuthenticationEvent.LoginEvent.LoginMethod.CODE, true));
                navigator.navigateTo(AuthStep.ResumeStep.INSTANCE);
            } else {
                // Other failures stay on this step: the translated text, or the generic message
                // when that is null.
                String message = error.getTranslatedErrorMessage();
                errorMessage.set(message != null ? message : stringResourceMapper.getMessage(ErrorType.something_went_wrong_mind_trying_again));
            }
            return Unit.INSTANCE;
        });
    }
}
