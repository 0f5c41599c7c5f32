package survey;

import data.Repository;
import task.Deferred;

public interface SurveyResponsesRepository extends Repository {
    /**
     * Awaited by SurveyInteractor.get before the session is read.
     */
    Deferred<SurveyResponsesDomain> getSurveyResponses();

    /** Forgets the loaded responses and tells the survey screens to load them again. */
    void resetState();
}
