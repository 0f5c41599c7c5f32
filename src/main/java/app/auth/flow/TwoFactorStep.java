/*
 * Backs the two-factor screen, where the user asks for an SMS code, types it and verifies it.
 * requestCode calls sendSmsWithTwoFactorToken and, on success, shows the destination number
 * through showSentTo. verifyCode sends the typed code, and ResendCompletionHandler or
 * CodeErrorHandler handles the outcome. A watcher on codeInput keeps isCodeValid in step with the
 * text and clears a stale error. sentToGeneration makes sure each timer resets only the latest
 * sent-to message.
 */
package app.auth.flow;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import app.dialog.Scheduler;
import app.root.RootEventListener;
import app.root.UiEvent2;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import app.core.ErrorMessageProvider;
import core.ErrorType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import login.AuthenticationUseCase;
import login.SmsDestination;
import task.Deferred;
import task.TranslatedException;

public final class TwoFactorStep implements AuthViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds a color resource id: black for the default hint, grey after a code was sent.
     */
    public final ObservableInt sentToColor;
    public final Scheduler taskHandler;

    public final ErrorMessageProvider stringResourceMapper;
    public final AuthenticationUseCase authInteractor;
    public final Deferred<Unit> loginFlowCompletion;
    public final RootEventListener dialogPresenter;
    public final ObservableBoolean isVerifying;
    public final int layoutId;
    /**
     * Text under the code field saying where the code goes; reset to the default after each
     * timeout.
     */
    public final ObservableField<String> sentToMessage;
    public final ObservableField<String> codeInput;
    public final ObservableField<String> errorMessage;
    public final ObservableBoolean isCodeValid;
    public final ObservableBoolean resendProgress;
    /**
     * Incremented each time a phone number is shown; a pending timeout acts only when its captured
     * value still matches.
     */
    private int sentToGeneration;

    public TwoFactorStep(AuthenticationUseCase authInteractor, Deferred<Unit> loginFlowCompletion, ErrorMessageProvider stringResourceMapper, RootEventListener dialogPresenter, Scheduler taskHandler) {
        Intrinsics.checkNotNullParameter(authInteractor, "authInteractor");
        Intrinsics.checkNotNullParameter(loginFlowCompletion, "loginFlowCompletion");
        Intrinsics.checkNotNullParameter(stringResourceMapper, "stringResourceMapper");
        Intrinsics.checkNotNullParameter(dialogPresenter, "dialogPresenter");
        Intrinsics.checkNotNullParameter(taskHandler, "taskHandler");
        this.authInteractor = authInteractor;
        this.loginFlowCompletion = loginFlowCompletion;
        this.stringResourceMapper = stringResourceMapper;
        this.dialogPresenter = dialogPresenter;
        this.taskHandler = taskHandler;
        this.sentToMessage = new ObservableField();
        this.sentToColor = new ObservableInt();
        this.codeInput = new ObservableField();
        this.isCodeValid = new ObservableBoolean(false);
        this.isVerifying = new ObservableBoolean(false);
        this.errorMessage = new ObservableField();
        this.resendProgress = new ObservableBoolean();

        // Starts with the default send-via-SMS hint, without scheduling a timeout.
        showSentTo(null);

        final class CodeInputWatcher extends Lambda implements Function1 {
            CodeInputWatcher() {
                super(1);
            }

            @Override
            public Object invoke(Object notNull) {
                Intrinsics.checkNotNullParameter((ObservableField) notNull, "it");
                String trim;
                TwoFactorStep twoFactorStep = TwoFactorStep.this;
                ObservableBoolean observableBoolean = twoFactorStep.isCodeValid;
                String str = twoFactorStep.codeInput.get();
                boolean z = true;
                if (str == null) {
                    trim = null;
                } else {
                    trim = StringsKt.trim(str).toString();
                }

                // Valid means non-blank after trimming: "  " gives false, while " 12 " gives true.
                observableBoolean.set(!(trim == null || trim.length() == 0));

                TwoFactorStep twoFactorStep2 = TwoFactorStep.this;
                CharSequence charSequence = twoFactorStep2.codeInput.get();
                // Uses the raw text, so whitespace-only input still counts as an edit, while null
                // or empty text leaves the error shown.
                if (!(charSequence == null || charSequence.length() == 0)) {
                    z = false;
                }

                // Editing the code clears a previous verification error
                if (!z) {
                    twoFactorStep2.isVerifying.set(false);
                    twoFactorStep2.errorMessage.set(null);
                }
                return Unit.INSTANCE;
            }
        }
        SharedExtensionsKt.addCallback(this.codeInput, new CodeInputWatcher());
        this.layoutId = R.layout.authentication_two_factor_step;
    }

    public final void requestCode() {
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object notNull) {
                TranslatedException error = (TranslatedException) notNull;
                Intrinsics.checkNotNullParameter(error, "it");

                TwoFactorStep twoFactorStep = TwoFactorStep.this;
                // A failure to send the SMS shows an error dialog whose retry is a RetryAction
                // built from this step, leaving the sent-to hint unchanged.
                RetryAction onRetry = new RetryAction(twoFactorStep);
                twoFactorStep.dialogPresenter.handleEvent(new UiEvent2.ShowErrorDialog(error, onRetry));

                return Unit.INSTANCE;
            }
        }

        final class PhoneNumberHandler extends Lambda implements Function1 {
            PhoneNumberHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object notNull) {
                SmsDestination destination = (SmsDestination) notNull;
                Intrinsics.checkNotNullParameter(destination, "it");

                // Switches the hint to the number the code was sent to and starts its timeout.
                TwoFactorStep.this.showSentTo(destination.cellphone);
                return Unit.INSTANCE;
            }
        }
        authInteractor.sendSmsWithTwoFactorToken().onSuccess(new PhoneNumberHandler()).onError(new ErrorHandler());
    }

    public final void verifyCode() {
        // Does nothing while the code is blank, so a done-key press on an empty field sends no
        // request.
        if (!isCodeValid.get()) return;

        isVerifying.set(true);
        Object value = codeInput.get();
        // A valid code implies non-null text; the untrimmed value is what goes to verifyTwoFactor.
        Intrinsics.checkNotNull(value);
        // Success completes the whole login flow through ResendCompletionHandler; failure clears
        // the code and shows the error inline, not in a dialog.
        authInteractor.verifyTwoFactor((String) value).onSuccess(new ResendCompletionHandler(this)).onError(new CodeErrorHandler(this));
    }

    public final void showSentTo(String cellphone) {
        if (cellphone == null) {
            sentToMessage.set(stringResourceMapper.getMessage(ErrorType.send_via_sms));
            sentToColor.set(R.color.black);
        } else {
            sentToMessage.set(stringResourceMapper.getMessage(ErrorType.sent_to, cellphone));
            sentToColor.set(R.color.grey_707070);
            // For example, numbers shown at 0 s and 5 s take generations 1 and 2; the first timer
            // fires at 12 s, sees 2 and does nothing, and the second resets the hint at 17 s.
            final int generation = ++sentToGeneration;

            // Falls back to the default hint after twelve seconds
            final class ResendTimeoutHandler extends Lambda implements Function0 {
                ResendTimeoutHandler() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // showSentTo(null) does not increment the generation, so a timer still pending
                    // after a reset just sets the same default hint again.
                    if (generation == TwoFactorStep.this.sentToGeneration) {
                        TwoFactorStep.this.showSentTo(null);
                    }
                    return Unit.INSTANCE;
                }
            }
            taskHandler.scheduleAction(12000L, new ResendTimeoutHandler());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public final ObservableField<String> getSentToMessage() {
        return sentToMessage;
    }

    public final ObservableInt getSentToColor() {
        return sentToColor;
    }

    public final ObservableField<String> getCodeInput() {
        return codeInput;
    }

    /**
     * Null while no verification error is shown; CodeErrorHandler sets it, and typing clears it.
     */
    public final ObservableField<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * The verify action is enabled while the typed code is not blank.
     */
    public final ObservableBoolean getVerifyEnabled() {
        return isCodeValid;
    }

    /**
     * Changes after a verified code; the code field takes the focus on each change.
     */
    public final ObservableBoolean getFocusRequest() {
        return resendProgress;
    }

    /**
     * True from verifyCode until ResendCompletionHandler, CodeErrorHandler or a code edit sets it
     * back to false.
     */
    public final ObservableBoolean isVerifying() {
        return isVerifying;
    }

    /**
     * The verify action and the keyboard's done key.
     */
    public final void stepCompleted() {
        verifyCode();
    }

    /**
     * A tap on the sent-to line asks for a (new) SMS code.
     */
    public final void goBack() {
        requestCode();
    }
}
