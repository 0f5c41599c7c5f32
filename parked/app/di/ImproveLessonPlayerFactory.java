package app.di;

import app.contexts.SelectedContextRepository;
import app.course.FeaturedCourseRepository;
import app.filter.CategoriesSource;
import app.lesson.ImproveLessonPlayerProvider;
import app.observer.ObserverRegistry;
import com.jalvevel.manager.domain.improve.player.ImproveLessonPlayerInteractor;
import com.jalvevel.manager.domain.improve.player.PlayerService;
import contracts.LookupProvider;
import he.f_2;
import he.t_2;
import improve.course.CourseRepository;
import improve.course.LessonProgressUpdater;
import improve3.ImproveRepository;
import login.AuthenticationRepository;
import session.SessionSource;
import task.Launcher;
import task.TaskFactory;
import ue.l_2;

/**
 * Builds a new player interactor for each course and lesson pair. Every holder is read with
 * getValue() at call time, not at construction.
 */
public final class ImproveLessonPlayerFactory implements ImproveLessonPlayerProvider{

    public final f_2<FeaturedCourseRepository> courseRepository;
    /**
     * Held as a plain reference and passed through unchanged. The other dependencies are read with
     * getValue() on each createInteractor call.
     */
    public final AuthenticationRepository authenticationRepository;
    public final f_2<LookupProvider> baseUrlRepository;
    public final f_2<LessonProgressUpdater> lessonRepository;
    public final f_2<ObserverRegistry<t_2>> progressChangedObservable;
    public final f_2<CourseRepository> progressRepository;
    public final f_2<CategoriesSource> categoriesDispatcher;
    public final f_2<SessionSource> sessionRepository;
    public final f_2<ImproveRepository> userRepository;
    public final f_2<SelectedContextRepository> contextRepository;
    public final TaskFactory workerFactory;

    public ImproveLessonPlayerFactory(
            TaskFactory workerFactory,
            f_2<? extends LessonProgressUpdater> lessonRepository,
            f_2<? extends CourseRepository> progressRepository,
            f_2<? extends FeaturedCourseRepository> courseRepository,
            f_2<? extends ImproveRepository> userRepository,
            f_2<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher,
            AuthenticationRepository authenticationRepository,
            f_2<? extends SelectedContextRepository>  contextRepository,
            f_2<? extends SessionSource>  sessionRepository,
            f_2<? extends LookupProvider> baseURLRepository,
            f_2<? extends ObserverRegistry<t_2>> improveLessonProgressChangedObservable) {
        // Only these seven arguments go through l_2.e. The lesson, progress, course and user
        // holders are stored without that call.
        l_2.e(workerFactory, "workerFactory");
        l_2.e(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        l_2.e(authenticationRepository, "authenticationRepository");
        l_2.e(contextRepository, "contextRepository");
        l_2.e(sessionRepository, "sessionRepository");
        l_2.e(baseURLRepository, "baseURLRepository");
        l_2.e(improveLessonProgressChangedObservable, "improveLessonProgressChangedObservable");

        this.workerFactory = workerFactory;
        // These casts from the wildcard parameter types are unchecked. In this class the fields
        // are only read through getValue().
        this.lessonRepository = (f_2<LessonProgressUpdater>) lessonRepository;
        this.progressRepository = (f_2<CourseRepository>) progressRepository;
        this.courseRepository = (f_2<FeaturedCourseRepository>) courseRepository;
        this.userRepository = (f_2<ImproveRepository>) userRepository;
        this.categoriesDispatcher = (f_2<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
        this.authenticationRepository = authenticationRepository;
        this.contextRepository = (f_2<SelectedContextRepository>) contextRepository;
        this.sessionRepository = (f_2<SessionSource>) sessionRepository;
        this.baseUrlRepository = (f_2<LookupProvider>) baseURLRepository;
        this.progressChangedObservable = (f_2<ObserverRegistry<t_2>>) improveLessonProgressChangedObservable;
    }

    @Override
    public PlayerService createInteractor(String courseId, String lessonId) {
        // The worker name is the interactor's simple class name, so renaming
        // ImproveLessonPlayerInteractor changes the name passed to getNamed.
        Launcher worker = workerFactory.getNamed(ImproveLessonPlayerInteractor.class.getSimpleName());
        // The argument order must match the interactor constructor. courseId and lessonId are
        // passed on as given, with no check here.
        return new ImproveLessonPlayerInteractor(
                worker,
                courseId,
                lessonId,
                lessonRepository.getValue(),
                progressRepository.getValue(),
                courseRepository.getValue(),
                userRepository.getValue(),
                categoriesDispatcher.getValue(),
                sessionRepository.getValue(),
                contextRepository.getValue(),
                authenticationRepository,
                baseUrlRepository.getValue(),
                progressChangedObservable.getValue()
        );
    }
}
