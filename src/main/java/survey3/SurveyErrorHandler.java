/*
 * Error callback for a survey load: it ignores the exception's details, switches the presenter to
 * its error view, then runs the optional completion callback.
 */
package survey3;

import app.dialog.ErrorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import task.TranslatedException;

public final class SurveyErrorHandler extends Lambda<Unit> implements Function1<TranslatedException, Unit> {
    public final SurveyPresenter this$0;
    public final Function0<Unit> $onComplete;

    public SurveyErrorHandler(SurveyPresenter surveyPresenter, Function0<Unit> onComplete) {
        super(1);
        this.this$0 = surveyPresenter;
        this.$onComplete = onComplete;
    }

    @Override
    public final Unit invoke(TranslatedException translatedException) {
        this.this$0.viewState.setState(ErrorState.INSTANCE);
        // Completion runs after the state change, so it sees the error view already set; a null
        // callback is skipped.
        Function0<Unit> onComplete = this.$onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
