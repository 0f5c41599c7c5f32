/*
 * Resolves the lazily held lesson, context and session sources into a QuaneTiaInteractor each time
 * getInteractor is called; the context and session sources only feed the AverageModeProvider.
 */
package app.di;

import app.contexts.SelectedContextRepository;
import app.driver.source.AverageModeProvider;
import app.engagement.EngagementDataSource;
import app.improve.driver2.QuaneTiaInteractor;
import app.improve.driver2.ImproveDriverInteractor;
import quanetia.QuaneTiaDependencies;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import session.SessionSource;
import task.TaskFactory;

/**
 * Supplies an QuaneTiaInteractor built from the lesson source and an average-mode
 * provider.
 */
public final class ContextPresenterFactory implements QuaneTiaDependencies {

  public final TaskFactory workerFactory;
  public final Lazy<EngagementDataSource> lessonRepository;
  public final Lazy<SelectedContextRepository> contextRepository;
  public final Lazy<SessionSource> sessionRepository;

  public ContextPresenterFactory(
      TaskFactory workerFactory,
      Lazy<? extends EngagementDataSource> lessonRepository,
      Lazy<? extends SelectedContextRepository> contextRepository,
      Lazy<? extends SessionSource> sessionRepository
  ) {
    // lessonRepository is not checked here, so a null handle surfaces only when getInteractor
    // reads it, not at construction.
    Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
    Intrinsics.checkNotNullParameter(contextRepository, "contextRepository");
    Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
    this.workerFactory = workerFactory;
    this.lessonRepository = (Lazy<EngagementDataSource>) lessonRepository;
    this.contextRepository = (Lazy<SelectedContextRepository>) contextRepository;
    this.sessionRepository = (Lazy<SessionSource>) sessionRepository;
  }

  @Override
  public ImproveDriverInteractor getInteractor() {
    // A new AverageModeProvider is built for every interactor from the current values of the
    // context and session handles. The interactor does not receive those two sources directly.
    final AverageModeProvider averageModeProvider = new AverageModeProvider(
        contextRepository.getValue(),
        sessionRepository.getValue()
    );
    // The worker name follows QuaneTiaInteractor's simple class name.
    return new QuaneTiaInteractor(
        workerFactory.getNamed(QuaneTiaInteractor.class.getSimpleName()),
        lessonRepository.getValue(),
        averageModeProvider
    );
  }

}
