/*
 * Serves conversation pages from a PageCache and fetches only on a miss. On a miss, loadPage and
 * loadFirstPage wait on the api's Deferred, map the FetchResponse with toPage, and store the
 * result under a PageKey or a FirstPageKey. postMessage sends the message through messageApi and
 * prepends the returned message to the cached first page of that comment. invalidate and
 * postMessage then post Unit to dataInvalidatedObservable. resetState clears the cache without
 * posting anything.
 */
package app.conversation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import app.common.ContextId;
import app.common.Page;

import app.conversation2.DataConversationGetResponse;
import app.conversation2.MessageKind;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.observer.ObserverRegistry;

import cache.PageCache;

import java.util.List;

import app.comment2.Await;
import task.Deferred;

public final class CachedConversationRepository implements BlockingConversationRepository {

    public final ObserverRegistry<Unit> dataInvalidatedObservable;
    public final PageCache<CacheKey, DataConversationGetResponse> cache;
    public final ConversationApi api;
    public final MessageApi messageApi;

    public CachedConversationRepository(
            ObserverRegistry<Unit> dataInvalidatedObservable, PageCache<CacheKey, DataConversationGetResponse> cache, ConversationApi api,
            MessageApi messageApi
    ) {
        this.dataInvalidatedObservable = dataInvalidatedObservable;
        this.cache = cache;
        this.api = api;
        this.messageApi = messageApi;
    }

    /**
     * Clears every cached page and notifies observers; resetState clears the same cache without
     * notifying.
     */
    @Override
    public void invalidate() {
        cache.clear();
        this.dataInvalidatedObservable.postValue(Unit.INSTANCE);
    }

    @NonNull
    @Override
    public DataConversationGetResponse loadPage(@NonNull Page page) {
        // A null result is a miss. The fetched page is stored under an equal key, so later calls
        // for an equal Page are answered from the cache until it is cleared.
        DataConversationGetResponse response = cache.get(new CacheKey.PageKey(page));
        if (response == null) {
            // page.value is sent as the next-page URL, which is the same string that toPage read
            // from pageLinks.next when it built this Page.
            response = ConversationMapperKt.toPage(
                    (FetchResponse) Await.awaitWithDefaults(
                            api.fetchPage(new FetchPageRequest(page.value)), null, 1, null
                    )
            );
            cache.put(new CacheKey.PageKey(page), response);
        }
        return response;
    }

    @NonNull
    @Override
    public DataConversationGetResponse loadFirstPage(@NonNull ContextId commentId) {
        // Cached under FirstPageKey, the same key that postMessage updates. A first page loaded
        // here therefore also shows messages posted later, without a refetch.
        DataConversationGetResponse response = cache.get(new CacheKey.FirstPageKey(commentId));
        if (response == null) {
            response = ConversationMapperKt.toPage(
                    (FetchResponse) Await.awaitWithDefaults(
                            api.fetchComment(new FetchRequest(commentId.value)), null, 1, null
                    )
            );
            cache.put(new CacheKey.FirstPageKey(commentId), response);
        }
        return response;
    }

    @Override
    public void resetState() {
        cache.clear();
    }

    @Override
    public void postMessage(@NonNull ContextId commentId, @Nullable ContextId parentId, @NonNull MessageKind kind, @NonNull String text) {
        String kindValue;
        ConversationMessageData messageData;
        List messages;

        // unknown is rejected before any request is sent. Any constant outside the listed cases
        // throws NoWhenBranchMatchedException.
        switch (kind) {
            case note:
                kindValue = "note";
                break;
            case reply:
                kindValue = "reply";
                break;
            case unknown:
                throw new IllegalArgumentException("unexpected kind type used when posting conversation message");
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The server's copy of the new message is awaited and mapped with toMessage, so its id and
        // createdAt come from the server and not from the caller.
        messageData = (ConversationMessageData) Await.awaitWithDefaults(
                messageApi.postMessage(
                        commentId.value,
                        kindValue,
                        parentId == null ? null : parentId.value,
                        text
                ),
                null,
                1,
                null
        );

        // With no cached first page, the code starts a page that holds only the new message and
        // has no next page.
        DataConversationGetResponse data  = cache.get(new CacheKey.FirstPageKey(commentId));
        if (data == null) {
            data = new DataConversationGetResponse(EmptyList.INSTANCE, null);
        }

        // The cached messages are copied into a new mutable list before the insert at index 0, so
        // the stored response is replaced and not edited in place. For example, a cached [m1, m2]
        // with next page p becomes [new, m1, m2], still with p.
        messages = CollectionsKt.toMutableList(data.messages);
        messages.add(0, ConversationMapperKt.toMessage(messageData));

        cache.put(new CacheKey.FirstPageKey(commentId), new DataConversationGetResponse(messages, data.nextPage));
        dataInvalidatedObservable.postValue(Unit.INSTANCE);
    }

}
