/*
 * Answers each ConversationRepository call by wrapping its work in a one-argument suspend lambda
 * and handing it to worker.create, which returns the Deferred the caller waits on. refreshPages
 * and getPageDataInvalidObservable share pageDataInvalidObservable, so a refresh posts Unit to the
 * same registry that observers obtained from this class. loadPage builds a fixed comment and six
 * messages in memory and returns them with a null next cursor. postMessage completes with Unit.
 */
package app.conversation5;

import java.util.List;

import app.comment2.CommentCategory;

import personal.comments.Comment;

import app.format.Timestamp;

import kotlin.Unit;

import app.common.ContextId;

import kotlin.ResultKt;

import app.conversation2.ConversationMessage;
import app.conversation2.Employee;
import app.conversation2.MessageKind;
import app.conversation2.ReplyType;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.observer.ObserverRegistry;

import task.Deferred;
import task.Launcher;

public final class PersonalConversationInteractor implements ConversationRepository {
    /**
     * Runs every operation of this class; each call to create receives a new lambda instance.
     */
    public final Launcher worker;
    /**
     * Read directly by RefreshPagesContinuation, which posts to it; getPageDataInvalidObservable
     * returns this same instance.
     */
    public final ObserverRegistry<Unit> pageDataInvalidObservable;

    public PersonalConversationInteractor(Launcher worker, ObserverRegistry<Unit> pageDataInvalidObservable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(worker, "worker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageDataInvalidObservable, "pageDataInvalidObservable");
        this.worker = worker;
        this.pageDataInvalidObservable = pageDataInvalidObservable;
    }

    @Override
    public Deferred<Unit> refreshPages() {
        // Passes this so the lambda can reach pageDataInvalidObservable; the null completion marks
        // a template whose invoke builds the instance that runs.
        return worker.create(new RefreshPagesContinuation(this, null));
    }

    @Override
    public Deferred<Unit> postMessage(String body) {
        // Hands a stateless lambda to the worker; the returned Deferred completes with Unit.
        return worker.create(new PostMessageContinuation(null));
    }

    @Override
    public ObserverRegistry<Unit> getPageDataInvalidObservable() {
        return this.pageDataInvalidObservable;
    }

    @Override
    public Deferred<PageResponse> loadPage(String pageCursor) {
        @DebugMetadata(c = "com.jalvevel.manager.domain.personal.conversation.PersonalConversationInteractor$loadPage$1", f = "PersonalConversationInteractor.kt", l = {}, m = "invokeSuspend")
        final class LoadPageContinuation extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows if obj holds a failed Result, so a failure passed in is never turned
                // into a page.
                ResultKt.throwOnFailure(obj);

                Comment comment = new Comment(
                        "",
                        CommentCategory.Value,
                        "Some sort of question",
                        "Some amazing response",
                        5,
                        false,
                        new Timestamp(),
                        kotlin.collections.MapsKt.emptyMap(),
                        null,
                        null,
                        null);

                // Six messages in list order: the first two are from the other side and the rest
                // from self, and only the second carries an Employee. Each new Timestamp() holds
                // the time the page was built.
                List<ConversationMessage> messages = kotlin.collections.CollectionsKt.listOf(
                        new ConversationMessage(new ContextId("1"), MessageKind.reply, "Some long old text", ReplyType.messageFromOther, false, false, new Timestamp(), null),
                        new ConversationMessage(new ContextId("4"), MessageKind.reply, "Some long old text", ReplyType.messageFromOther, false, false, new Timestamp(),
                                new Employee(new ContextId("2"), "Jane", "Doe", "Jane Doe", null)),
                        new ConversationMessage(new ContextId("3"), MessageKind.reply, "Some long old text", ReplyType.messageFromSelf, false, true, new Timestamp(), null),
                        new ConversationMessage(new ContextId("13"), MessageKind.reply, "Some long old text", ReplyType.messageFromSelf, false, true, new Timestamp(), null),
                        new ConversationMessage(new ContextId("23"), MessageKind.reply, "Some long old text", ReplyType.messageFromSelf, false, true, new Timestamp(), null),
                        new ConversationMessage(new ContextId("33"), MessageKind.reply, "Some long old text", ReplyType.messageFromSelf, false, true, new Timestamp(), null)
                );

                return new PageResponse(comment, messages, null);
            }

            @Override
            public Object invoke(Object o) {
                // Runs the body at once on a fresh instance with Unit.INSTANCE as input.
                return new LoadPageContinuation((kotlin.coroutines.Continuation) o).invokeSuspend(Unit.INSTANCE);
            }

            LoadPageContinuation(kotlin.coroutines.Continuation<? super LoadPageContinuation> continuation) {
                super(1, (kotlin.coroutines.Continuation) continuation);
            }
        }
        // Runs the page build on the worker; the result reaches the caller through the returned
        // Deferred.
        return worker.create(new LoadPageContinuation(null));
    }
}
