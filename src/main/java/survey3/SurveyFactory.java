/*
 * Builds a SurveyPresenter from the owning view model's application component, read again on each
 * invoke. The feature toggles act as the interactor provider, the string resources as the
 * resolver, the view component as the display presenter and the dialogs as the flow provider.
 */
package survey3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SurveyFactory extends Lambda<SurveyPresenter> implements Function0<SurveyPresenter> {
    public final SurveyViewModel this$0;

    @Override
    public final SurveyPresenter invoke() {
        SurveyViewModel surveyViewModel = this.this$0;
        return new SurveyPresenter(surveyViewModel.appComponent.getFeatureToggles(), surveyViewModel.appComponent.getStringResources(), surveyViewModel.appComponent.getViewComponent(), surveyViewModel.appComponent.getDialogs());
    }

    public SurveyFactory(SurveyViewModel surveyViewModel) {
        super(0);
        this.this$0 = surveyViewModel;
    }
}
