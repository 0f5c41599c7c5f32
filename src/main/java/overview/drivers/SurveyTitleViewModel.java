/*
 * Title row for a survey, with its text resolved once from a format string that takes the survey's
 * firstName field. Its id is the survey id, and two rows are the same item when their survey data
 * are equal by Objects.equals. The display presenter is only stored.
 */
package overview.drivers;

import com.jalvevel.manager.R;

import java.util.Objects;

import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import app.engagement.Survey;
import app.presenter.DisplayPresenter;

public final class SurveyTitleViewModel implements DiffableItem {
    public final Survey data;
    public final DisplayPresenter displayPresenter;

    public final String title;

    public SurveyTitleViewModel(
            Survey data,
            StringResolver stringResResolver,
            DisplayPresenter displayPresenter
    ) {
        this.data = data;
        this.displayPresenter = displayPresenter;

        title = stringResResolver.getString(R.string.survey_new_title_manager, data.firstName);
    }

    @Override
    public String getItemId() {
        return data.surveyId;
    }

    @Override
    public boolean isSameItem(Object other) {
        SurveyTitleViewModel that = (other instanceof SurveyTitleViewModel) ? (SurveyTitleViewModel) other : null;
        // An argument that is not a SurveyTitleViewModel contributes null as its data.
        return Objects.equals(this.data, (that != null) ? that.data : null);
    }
}
