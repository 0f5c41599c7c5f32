/*
 * Drives the survey screen: it loads the survey input's deferred survey, routes success and
 * failure through the loaded and error handlers, and reflects the outcome in viewState and
 * surveyState. Loading starts in the constructor and runs again on retry and whenever the
 * interactor reports invalidated responses; each rerun first switches to the loading view. The
 * four states map DismissRequest to the loading view, LoadingState to the content view, ErrorState
 * to the error view and EmptyState to the empty view.
 */
package survey3;

import androidx.databinding.ObservableField;

import com.jalvevel.manager.R;

import app.dialog.BaseBinding;
import app.dialog.DialogState;
import app.dialog.DismissRequest;
import app.dialog.EmptyState;
import app.dialog.ErrorState;
import app.dialog.FlowProvider;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.StateHolder;
import app.dialog.StringResolver;

import app.observer.ObserverKey;
import app.observer.ObserverRegistry;

import app.presenter.DisplayPresenter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import markdown.MarkdownViewModel;

import survey.SurveyInput;

import task.Deferred;

public final class SurveyPresenter implements BaseBinding {
    public final DisplayPresenter displayPresenter;
    public final FlowProvider mainThreadObserverFactory;
    public final DialogState retryHandler;
    public final ObserverKey selectorCache;
    public final SurveyInput surveyInteractor;
    public final ObservableField<MarkdownViewModel> surveyState;
    public final StringResolver stringResolver;
    public final StateHolder viewState;

    public SurveyPresenter(SurveyInteractorProvider surveyInteractorProvider, StringResolver stringResolver2, DisplayPresenter displayPresenter2, FlowProvider flowProvider) {
        Intrinsics.checkNotNullParameter(surveyInteractorProvider, "surveyInteractorProvider");
        Intrinsics.checkNotNullParameter(stringResolver2, "stringResResolver");
        Intrinsics.checkNotNullParameter(displayPresenter2, "displayPresenter");
        Intrinsics.checkNotNullParameter(flowProvider, "mainThreadObserverFactory");
        this.stringResolver = stringResolver2;
        this.displayPresenter = displayPresenter2;
        this.mainThreadObserverFactory = flowProvider;
        this.surveyInteractor = surveyInteractorProvider.getInteractor();
        // Key passed along with the invalidation subscription below.
        this.selectorCache = new ObserverKey((String) null, 1);
        // each state shows its own view; loading is the initial state
        this.viewState = new StateHolder(MapsKt.mapOf(new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view)), new Pair<>(DismissRequest.instance, new IntArrayHolder(R.id.loading_view)), new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view)), new Pair<>(EmptyState.INSTANCE, new IntArrayHolder(R.id.empty_view))), DismissRequest.instance);
        DialogState dialogState = new DialogState(stringResolver2);
        dialogState.setOnRetry(new RetryAction());
        // The retry control starts hidden, though the retry action is still wired.
        dialogState.isRetryVisible.set(false);
        this.retryHandler = dialogState;
        // Assigned before the first load because the loaded handler writes here and to viewState.
        this.surveyState = new ObservableField<>();
        // The first load does not set DismissRequest itself; the view is already in that state as
        // the StateHolder's starting value.
        loadSurvey$default(this, this.surveyInteractor.get(), null, 1);
        // reload whenever the survey responses are invalidated
        ObserverRegistry.Defaults.add(this.surveyInteractor.surveyResponsesInvalidated(), this.selectorCache, true, false, flowProvider.asFlow(new SurveyRetryHandler(this)), 4, null);
    }

    // The handlers are always created without a completion callback.
    public static void loadSurvey$default(SurveyPresenter surveyPresenter, Deferred deferred, Function0<Unit> onComplete, int mask) {
        // onComplete and mask are ignored, and each call attaches a new pair of handlers to the
        // deferred it is given.
        deferred.onSuccess(new SurveyLoadedHandler(surveyPresenter, null)).onError(new SurveyErrorHandler(surveyPresenter, null));
    }

    @Override
    public StateHolder getViewState() {
        return this.viewState;
    }

    final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
        RetryAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            // Switches to the loading view before fetching, replacing whichever error or content
            // view was showing.
            SurveyPresenter.this.viewState.setState(DismissRequest.instance);
            // A fresh deferred is taken from the interactor on every retry.
            SurveyPresenter.loadSurvey$default(SurveyPresenter.this, SurveyPresenter.this.surveyInteractor.get(), null, 1);
            return Unit.INSTANCE;
        }
    }
}
