/*
 * Invalidation handler for SurveyPresenter: each emitted Unit switches to the loading view and
 * starts a fresh survey load, the same steps as the presenter's retry action.
 */
package survey3;

import app.dialog.DismissRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SurveyRetryHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final SurveyPresenter this$0;

    public SurveyRetryHandler(SurveyPresenter surveyPresenter) {
        super(1);
        this.this$0 = surveyPresenter;
    }

    @Override
    public final Unit invoke(Unit unit) {
        this.this$0.viewState.setState(DismissRequest.instance);
        SurveyPresenter surveyPresenter = this.this$0;
        SurveyPresenter.loadSurvey$default(surveyPresenter, surveyPresenter.surveyInteractor.get(), null, 1);
        return Unit.INSTANCE;
    }
}
