/*
 * Success callback for a survey load: the survey's surveyId serves as markdown text. When it is
 * present, it is wrapped in a view model together with the first name and shown; otherwise the
 * empty view appears. The optional completion callback runs last in both cases.
 */
package survey3;

import app.dialog.EmptyState;
import app.dialog.LoadingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import markdown.MarkdownViewModel;

import survey.SurveyInfo;

public final class SurveyLoadedHandler extends Lambda<Unit> implements Function1<SurveyInfo, Unit> {
    public final SurveyPresenter this$0;
    public final Function0<Unit> $onComplete;

    public SurveyLoadedHandler(SurveyPresenter surveyPresenter, Function0<Unit> onComplete) {
        super(1);
        this.this$0 = surveyPresenter;
        this.$onComplete = onComplete;
    }

    @Override
    public final Unit invoke(SurveyInfo surveyInfo) {
        SurveyPresenter surveyPresenter = this.this$0;
        String text = surveyInfo.surveyId;
        Unit shown;
        // shown stays null only when the text is null, and that drives the empty-view branch
        // below.
        if (text == null) {
            shown = null;
        } else {
            // LoadingState is mapped to the content view in SurveyPresenter, so this reveals the
            // markdown.
            surveyPresenter.viewState.setState(LoadingState.INSTANCE);
            MarkdownViewModel markdownViewModel = new MarkdownViewModel(text, surveyInfo.firstName, surveyPresenter.stringResolver, surveyPresenter.displayPresenter);
            // surveyState is replaced, not merged, so a reload overwrites the previous markdown
            // model.
            surveyPresenter.surveyState.set(markdownViewModel);
            shown = Unit.INSTANCE;
        }
        // no survey text: show the empty view
        if (shown == null) {
            surveyPresenter.viewState.setState(EmptyState.INSTANCE);
        }
        Function0<Unit> onComplete = this.$onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
