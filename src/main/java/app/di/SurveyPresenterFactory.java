/*
 * Builds a new SurveyPlayerInteractor on each getInteractor call from a named worker and three
 * lazily held survey sources, resolving the handles only at that moment.
 */
package app.di;

import app.deeplink.StringProvider;
import app.survey.SurveyPlayerComponent;
import app.survey.player.SurveyPlayer;
import app.survey.player.SurveyPlayerInteractor;
import app.survey.token.SurveyTokenRepository;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import survey.SurveyResponsesRepository;
import task.TaskFactory;

public final class SurveyPresenterFactory implements SurveyPlayerComponent {

  public final TaskFactory workerFactory;
  public final Lazy<StringProvider> surveyRepository;
  public final Lazy<SurveyTokenRepository> surveyConfig;
  public final Lazy<SurveyResponsesRepository> surveyResponsesRepository;

  /**
   * surveyConfig is typed without a wildcard, so it is stored as is with no cast. Unlike the other
   * Lazy arguments, it is not null-checked.
   */
  public SurveyPresenterFactory(
      TaskFactory workerFactory,
      Lazy<? extends StringProvider> surveyRepository,
      Lazy<SurveyTokenRepository> surveyConfig,
      Lazy<? extends SurveyResponsesRepository> surveyResponsesRepository
  ) {
    Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
    Intrinsics.checkNotNullParameter(surveyRepository, "surveyRepository");
    Intrinsics.checkNotNullParameter(surveyResponsesRepository, "surveyResponsesRepository");
    this.workerFactory = workerFactory;
    this.surveyRepository = (Lazy<StringProvider>) surveyRepository;
    this.surveyConfig = surveyConfig;
    this.surveyResponsesRepository = (Lazy<SurveyResponsesRepository>) surveyResponsesRepository;
  }

  /**
   * The worker is requested under SurveyPlayerInteractor's simple class name; a null surveyConfig
   * handle would throw at its getValue here.
   */
  @Override
  public SurveyPlayer getInteractor() {
    return new SurveyPlayerInteractor(
        workerFactory.getNamed(SurveyPlayerInteractor.class.getSimpleName()),
        surveyRepository.getValue(),
        surveyConfig.getValue(),
        surveyResponsesRepository.getValue()
    );
  }
}
