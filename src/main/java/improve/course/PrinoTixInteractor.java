/*
 * Loads one course for display as a PrinoTixResponse. get() runs a suspend block on the injected
 * Launcher that first awaits the category list, then awaits the course fetched with those
 * categories, maps each domain lesson to a PrinoTixLesson numbered from 1, and picks the first
 * lesson that is not fully done as the current one. The progress-changed observable is only stored
 * and handed out here; this class never notifies it.
 */
package improve.course;

import improve2.ImproveResourceMappers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.filter.Category;
import app.filter.CategoriesSource;
import app.observer.ObserverRegistry;
import improve3.PrinoTixDomain;
import improve3.ImproveLessonDomain;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

public final class PrinoTixInteractor implements PrinoTixInteractorContract {
  public final String courseId;
  public final CategoriesSource categoriesRepository;
  public final CourseRepository courseResourceRepository;
  public final ObserverRegistry<Unit> improveLessonProgressChangedObservable;
  public final Launcher worker;

  /**
   * courseId is not null-checked here; a null id fails later, when get() builds the
   * CourseGetRequest.
   */
  public PrinoTixInteractor(
    Launcher worker,
    CourseRepository courseResourceRepository,
    CategoriesSource categoriesRepositoryWorkerDispatcher,
    String courseId,
    ObserverRegistry<Unit> improveLessonProgressChangedObservable) {
    Intrinsics.checkNotNullParameter(worker, "worker");
    Intrinsics.checkNotNullParameter(courseResourceRepository, "courseResourceRepository");
    Intrinsics.checkNotNullParameter(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
    Intrinsics.checkNotNullParameter(improveLessonProgressChangedObservable, "improveLessonProgressChangedObservable");
    this.worker = worker;
    this.courseResourceRepository = courseResourceRepository;
    this.categoriesRepository = categoriesRepositoryWorkerDispatcher;
    this.courseId = courseId;
    this.improveLessonProgressChangedObservable = improveLessonProgressChangedObservable;
  }

  @Override
  public ObserverRegistry<Unit> getImproveLessonProgressChangedObservable() {
    return this.improveLessonProgressChangedObservable;
  }

  @Override
  public Deferred<PrinoTixResponse> get() {
    // Suspend lambda with arity 1 whose body does all the loading; each invoke creates a fresh
    // instance, so a single lambda can be run more than once.
    @DebugMetadata(c = "com.example.manager.domain.improve.course.PrinoTixInteractor$get$1", f = "PrinoTixInteractor.kt", l = {}, m = "invokeSuspend")
    final class LoadCourse extends SuspendLambda implements Function1<Object, Object> {
      LoadCourse(Continuation<? super LoadCourse> completion) {
        super(1, (Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        try {
          // Rethrows any failure carried in the resumed result before any work starts.
          ResultKt.throwOnFailure(result);
          Deferred<List<Category>> categoriesDeferred = PrinoTixInteractor.this.categoriesRepository.get();
          // Categories must be awaited first because the course request carries them.
          List<Category> list = (List<Category>) Deferred.DefaultImpls.awaitWithDefaults(categoriesDeferred, null, 1, null);
          PrinoTixInteractor interactor = PrinoTixInteractor.this;
          // Both waits block this coroutine in sequence; an exception from either fetch propagates
          // out of invokeSuspend through the catch below.
          PrinoTixDomain prinoTixDomain = (PrinoTixDomain) Deferred.DefaultImpls.awaitWithDefaults(
            interactor.courseResourceRepository.fetchCourse(new CourseGetRequest(interactor.courseId, list)), null, 1, null);
          Intrinsics.checkNotNullParameter(prinoTixDomain, "course");
          Iterable<ImproveLessonDomain> iterable = prinoTixDomain.lessons;
          String str2 = prinoTixDomain.id;
          String str3 = prinoTixDomain.imageBackgroundColorHex;
          // Presizes the lesson list to the iterable's size, falling back to 10 when the size is
          // not known.
          ArrayList<PrinoTixLesson> collection = new ArrayList<PrinoTixLesson>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
          int index = 0;
          for (ImproveLessonDomain improveLessonDomain : iterable) {
            int number = index + 1;
            // index only goes negative after int overflow, which throwIndexOverflow turns into an
            // exception.
            if (index < 0) {
              CollectionsKt.throwIndexOverflow();
              throw null;
            }
            // Lesson number is the 1-based position in the course order; progress is converted to
            // a percent, and every lesson carries the course's id and background colour.
            collection.add(new PrinoTixLesson(improveLessonDomain.id, str2, improveLessonDomain.title, improveLessonDomain.learnings, improveLessonDomain.suggestedActions, improveLessonDomain.duration, str3, improveLessonDomain.imageSrc, ImproveResourceMappers.toPercent(improveLessonDomain.progress), improveLessonDomain.completed, number));
            index = number;
          }
          // First lesson that is not fully completed, or null when every lesson is done
          Iterator<PrinoTixLesson> iterator = collection.iterator();
          PrinoTixLesson firstUnfinished;
          // Skips lessons that are both completed and at 100 percent; for lessons [done/100,
          // done/100, not done/40], firstUnfinished is the third, with number 3.
          do {
            if (!iterator.hasNext()) {
              firstUnfinished = null;
              break;
            }
            firstUnfinished = iterator.next();
          } while (firstUnfinished.completed && firstUnfinished.progress == 100);
          // A finished course has no current lesson
          PrinoTixLesson currentLesson = prinoTixDomain.progress != 1.0 ? firstUnfinished : null;
          return new PrinoTixResponse(
            prinoTixDomain.id,
            prinoTixDomain.title,
            prinoTixDomain.description,
            prinoTixDomain.numberOfLessons,
            prinoTixDomain.totalDuration,
            prinoTixDomain.category.getName(),
            prinoTixDomain.category.getLegacyDriver(),
            prinoTixDomain.imageBackgroundColorHex,
            prinoTixDomain.imageSrc,
            collection,
            currentLesson);
        } catch (Throwable error) {
          // Rethrows the original throwable unwrapped, including checked ones such as
          // CourseException.
          throw sneakyThrow(error);
        }
      }

      @Override
      public Object invoke(Object completion) {
        // Ignores this instance's state and runs a new LoadCourse with the given continuation.
        return new LoadCourse((Continuation) completion).invokeSuspend(Unit.INSTANCE);
      }

      // Rethrows checked exceptions without declaring them
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    // Hands the block to the Launcher, which decides where it runs and returns the Deferred for
    // the result.
    return this.worker.create(new LoadCourse(null));
  }
}
