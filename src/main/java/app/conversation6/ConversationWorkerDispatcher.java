/*
 * Exposes the blocking conversation services as asynchronous calls. Each method wraps its request
 * in a coroutine object and hands it to the launcher, returning a Deferred for the result.
 * First-page fetches, next-page fetches and message posts each route to the matching service held
 * here.
 */
package app.conversation6;

import app.conversation.ConversationApi;
import app.conversation.ConversationMessageData;
import app.conversation.FetchPageRequest;
import app.conversation.FetchRequest;
import app.conversation.FetchResponse;
import app.conversation.MessageApi;

import task.Deferred;
import task.Launcher;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationWorkerDispatcher implements ConversationApi, MessageApi {
    public final ConversationApiService conversationApi;
    public final PostMessageService postMessageApi;
    public final Launcher worker;

    public ConversationWorkerDispatcher(ConversationApiService conversationApiService, PostMessageService postMessageService, Launcher launcher) {
        Intrinsics.checkNotNullParameter(conversationApiService, "conversationAPIService");
        Intrinsics.checkNotNullParameter(postMessageService, "conversationPostMessageAPIService");
        Intrinsics.checkNotNullParameter(launcher, "worker");
        this.conversationApi = conversationApiService;
        this.postMessageApi = postMessageService;
        this.worker = launcher;
    }

    @Override
    public Deferred<FetchResponse> fetchComment(FetchRequest fetchRequest) {
        // The coroutine captures this dispatcher and the request, and its body calls
        // conversationApi.fetchFirstPage.
        return this.worker.create(new FetchFirstPageCoroutine(this, fetchRequest, null));
    }

    @Override
    public Deferred<FetchResponse> fetchPage(FetchPageRequest fetchPageRequest) {
        return this.worker.create(new FetchNextPageCoroutine(this, fetchPageRequest, null));
    }

    @Override
    public Deferred<ConversationMessageData> postMessage(String commentId, String kind, String contextId, String text) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        // Only commentId is checked here. If the service is PostMessageApi, a null kind or text
        // fails later inside its postMessage, when the coroutine body runs.
        return this.worker.create(new PostMessageCoroutine(this, commentId, kind, contextId, text, null));
    }
}
