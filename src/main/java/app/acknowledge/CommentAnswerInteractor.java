/*
 * Loads the managers behind a comment and drives which of four views is shown. The constructor
 * builds a state holder that maps the content, loading, error and empty states to their view ids
 * and starts in loading, wires a retry action into the dialog state, then starts the first load.
 * loadAnswers asks the use cases for the managers and hands the result to ManagersUpdateHandler or
 * LoadErrorHandler, which switch the state holder.
 */
package app.acknowledge;

import androidx.databinding.ObservableArrayList;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comment.ManagersUpdateHandler;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import app.dialog.ContentState;
import app.dialog.DialogState;
import app.dialog.EmptyState;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.StateHolder;
import app.dialog.StringResolver;

import app.common.ContextId;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentAnswerInteractor {
    public final CommentInteractorProvider interactorProvider;
    public final ObservableArrayList<String> loadingState = new ObservableArrayList<>();
    public final DialogState progressDialog;
    public final StateHolder viewStateMachine;

    public CommentAnswerInteractor(ContextId commentId, ContextId contextId, CommentInteractorProvider commentInteractorProvider, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        Intrinsics.checkNotNullParameter(commentInteractorProvider, "commentInteractorProvider");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResResolver");
        this.interactorProvider = commentInteractorProvider;
        DialogState dialogState = new DialogState(stringResolver);
        // Each state maps to one view id; LoadingState as the second argument is the starting
        // state, so the loading view shows while the first request runs.
        this.viewStateMachine = new StateHolder(MapsKt.mapOf(new Pair<>(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view_employee_list)), new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.loading_view_employee_list)), new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_employee_list)), new Pair<>(EmptyState.INSTANCE, new IntArrayHolder(R.id.empty_view_employee_list))), LoadingState.INSTANCE);
        dialogState.isRetryVisible.set(false);
        // Retry shows the loading view again and reloads
        final class RetryAction extends Lambda implements Function0 {
            RetryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Goes back to loading before reloading, with the same ids captured from the
                // constructor.
                CommentAnswerInteractor.this.viewStateMachine.setState(LoadingState.INSTANCE);
                CommentAnswerInteractor.this.loadAnswers(commentId, contextId);
                return Unit.INSTANCE;
            }
        }
        dialogState.setOnRetry(new RetryAction());
        this.progressDialog = dialogState;
        // Runs last so the state holder and dialog state are assigned before a result handler can
        // reach them.
        loadAnswers(commentId, contextId);
    }

    public final void loadAnswers(ContextId commentId, ContextId contextId) {
        // Each call sends a new request; nothing here cancels or ignores an earlier one still in
        // flight.
        this.interactorProvider.getInteractor().getManagers(commentId, contextId).onSuccess(new ManagersUpdateHandler(this)).onError(new LoadErrorHandler(this));
    }
}
