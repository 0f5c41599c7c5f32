/*
 * Adapts the blocking repository to the ConversationRepository interface by running each call on
 * the worker Launcher. Calls that return data are wrapped in a continuation and passed to
 * worker.create, which returns a Deferred of the result. clear and resetState go through
 * worker.execute and return nothing. Each continuation holds this dispatcher and reads repository
 * from it when it runs.
 */
package app.conversation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ContextId;
import app.common.Page;

import app.conversation2.ConversationRepository;
import app.conversation2.DataConversationGetResponse;
import app.conversation2.MessageKind;

import kotlin.Unit;

import task.Deferred;
import task.Launcher;

public final class ConversationRepositoryWorkerDispatcher implements ConversationRepository {

    public final BlockingConversationRepository repository;
    public final Launcher worker;

    public ConversationRepositoryWorkerDispatcher(BlockingConversationRepository repository, Launcher worker) {
        this.repository = repository;
        this.worker = worker;
    }

    @Override
    public void clear() {
        // clear maps to the repository's invalidate, which also notifies observers, unlike
        // resetState below.
        worker.execute(new RefreshPagesContinuation(this, null));
    }

    @NonNull
    @Override
    public Deferred<DataConversationGetResponse> getPage(@NonNull Page page) {
        return worker.create(new LoadPageContinuation(this, page, null));
    }

    @NonNull
    @Override
    public Deferred<DataConversationGetResponse> getFirstPage(@NonNull ContextId commentId) {
        return worker.create(new LoadFirstPageContinuation(this, commentId, null));
    }

    @Override
    public void resetState() {
        worker.execute(new ResetStateContinuation(this, null));
    }

    @NonNull
    @Override
    public Deferred<Unit> sendMessage(
            @NonNull ContextId commentId,
            @Nullable ContextId parent,
            @NonNull MessageKind kind,
            @NonNull String text
    ) {
        // The Deferred completes with Unit once the repository has posted the message and updated
        // its cached first page.
        return worker.create(new PostMessageContinuation(this, commentId, parent, kind, text, null));
    }
}
