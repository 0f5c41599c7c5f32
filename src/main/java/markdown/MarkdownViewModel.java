package markdown;

import com.jalvevel.manager.R;

import app.dialog.StringResolver;
import app.presenter.DisplayPresenter;

/**
 * The Survey tab's card for an open survey: text greets the employee by first name, and a tap
 * (survey_link's binding) shows the survey player for surveyId through eventBus.
 */
public final class MarkdownViewModel {
    public final String surveyId;
    public final String text;
    public final DisplayPresenter eventBus;

    public MarkdownViewModel(String surveyId, String firstName, StringResolver stringResolver, DisplayPresenter eventBus) {
        this.surveyId = surveyId;
        this.text = stringResolver.getString(R.string.survey_open_title, firstName);
        this.eventBus = eventBus;
    }
}
