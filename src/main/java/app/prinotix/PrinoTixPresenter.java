/*
 * Presenter behind the course screen. The constructor builds an interactor for one course id,
 * starts the first load, and subscribes to lesson progress changes so that each change reloads the
 * course through RetryHandler. Every load attaches CourseLoadedHandler and CourseErrorHandler,
 * which write the observable fields and the item list and move the state holder between its three
 * views. ToolbarOffsetListener writes progress and scrollOffset back while the app bar scrolls.
 * The view is held only weakly, so it may be gone by the time a load finishes.
 */
package app.prinotix;

import app.root.RootEventListener;

import com.jalvevel.manager.R;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.lang.ref.WeakReference;
import java.util.Objects;

import androidx.databinding.ObservableField;

import app.dialog.DialogState;
import app.dialog.ItemDiffCallback;
import app.dialog.DiffableItem;
import app.dialog.DismissRequest;
import app.dialog.NavigationProvider;
import app.dialog.StringResolver;
import app.dialog.FlowProvider;
import app.dialog.LoadingState;
import app.dialog.IntArrayHolder;
import app.dialog.StateHolder;
import app.dialog.ErrorState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.presenter.DisplayPresenter;

import app.analytics.Analytics;

import app.observer.ObserverKey;
import app.observer.ObserverRegistry;

import improve.course.PrinoTixInteractorContract;
import improve.course.PrinoTixResponse;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import task.Deferred;

import kotlin.jvm.internal.Intrinsics;

public final class PrinoTixPresenter implements NavigationProvider {
    /**
     * One header item followed by one item per lesson, rebuilt by CourseLoadedHandler on each
     * successful load.
     */
    public final DiffObservableList<DiffableItem> items;

    public final ObservableField<String> title;

    public final ObservableField<String> subtitle;

    public final ObservableField<String> footer;

    public final ObservableField<String> status;

    /**
     * Share of the app bar still expanded: 1.0 when fully open and 0.0 when fully collapsed,
     * written by ToolbarOffsetListener.
     */
    public final ObservableField<Float> progress;

    public final ObservableField<String> resumeButtonText;

    public final StateHolder stateController;

    /**
     * The latest successful response, replaced on every load.
     */
    public PrinoTixResponse courseData;

    /**
     * Last raw app bar offset, 0 or negative, written by ToolbarOffsetListener.
     */
    public int scrollOffset;

    public final StringResolver resourceResolver;

    public final RootEventListener dialogPresenter;

    public final DisplayPresenter displayPresenter;

    public final Analytics analytics;

    public final FlowProvider mainThreadObserverFactory;

    public final WeakReference<PrinoTixView> viewRef;

    public final ObserverKey subscriptions;

    public final PrinoTixInteractorContract interactor;

    public final DialogState emptyStateHandler;

    public PrinoTixPresenter(String courseId, PrinoTixInteractorProvider prinoTixInteractorProvider, StringResolver stringResResolver, RootEventListener dialogPresenter, DisplayPresenter displayPresenter, Analytics analytics, FlowProvider mainThreadObserverFactory, WeakReference<PrinoTixView> viewRef) {
        Intrinsics.checkNotNullParameter(courseId, "courseId");
        Intrinsics.checkNotNullParameter(prinoTixInteractorProvider, "prinoTixInteractorProvider");
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(dialogPresenter, "dialogPresenter");
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(mainThreadObserverFactory, "mainThreadObserverFactory");
        this.resourceResolver = stringResResolver;
        this.dialogPresenter = dialogPresenter;
        this.displayPresenter = displayPresenter;
        this.analytics = analytics;
        this.mainThreadObserverFactory = mainThreadObserverFactory;
        this.viewRef = viewRef;
        this.subscriptions = new ObserverKey(null, 1);
        this.interactor = prinoTixInteractorProvider.createInteractor(courseId);
        // Each state shows one view: LoadingState shows the content view, DismissRequest the
        // loading view and ErrorState the error view. DismissRequest is the initial state, so the
        // loading view shows until the first load ends.
        this.stateController = new StateHolder(MapsKt.mapOf(new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_improve_course)), new Pair<>(DismissRequest.instance, new IntArrayHolder(R.id.loading_view_improve_course)), new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_improve_course))), DismissRequest.instance);
        DialogState emptyStateHandler = new DialogState(stringResResolver);
        // Retrying from the error view runs ReloadCourse, which shows the loading view again
        // before it reloads.
        emptyStateHandler.onRetry = new PrinoTixPresenter.ReloadCourse();
        this.emptyStateHandler = emptyStateHandler;
        this.items = new DiffObservableList<>(new ItemDiffCallback<>());
        this.title = new ObservableField<>();
        this.subtitle = new ObservableField<>();
        this.footer = new ObservableField<>();
        this.status = new ObservableField<>();
        // Starts at 1.0, matching a fully expanded app bar before any offset callback arrives.
        this.progress = new ObservableField<>(Float.valueOf(1.0F));
        this.resumeButtonText = new ObservableField<>();
        // The first load starts only after every field the handlers write has been created, so the
        // handlers find those fields already set.
        loadCourse(this, this.interactor.get(), null, 1);
        // Each emission of the progress-changed observable reaches RetryHandler, which reloads
        // without first switching to the loading view.
        ObserverRegistry.Defaults.add(this.interactor.getImproveLessonProgressChangedObservable(), this.subscriptions, true, false, mainThreadObserverFactory.asFlow(new RetryHandler(this)), 4, null);
    }

    /**
     * Attaches the success and error handlers to a pending course result, giving neither handler
     * an extra callback.
     */
    public static void loadCourse(PrinoTixPresenter presenter, Deferred deferred, Function0 onDone, int mask) {
        Objects.requireNonNull(presenter);
        deferred.onSuccess(new CourseLoadedHandler(presenter, null)).onError(new CourseErrorHandler(presenter, null));
    }

    @Override
    public StateHolder getNavigation() {
        return this.stateController;
    }

    final class ReloadCourse extends Lambda implements Function0 {
        ReloadCourse() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Switching to the loading view first replaces the error view while the retry runs.
            PrinoTixPresenter.this.stateController.setState(DismissRequest.instance);
            PrinoTixPresenter presenter = PrinoTixPresenter.this;
            PrinoTixPresenter.loadCourse(presenter, presenter.interactor.get(), null, 1);
            return Unit.INSTANCE;
        }
    }
}
