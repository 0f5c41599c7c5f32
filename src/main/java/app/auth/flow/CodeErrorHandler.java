/*
 * Handles a failed two-factor verification. It wipes the typed code, shows the translated error or
 * a generic fallback, and ends the verifying state so a new code can be entered.
 */
package app.auth.flow;

import androidx.databinding.ObservableField;
import core.ErrorType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import task.TranslatedException;

public final class CodeErrorHandler extends Lambda implements Function1 {
    public final TwoFactorStep loginStep;

    public CodeErrorHandler(TwoFactorStep loginStep) {
        super(1);
        this.loginStep = loginStep;
    }

    @Override
    public Object invoke(Object notNull) {
        TranslatedException error = (TranslatedException) notNull;
        Intrinsics.checkNotNullParameter(error, "it");
        ObservableField<String> codeInputField = loginStep.codeInput;
        if ("" != codeInputField.get()) {
            codeInputField.set("");
        }

        TwoFactorStep twoFactorStep = loginStep;
        Intrinsics.checkNotNullParameter(error, "error");

        ObservableField<String> observableField = twoFactorStep.errorMessage;

        String message = error.getTranslatedErrorMessage();
        // A TranslatedException without a translated message falls back to the
        // something_went_wrong_mind_trying_again text from stringResourceMapper.
        if (message == null) {
            message = twoFactorStep.stringResourceMapper.getMessage(ErrorType.something_went_wrong_mind_trying_again);
        }

        observableField.set(message);

        // Clearing isVerifying last ends the progress state that verifyCode started.
        this.loginStep.isVerifying.set(false);

        return Unit.INSTANCE;
    }
}
