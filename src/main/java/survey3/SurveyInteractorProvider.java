/*
 * Supplies the survey input that SurveyPresenter loads and reloads from.
 */
package survey3;

import survey.SurveyInput;

public interface SurveyInteractorProvider {
    SurveyInput getInteractor();
}
