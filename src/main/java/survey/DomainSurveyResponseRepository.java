package survey;

/**
 * The survey responses repository as the data layer implements it (survey4.SurveyResponsesRepository).
 */
public interface DomainSurveyResponseRepository extends SurveyResponsesRepository {
}
