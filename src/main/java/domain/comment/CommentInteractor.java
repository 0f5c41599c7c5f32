/*
 * Runs the comment use cases as tasks on worker, and each public method returns the Deferred from
 * worker.create. acknowledge refetches at once when the don't-ask flag is stored. Otherwise it
 * shows a confirmation dialog, fails on dismissal, saves the dontAskAgain answer and then
 * refetches. getCommentObservable subscribes a CommentUpdateHandler to the repository's
 * CommentDomain updates and returns commentStore, the one registry every handler posts merged
 * Comments into. refreshComment and the handler both rebuild Comments through mergeComment, which
 * keeps the caller-side fields of the current Comment.
 */
package domain.comment;

import app.acknowledge.AcknowledgeInteractor;
import app.comment2.AcknowledgementType;
import app.comment2.Comment;
import app.comment2.CommentDomain;
import app.conversation2.Employee;
import app.filter.CategoriesSource;
import app.filter.Category;
import app.observer.ObserverImpl;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;
import app.presenter.DialogCommand;
import app.presenter.DialogDispatcher;
import app.common.ContextId;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import task.Deferred;
import task.DeferredProvider;
import task.Launcher;
import task.TranslatedException;

import java.util.List;

public final class CommentInteractor implements CommentUseCases {
    public final AcknowledgeInteractor acknowledgeInteractor;
    public final DontAskRepository dontAskAcknowledgeRepository;
    public final CommentRepository commentRepository;
    public final CategoriesSource categoriesDispatcher;
    /**
     * A single registry shared by every getCommentObservable call. Each CommentUpdateHandler posts
     * into it, so all subscriptions see the same stream of merged Comments.
     */
    public final ObserverRegistry<Comment> commentStore;
    public final Launcher worker;

    public CommentInteractor(final Launcher worker, final DontAskRepository dontAskConfirmAcknowledgeRepository, final AcknowledgeInteractor acknowledgeInteractor, final CommentRepository commentRepository, final CategoriesSource categoriesRepositoryWorkerDispatcher, final ObserverRegistry<Comment> commentStore) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(dontAskConfirmAcknowledgeRepository, "dontAskConfirmAcknowledgeRepository");
        Intrinsics.checkNotNullParameter(commentRepository, "commentRepository");
        Intrinsics.checkNotNullParameter(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        this.worker = worker;
        this.dontAskAcknowledgeRepository = dontAskConfirmAcknowledgeRepository;
        this.acknowledgeInteractor = acknowledgeInteractor;
        this.commentRepository = commentRepository;
        this.categoriesDispatcher = categoriesRepositoryWorkerDispatcher;
        this.commentStore = commentStore;
    }

