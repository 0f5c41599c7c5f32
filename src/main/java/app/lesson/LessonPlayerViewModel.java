/*
 * Drives the lesson player screen. It holds observable title, content, URL and progress for data
 * binding, and switches between the content, loading and error views through a StateHolder. On
 * construction it creates the player service for the lesson, loads the title and slide progress,
 * and subscribes to the player URL. Each load registers success and failure callbacks on the
 * service's result, and each failure sets the error state and installs a retry that repeats the
 * same load with the same arguments. Dismissing the error dialog forwards a back press to the
 * weakly held callback.
 */
package app.lesson;

import androidx.databinding.ObservableField;

import app.dialog.BackPressCallback;
import app.dialog.ConfirmDialogKt;
import app.dialog.ContentState;
import app.dialog.DialogState;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.NavigationHost;
import app.dialog.StateHolder;
import app.dialog.StringResolver;

import kotlin.collections.MapsKt;

import com.jalvevel.manager.R;
import com.jalvevel.manager.domain.improve.player.PlayerService;
import com.jalvevel.manager.ui.improve.player.ProgressViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import improve3.ImproveLessonDomain;

import java.lang.ref.WeakReference;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

import task.TranslatedException;

public final class LessonPlayerViewModel implements NavigationHost {
    /**
     * Passed to createAppReadyEvent on every localized load; it is public and mutable, so each
     * load uses the value current at call time.
     */
    public boolean lessonFlag;
    public final ObservableField<String> lessonTitle;
    public final ObservableField<String> localizedContent;
    public final ObservableField<String> currentUrl;
    public final ObservableField<ProgressViewModel> progress;
    public final DialogState dialogState;
    public final StateHolder stateHolder;
    /**
     * Held weakly so the view model does not keep the callback's owner alive; when it is null or
     * cleared, the dismiss action does nothing.
     */
    public WeakReference<BackPressCallback> callbackRef;
    public final PlayerService interactor;
    public final Logger logger;
    public final StringResolver stringResResolver;

