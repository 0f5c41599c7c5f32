package app.conversation5;

import java.util.List;

import app.comment2.CommentCategory;

import personal.comments.Comment;

import app.format.Timestamp;

import he.t_2;

import identity.ContextId;

import kotlin.ResultKt;

import app.conversation2.ConversationMessage;
import app.conversation2.Employee;
import app.conversation2.MessageKind;
import app.conversation2.ReplyType;

import ne.e_2;
import ne.h_2;

import app.observer.ObserverRegistry;

import task.Deferred;
import task.Launcher;

/**
 * Every operation is wrapped in worker.create, so results arrive through a Deferred, not directly.
 */
public final class PersonalConversationInteractor implements ConversationRepository {
    public final Launcher worker;
    public final ObserverRegistry<t_2> pageDataInvalidObservable;

    public PersonalConversationInteractor(Launcher worker, ObserverRegistry<t_2> pageDataInvalidObservable) {
        ue.l_2.e(worker, "worker");
        ue.l_2.e(pageDataInvalidObservable, "pageDataInvalidObservable");
        this.worker = worker;
        this.pageDataInvalidObservable = pageDataInvalidObservable;
    }

    @Override
    public Deferred<t_2> refreshPages() {
        // Refreshing only signals invalidation; fresh data comes from a later loadPage call.
        return worker.create(new RefreshPagesContinuation(this, null));
    }

    @Override
    public Deferred<t_2> postMessage(String body) {
        return worker.create(new PostMessageContinuation(null));
    }

    @Override
    public ObserverRegistry<t_2> getPageDataInvalidObservable() {
        return this.pageDataInvalidObservable;
    }

    @Override
    public Deferred<PageResponse> loadPage(String pageCursor) {
        @e_2(c = "com.jalvevel.manager.domain.personal.conversation.PersonalConversationInteractor$loadPage$1", f = "PersonalConversationInteractor.kt", l = {}, m = "invokeSuspend")
        final class LoadPageContinuation extends h_2 implements te.l_2 {
            @Override
            public final Object f(Object obj) {
                ResultKt.throwOnFailure(obj);

                Comment comment = new Comment(
                        "",
                        CommentCategory.Value,
                        "Some sort of question",
                        "Some amazing response",
                        5,
                        false,
                        new Timestamp(),
                        ie.t_2.q,
                        null,
                        null,
                        null);

                // Ids are distinct within the page; only the second message carries a sender
                // Employee, the others pass null.
                List<ConversationMessage> messages = ie.l_2.d(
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
                // Runs the body at once on a fresh instance with t_2.a as input.
                return new LoadPageContinuation((le.d_2) o).f(t_2.a);
            }

            LoadPageContinuation(le.d_2<? super LoadPageContinuation> continuation) {
                super(1, (le.d_2) continuation);
            }
        }
        // A new continuation per call, so loads share no state.
        return worker.create(new LoadPageContinuation(null));
    }
}