    @Override
    public Deferred<List<Employee>> getManagers(final ContextId commentId, final ContextId contextId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        @DebugMetadata(c = "com.jalvevel.manager.domain.comment.CommentInteractor$getManagers$1", f = "CommentInteractor.kt", l = {}, m = "invokeSuspend")
        final class ManagersLambda extends SuspendLambda implements Function1<Object, Object> {
            ManagersLambda(Continuation<? super ManagersLambda> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                try {
                    ResultKt.throwOnFailure(obj);
                    return Deferred.DefaultImpls.awaitWithDefaults(CommentInteractor.this.commentRepository.getManagers(commentId, contextId), null, 1, null);
                } catch (Throwable thrown) {
                    // rethrow passes any Throwable through untouched, so repository errors reach
                    // the task as they were thrown. It never returns normally.
                    throw rethrow(thrown);
                }
            }

            @Override
            public Object invoke(Object continuation) {
                return new ManagersLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
            }

            // Rethrows checked exceptions unchanged
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return this.worker.create(new ManagersLambda(null));
    }

    @Override
    public Deferred<Comment> acknowledge(final Comment currentComment, final AcknowledgementType acknowledgeType) {
        Intrinsics.checkNotNullParameter(currentComment, "currentComment");
        @DebugMetadata(c = "com.jalvevel.manager.domain.comment.CommentInteractor$acknowledge$1", f = "CommentInteractor.kt", l = {}, m = "invokeSuspend")
        final class AcknowledgeLambda extends SuspendLambda implements Function1<Object, Object> {
            AcknowledgeLambda(Continuation<? super AcknowledgeLambda> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                try {
                    ResultKt.throwOnFailure(obj);
                    // When the stored flag is true the dialog is skipped and the comment is
                    // refetched right away with the requested type.
                    if ((Boolean) Deferred.DefaultImpls.awaitWithDefaults(dontAskAcknowledgeRepository.get(), null, 1, null)) {
                        return refreshComment(CommentInteractor.this, currentComment, acknowledgeType);
                    }
                    AcknowledgeInteractor interactor = acknowledgeInteractor;
                    Intrinsics.checkNotNullParameter(acknowledgeType, "acknowledgeType");
                    // Shows the acknowledge dialog and waits for the user's answer
                    Deferred answer = ((DeferredProvider) interactor.deferredProvider).getDeferred();
                    ((DialogDispatcher) interactor.dialogDispatcher).showDialog(new DialogCommand.ShowAcknowledgeConfirmation(answer, acknowledgeType));
                    // The answer Deferred is obtained before the dialog is shown so the dialog
                    // command can carry it. This line then waits until that answer is completed.
                    AcknowledgeResult awaitResult = (AcknowledgeResult) Deferred.DefaultImpls.awaitWithDefaults(answer, null, 1, null);
                    // Dismissal fails the task with DismissedError instead of returning a Comment,
                    // so no refetch happens.
                    if (awaitResult instanceof AcknowledgeResult.Dismissed) {
                        throw new AcknowledgeError.DismissedError();
                    }
                    // Any other AcknowledgeResult subtype throws NoWhenBranchMatchedException.
                    if (!(awaitResult instanceof AcknowledgeResult.Confirmed)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The choice is saved and awaited before the refresh, so a failed save fails
                    // the whole acknowledge and skips the refetch.
                    Deferred.DefaultImpls.awaitWithDefaults(dontAskAcknowledgeRepository
                            .setDontAskAgain(((AcknowledgeResult.Confirmed) awaitResult).dontAskAgain), null, 1, null);
                    return refreshComment(CommentInteractor.this, currentComment, acknowledgeType);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public Object invoke(Object continuation) {
                return new AcknowledgeLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
            }

            // Rethrows checked exceptions unchanged
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return this.worker.create(new AcknowledgeLambda(null));
    }

    @Override
    public Deferred<ObserverRegistry<Comment>> getCommentObservable(final ObserverKey observerSource, final Comment currentComment) {
        Intrinsics.checkNotNullParameter(currentComment, "currentComment");
        @DebugMetadata(c = "com.jalvevel.manager.domain.comment.CommentInteractor$getCommentObservable$1", f = "CommentInteractor.kt", l = {}, m = "invokeSuspend")
        final class CommentObservableLambda extends SuspendLambda implements Function1<Object, Object> {
            CommentObservableLambda(Continuation<? super CommentObservableLambda> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                try {
                    ResultKt.throwOnFailure(obj);
                    // Awaits the repository's CommentDomain registry, then adds an observer under
                    // observerSource. Its ObserverImpl, built with worker, wraps a
                    // CommentUpdateHandler bound to this interactor and currentComment.
                    ObserverRegistry.Defaults.add((ObserverRegistry) Deferred.DefaultImpls.awaitWithDefaults(commentRepository.observeComments(), null, 1, null), observerSource, false, false, new ObserverImpl<>(worker, new CommentUpdateHandler(CommentInteractor.this, currentComment)), 4, (Object) null);
                    // Returns the shared commentStore rather than the repository registry, so
                    // subscribers receive merged Comment values.
                    return commentStore;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public Object invoke(Object continuation) {
                return new CommentObservableLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
            }

            // Rethrows checked exceptions unchanged
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return worker.create(new CommentObservableLambda(null));
    }

    /**
     * Awaits categories first, then the comment fetched for the given acknowledgement type, and
     * merges them. The two requests run one after the other, and a failure in either propagates to
     * the caller.
     */
    public static final Comment refreshComment(CommentInteractor interactor, Comment currentComment, AcknowledgementType acknowledgeType) throws TranslatedException {
        List categories = (List) Deferred.DefaultImpls
                .awaitWithDefaults(interactor.categoriesDispatcher.get(), null, 1, null);
        return
            interactor.mergeComment((CommentDomain) Deferred.DefaultImpls
                    .awaitWithDefaults(interactor.commentRepository
                            .fetchComment(currentComment.commentId, acknowledgeType), null, 1, null),
                currentComment,
                categories
            );
    }

    /**
     * Fresh domain data supplies the content, while contextId, the three permission flags and
     * isNew come from currentComment. A refresh therefore never recomputes rights, and a non-null
     * currentComment.isNew overrides the fetched flag.
     */
    public final Comment mergeComment(CommentDomain comment, Comment currentComment, List<? extends Category> categories) {
        return CommentCopyKt.copyComment(comment, currentComment.contextId, currentComment.acknowledgementAnswerAllowed,
                currentComment.conversationAllowed, currentComment.displayManagersAllowed, categories, currentComment.isNew);
    }
}
