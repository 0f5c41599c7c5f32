/*
 * Drives a survey screen: it fetches a survey url or uses a fallback value, and switches a
 * loading, content or error view through the StateHolder returned as navigation. The constructor
 * wires the interactor, the views and a retry action into the error DialogState, then starts
 * loading; retry calls loadSurvey again. Back presses go through showDialogOrDismiss, which either
 * shows a close warning or closes at once. notifyClose sets dismissPending so that the following
 * back press is not consumed.
 */
package app.survey;

import androidx.databinding.ObservableField;

import com.jalvevel.manager.R;

import app.dialog.BackPressCallback;
import common.BackPressHandler;
import app.dialog.ContentState;
import app.dialog.DialogState;
import app.dialog.ErrorState;
import app.dialog.LoadingState;
import app.dialog.NavigationProvider;
import app.dialog.StateHolder;
import app.dialog.StringResolver;

import app.dialog.IntArrayHolder;
import app.root.UiEvent2;
import app.root.RootEventListener;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class SurveyPlayer implements NavigationProvider, BackPressHandler {
    public final String surveyId;
    public final String fallbackId;
    public final RootEventListener dialogPresenter;
    public final ObservableField<String> url;
    public final StateHolder viewStates;
    public final DialogState errorHandler;
    /**
     * When false, a back press shows the close warning first; when true, it closes directly.
     * notifyClose resets it to false.
     */
    public boolean initialized;
    /**
     * Set by notifyClose so that the next onBackPressed returns false once and clears it.
     */
    public boolean dismissPending;
    /**
     * Held weakly and set after construction by SurveyPlayerProvider; while null or cleared,
     * notifyClose still updates the flags but notifies no one.
     */
    public WeakReference<BackPressCallback> view;
    public final app.survey.player.SurveyPlayer interactor;
    
    public final void notifyClose() {
        this.initialized = false;
        this.dismissPending = true;
        final WeakReference<BackPressCallback> view = this.view;
        if (view != null) {
            final BackPressCallback backPressCallback = view.get();
            if (backPressCallback != null) {
                backPressCallback.onClose();
            }
        }
    }
    
    public final void loadSurvey() {
        final String surveyId = this.surveyId;
        Unit result;
        if (surveyId != null) {
            // Both handlers get a null onComplete; success sets the url and the content state,
            // failure sets the error state.
            this.interactor.getSurvey(surveyId).onSuccess(new SurveyLoadSuccessHandler(this, null)).onError(new SurveyLoadErrorHandler(this, null));
            result = Unit.INSTANCE;
        }
        else {
            result = null;
        }
        // Without a survey id, the fallback value is shown directly.
        if (result == null) {
            final String fallbackId = this.fallbackId;
            if (fallbackId != null) {
                final ObservableField<String> url = this.url;
                // Compares references, so the set is skipped only when the field already holds
                // this same string object.
                if (fallbackId != url.get()) {
                    url.set(fallbackId);
                }
                this.viewStates.setState(ContentState.INSTANCE);
            }
        }
    }
    
    @Override
    public StateHolder getNavigation() {
        return this.viewStates;
    }
    
    @Override
    public boolean onBackPressed() {
        boolean b = false;
        // Returning true consumes the press; after notifyClose, exactly one press returns false
        // and the flag resets.
        if (!this.dismissPending) {
            this.showDialogOrDismiss();
            b = true;
        }
        else {
            this.dismissPending = false;
        }
        return b;
    }
    
    public final void showDialogOrDismiss() {
        if (!this.initialized) {
            // The warning carries SurveyDismissAction, so running that action runs notifyClose.
            this.dialogPresenter.handleEvent(new UiEvent2.ConfirmationEvent.ShowCloseSurveyWarning(new SurveyDismissAction(this)));
        }
        else {
            this.notifyClose();
        }
    }
    
    public SurveyPlayer(final String surveyId, final String fallbackId, final SurveyPlayerComponent surveyPlayerComponent, final StringResolver stringResolver, final RootEventListener dialogPresenter) {
        Intrinsics.checkNotNullParameter(surveyPlayerComponent, "surveyPlayerInteractorProvider");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(dialogPresenter, "dialogPresenter");
        this.surveyId = surveyId;
        this.fallbackId = fallbackId;
        this.dialogPresenter = dialogPresenter;
        this.interactor = surveyPlayerComponent.getInteractor();
        this.url = new ObservableField<String>();
        // Starts in the loading state.
        this.viewStates = new StateHolder(MapsKt.mapOf(new Pair<>(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view)), new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.loading_view)), new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view))), LoadingState.INSTANCE);
        final DialogState errorHandler = new DialogState(stringResolver);
        final class RetryAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                SurveyPlayer.this.loadSurvey();
                return Unit.INSTANCE;
            }

            public RetryAction() {
                super(0);
            }
        }
        // Retry reloads with the same surveyId and fallbackId.
        errorHandler.onRetry = new RetryAction();
        this.errorHandler = errorHandler;
        // Called last, so the interactor, url, view states and errorHandler all exist before any
        // handler runs.
        this.loadSurvey();
    }
}
