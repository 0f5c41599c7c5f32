/*
 * Creates a lesson player interactor for one course and lesson, pulling its eleven collaborators
 * from stored dependencies each time createInteractor runs. The constructor keeps a TaskFactory, a
 * direct AuthenticationRepository and nine Lazy holders. createInteractor takes a worker named
 * after ImproveLessonPlayerInteractor, resolves every holder with getValue and passes the results
 * along with the two ids. Nothing is cached in this class between calls, so each call builds a new
 * interactor.
 */
package app.di;

import app.contexts.SelectedContextRepository;
import app.course.FeaturedCourseRepository;
import app.filter.CategoriesSource;
import app.lesson.ImproveLessonPlayerProvider;
import app.observer.ObserverRegistry;
import com.jalvevel.manager.domain.improve.player.ImproveLessonPlayerInteractor;
import com.jalvevel.manager.domain.improve.player.PlayerService;
import contracts.LookupProvider;
import kotlin.Lazy;
import kotlin.Unit;
import improve.course.CourseRepository;
import improve.course.LessonProgressUpdater;
import improve3.ImproveRepository;
import login.AuthenticationRepository;
import session.SessionSource;
import task.Launcher;
import task.TaskFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ImproveLessonPlayerFactory implements ImproveLessonPlayerProvider{

    public final Lazy<FeaturedCourseRepository> courseRepository;
    /**
     * Held directly rather than through Lazy, so it must already exist when the factory is built,
     * and the same instance goes to every interactor.
     */
    public final AuthenticationRepository authenticationRepository;
    public final Lazy<LookupProvider> baseUrlRepository;
    public final Lazy<LessonProgressUpdater> lessonRepository;
    public final Lazy<ObserverRegistry<Unit>> progressChangedObservable;
    public final Lazy<CourseRepository> progressRepository;
    public final Lazy<CategoriesSource> categoriesDispatcher;
    public final Lazy<SessionSource> sessionRepository;
    public final Lazy<ImproveRepository> userRepository;
    public final Lazy<SelectedContextRepository> contextRepository;
    public final TaskFactory workerFactory;

    /**
     * The wildcard holders are cast to exact Lazy types with no runtime check under erasure.
     * Because the fields are only read, the narrowing just lets getValue return the interface
     * type.
     */
    public ImproveLessonPlayerFactory(
            TaskFactory workerFactory,
            Lazy<? extends LessonProgressUpdater> lessonRepository,
            Lazy<? extends CourseRepository> progressRepository,
            Lazy<? extends FeaturedCourseRepository> courseRepository,
            Lazy<? extends ImproveRepository> userRepository,
            Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher,
            AuthenticationRepository authenticationRepository,
            Lazy<? extends SelectedContextRepository>  contextRepository,
            Lazy<? extends SessionSource>  sessionRepository,
            Lazy<? extends LookupProvider> baseURLRepository,
            Lazy<? extends ObserverRegistry<Unit>> improveLessonProgressChangedObservable) {
        // Only these seven arguments go through Intrinsics.e. The lesson, progress, course and user
        // holders are stored without that call.
        Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
        Intrinsics.checkNotNullParameter(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
        Intrinsics.checkNotNullParameter(contextRepository, "contextRepository");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(baseURLRepository, "baseURLRepository");
        Intrinsics.checkNotNullParameter(improveLessonProgressChangedObservable, "improveLessonProgressChangedObservable");

        this.workerFactory = workerFactory;
        this.lessonRepository = (Lazy<LessonProgressUpdater>) lessonRepository;
        this.progressRepository = (Lazy<CourseRepository>) progressRepository;
        this.courseRepository = (Lazy<FeaturedCourseRepository>) courseRepository;
        this.userRepository = (Lazy<ImproveRepository>) userRepository;
        this.categoriesDispatcher = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
        this.authenticationRepository = authenticationRepository;
        this.contextRepository = (Lazy<SelectedContextRepository>) contextRepository;
        this.sessionRepository = (Lazy<SessionSource>) sessionRepository;
        this.baseUrlRepository = (Lazy<LookupProvider>) baseURLRepository;
        this.progressChangedObservable = (Lazy<ObserverRegistry<Unit>>) improveLessonProgressChangedObservable;
    }

    @Override
    public PlayerService createInteractor(String courseId, String lessonId) {
        // The worker is requested by the interactor's simple class name, so all players built here
        // ask the TaskFactory for one name.
        Launcher worker = workerFactory.getNamed(ImproveLessonPlayerInteractor.class.getSimpleName());
        // Arguments follow the interactor's order, which differs from the constructor's: session
        // comes before context, and authentication sits between context and the base URL lookup.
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
