/*
 * Loads one comment and exposes it as a single-row list plus a view state for the screen. The
 * constructor builds the state map, wires the retry dialog state to loadComment and starts the
 * first load at once. Each load switches to the loading view and asks the provider's interactor
 * for the comment. On success it shows the content view and replaces the list with one comment
 * view model; on failure it shows the error view. A retry repeats the same path, so a later
 * success overwrites the list.
 */
package comment;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comment.CommentViewModel;

import app.acknowledge.CommentInteractorProvider;

import app.dialog.AppDependencies;
import app.dialog.DialogState;
import app.dialog.DiffableItem;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.ItemDiffCallback;
import app.dialog.LoadingState;
import app.dialog.StateHolder;

import app.comment2.Comment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import task.TranslatedException;

public final class SingleCommentPresenter {
    public final AppDependencies appServiceHelpers;
    public final DiffObservableList<DiffableItem> commentItems;
    public final String commentId;
    /** The context to read the comment in; null reads it in the selected context. */
    public final String contextId;
    public final CommentInteractorProvider commentInteractorProvider;
    /**
     * Dialog state whose retry action re-runs loadComment.
     */
    public final DialogState retryHandler;
    public final SingleCommentProvider singleCommentInteractorProvider;
    public final StateHolder viewState;

    public SingleCommentPresenter(String str, String contextId, CommentInteractorProvider commentInteractorProvider, SingleCommentProvider singleCommentProvider, AppDependencies appDependencies) {
        Intrinsics.checkNotNullParameter(str, "commentId");
        Intrinsics.checkNotNullParameter(commentInteractorProvider, "commentInteractorProvider");
        Intrinsics.checkNotNullParameter(singleCommentProvider, "singleCommentInteractorProvider");
        Intrinsics.checkNotNullParameter(appDependencies, "appServiceHelpers");
        this.commentId = str;
        this.contextId = contextId;
        this.commentInteractorProvider = commentInteractorProvider;
        this.singleCommentInteractorProvider = singleCommentProvider;
        this.appServiceHelpers = appDependencies;
        // each state shows its own view; loading is the initial state
        this.viewState = new StateHolder(MapsKt.mapOf(new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_single_comment)), new Pair<>(DismissRequest.instance, new IntArrayHolder(R.id.loading_view_single_comment)), new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_single_comment))), DismissRequest.instance);
        DialogState dialogState = new DialogState(appDependencies.getStringResources());
        dialogState.setOnRetry(new RetryAction());
        this.retryHandler = dialogState;
        // Starts empty; update diffs new contents against the old ones using this callback.
        this.commentItems = new DiffObservableList<>(new ItemDiffCallback<>());
        // Called last, so every field the callbacks touch is already assigned.
        loadComment();
    }

    public final void loadComment() {
        // DismissRequest is the key mapped to the loading view, so each load, including a retry
        // after an error, shows the loading view first.
        this.viewState.setState(DismissRequest.instance);
        // The outcome arrives only through the two chained callbacks, so viewState is the only
        // sign that loading has ended.
        this.singleCommentInteractorProvider.getInteractor().fetchComment(this.commentId, this.contextId).onSuccess(new CommentLoadedAction()).onError(new CommentErrorAction());
    }

    final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
        RetryAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            SingleCommentPresenter.this.loadComment();
            return Unit.INSTANCE;
        }
    }

    final class CommentLoadedAction extends Lambda<Unit> implements Function1<Comment, Unit> {
        CommentLoadedAction() {
            super(1);
        }

        @Override
        public final Unit invoke(Comment comment) {
            // LoadingState is the key mapped to the content view, so this reveals the comment.
            SingleCommentPresenter.this.viewState.setState(LoadingState.INSTANCE);
            SingleCommentPresenter presenter = SingleCommentPresenter.this;
            // After a success the list holds exactly one item, a view model from the ui package
            // (not this package's CommentViewModel), built from the comment, the interactor
            // provider and the dependencies.
            presenter.commentItems.update(CollectionsKt.listOf(new CommentViewModel(presenter.commentInteractorProvider, comment, presenter.appServiceHelpers)));
            return Unit.INSTANCE;
        }
    }

    final class CommentErrorAction extends Lambda<Unit> implements Function1<TranslatedException, Unit> {
        CommentErrorAction() {
            super(1);
        }

        @Override
        public final Unit invoke(TranslatedException translatedException) {
            // The exception is not inspected: any failure shows the same error view, and the list
            // keeps what it held before.
            SingleCommentPresenter.this.viewState.setState(ErrorState.INSTANCE);
            return Unit.INSTANCE;
        }
    }
}
