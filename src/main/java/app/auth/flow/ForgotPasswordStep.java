/*
 * Keeps a StateHolder that switches the layout among content, loading and error views by id. send
 * sets loading, then content on success. On failure it gives the error to backHandler and then
 * shows the error view. backHandler's retry calls send again, so every retry repeats the same
 * cycle.
 */
package app.auth.flow;

import app.dialog.ContentState;
import app.dialog.DialogState;
import app.dialog.ErrorState;
import app.dialog.HighlightSpan;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.SpannedText;
import app.dialog.StateHolder;
import app.dialog.StringResolver;
import com.jalvevel.manager.R;
import java.util.Map;
import kotlin.Unit;
import login.AuthenticationUseCase;

/**
 * The forgot-password step: on creation it asks the server to mail a reset link for the email of
 * the flow, then tells the user where it went; a failure shows the error view, whose retry sends
 * again.
 */
public final class ForgotPasswordStep implements AuthViewModel {
    public final AuthStepNavigator navigator;
    public final AuthenticationUseCase authInteractor;
    public final DialogState backHandler;
    /**
     * Each state maps to one view id. The last argument makes loading the initial state, which
     * matches the send the constructor starts.
     */
    public final StateHolder stateView = new StateHolder(Map.of(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view_forgot_password),
            LoadingState.INSTANCE, new IntArrayHolder(R.id.loading_view_forgot_password), ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_forgot_password)), LoadingState.INSTANCE);
    public final SpannedText title;
    public final int layoutId = R.layout.authentication_forgot_password_step;

    public ForgotPasswordStep(AuthStepNavigator navigator, AuthenticationUseCase authInteractor, StringResolver stringResResolver, String email) {
        this.navigator = navigator;
        this.authInteractor = authInteractor;
        // The sent-to message bolds the email wherever it appears in the text.
        this.title = new SpannedText(stringResResolver.getString(R.string.login_forgot_password_sent, email), new HighlightSpan.BoldHighlight(email, false, 0));
        this.backHandler = new DialogState(stringResResolver);
        this.backHandler.setOnRetry(() -> {
            send();
            return Unit.INSTANCE;
        });
        // The request goes out as soon as the step is built, so creating the step is enough to
        // mail the link.
        send();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public final void send() {
        stateView.setState(LoadingState.INSTANCE);
        authInteractor.resetPassword().onSuccess(done -> {
            stateView.setState(ContentState.INSTANCE);
            return Unit.INSTANCE;
        }).onError(error -> {
            // backHandler receives the error before the switch to ErrorState.
            backHandler.showError(error);
            stateView.setState(ErrorState.INSTANCE);
            return Unit.INSTANCE;
        });
    }
}