    public LessonPlayerViewModel(String lessonId, String courseId, ImproveLessonPlayerProvider improveLessonPlayerInteractorProvider, StringResolver stringResResolver, Logger logger, boolean lessonFlag) {
        Intrinsics.checkNotNullParameter(lessonId, "lessonId");
        Intrinsics.checkNotNullParameter(courseId, "courseId");
        Intrinsics.checkNotNullParameter(improveLessonPlayerInteractorProvider, "improveLessonPlayerInteractorProvider");
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.stringResResolver = stringResResolver;
        this.logger = logger;
        this.lessonFlag = lessonFlag;
        // Created once here and shared by every load below.
        this.interactor = improveLessonPlayerInteractorProvider.createInteractor(courseId, lessonId);
        this.lessonTitle = new ObservableField<>();
        this.localizedContent = new ObservableField<>();
        this.currentUrl = new ObservableField<>();
        this.progress = new ObservableField<>();
        // The loading view is shown until the first result arrives.
        LoadingState initialState;
        // Maps each state to the view id it shows; the initial state passed last is the same
        // LoadingState instance used as a key.
        this.stateHolder = new StateHolder(MapsKt.mapOf(new Pair<>(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view_improve_lesson_player)), new Pair<>(initialState = LoadingState.INSTANCE, new IntArrayHolder(R.id.loading_view_improve_lesson_player)), new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_improve_lesson_player))), initialState);
        DialogState errorDialog = new DialogState(stringResResolver);
        final class DismissAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Reads the field at dismiss time, so a callback set after construction, as
                // PlayerViewModelFactory does, is still used.
                WeakReference<BackPressCallback> reference = LessonPlayerViewModel.this.callbackRef;
                if (reference != null) {
                    BackPressCallback callback = reference.get();
                    if (callback != null) {
                        callback.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            }

            public DismissAction() {
                super(0);
            }
        }
        errorDialog.setOnDismiss(new DismissAction());
        this.dialogState = errorDialog;
        // Must run after the service field is assigned above, because it calls the service at
        // once. It runs before the URL subscription, so the lesson request is issued first.
        setupLessonTitleAndProgressViewModel();
        final class CurrentUrlObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                String text = (String) o;
                Intrinsics.checkNotNullParameter(text, "it");
                ObservableField<String> currentUrl = LessonPlayerViewModel.this.currentUrl;
                // Reference comparison: a different string with the same text is still set.
                if (text != currentUrl.get()) {
                    currentUrl.set(text);
                }
                return Unit.INSTANCE;
            }

            public CurrentUrlObserver() {
                super(1);
            }
        }
        // Only success is handled; a failure to create the URL sets no error state and installs no
        // retry.
        this.interactor.createPlayerURL().onSuccess(new CurrentUrlObserver());
    }

    /**
     * Loads localized content for the locale and shows the content view on success. On failure it
     * shows the error view with a retry that calls this method again with the same locale and
     * refresh flag.
     */
    public final void loadLocalized(String locale, boolean refresh) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        final class LocalizedLoadFailure extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TranslatedException) o, "it");
                LessonPlayerViewModel.this.stateHolder.setState(ErrorState.INSTANCE);
                LessonPlayerViewModel viewModel = LessonPlayerViewModel.this;
                // The retry captures locale and refresh, so retrying repeats the same request.
                ConfirmDialogKt.setRetryAction(viewModel, new LocaleRetryAction(viewModel, locale, refresh));
                return Unit.INSTANCE;
            }

            public LocalizedLoadFailure() {
                super(1);
            }
        }
        final class LocalizedLoadSuccess extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                String text = (String) o;
                Intrinsics.checkNotNullParameter(text, "it");
                ObservableField<String> content = LessonPlayerViewModel.this.localizedContent;
                if (text != content.get()) {
                    content.set(text);
                }
                // The text is stored before the state changes, so the bound text is already
                // updated when the content view appears.
                LessonPlayerViewModel.this.stateHolder.setState(ContentState.INSTANCE);
                return Unit.INSTANCE;
            }

            public LocalizedLoadSuccess() {
                super(1);
            }
        }
        // Success goes to LocalizedLoadSuccess and errors go to LocalizedLoadFailure, each
        // registered on the same result.
        this.interactor.createAppReadyEvent(locale, refresh, this.lessonFlag).onSuccess(new LocalizedLoadSuccess()).onError(new LocalizedLoadFailure());
    }

    /**
     * Resets the player; on success it stores the lesson id in currentUrl and replaces progress
     * with a fresh no-argument ProgressViewModel. A successful reset does not change the view
     * state.
     */
    public final void loadLesson(String lessonId) {
        final class LessonLoadFailure extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TranslatedException) o, "it");
                LessonPlayerViewModel.this.stateHolder.setState(ErrorState.INSTANCE);
                LessonPlayerViewModel viewModel = LessonPlayerViewModel.this;
                ConfirmDialogKt.setRetryAction(viewModel, new LessonRetryAction(viewModel, lessonId));
                return Unit.INSTANCE;
            }

            public LessonLoadFailure() {
                super(1);
            }
        }
        final class LessonLoadSuccess extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                // Set without the identity check used elsewhere.
                LessonPlayerViewModel.this.currentUrl.set(lessonId);
                ObservableField<ProgressViewModel> progress = LessonPlayerViewModel.this.progress;
                ProgressViewModel model = new ProgressViewModel();
                if (model != progress.get()) {
                    progress.set(model);
                }
                return Unit.INSTANCE;
            }

            public LessonLoadSuccess() {
                super(1);
            }
        }
        this.interactor.resetPlayer().onSuccess(new LessonLoadSuccess()).onError(new LessonLoadFailure());
    }

    /**
     * The player's own report of the slide shown, which moves the seek bar and the navigation
     * buttons.
     */
    public final void updateProgressFromPlayer(ProgressViewModel progress) {
        // Sets directly, without the identity check used by the other progress updates.
        this.progress.set(progress);
    }

    @Override
    public StateHolder getNavigation() {
        return this.stateHolder;
    }

    /**
     * Requests the lesson, then builds progress from its current slide and slide total and sets
     * the localized title. On failure it shows the error view with a retry that runs this method
     * again through SetupTitleFunction.
     */
    public final void setupLessonTitleAndProgressViewModel() {
        final class ProgressFailure extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TranslatedException) o, "it");
                LessonPlayerViewModel.this.stateHolder.setState(ErrorState.INSTANCE);
                // The retry is a reference to this same method, so a retry repeats the whole title
                // and progress load.
                ConfirmDialogKt.setRetryAction(LessonPlayerViewModel.this, new SetupTitleFunction(LessonPlayerViewModel.this));
                return Unit.INSTANCE;
            }

            public ProgressFailure() {
                super(1);
            }
        }
        final class ProgressObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                ImproveLessonDomain lesson = (ImproveLessonDomain) o;
                Intrinsics.checkNotNullParameter(lesson, "it");
                ObservableField<ProgressViewModel> progress = LessonPlayerViewModel.this.progress;
                int current;
                int total;
                // First is true only at index 0. Last is true when the lesson is completed or the
                // index is the final one: index 2 of 3 gives last, and index 0 of 3 gives first.
                ProgressViewModel model = new ProgressViewModel(current = lesson.currentSlide, total = lesson.totalSlides, current == 0, lesson.completed || current == total - 1);
                if (model != progress.get()) {
                    progress.set(model);
                }
                LessonPlayerViewModel viewModel = LessonPlayerViewModel.this;
                // The lesson title is passed as the format argument of the localized title string.
                viewModel.lessonTitle.set(viewModel.stringResResolver.getString(R.string.improve_course_lesson_title, lesson.title));
                return Unit.INSTANCE;
            }

            public ProgressObserver() {
                super(1);
            }
        }
        this.interactor.getLesson().onSuccess(new ProgressObserver()).onError(new ProgressFailure());
    }
}
