package app.conversation;

import task.Deferred;

/**
 * Network calls that return a FetchResponse as a Deferred, either for a later page or for a
 * comment's first page.
 */
public interface ConversationApi {
    Deferred<FetchResponse> fetchPage(FetchPageRequest request);

    Deferred<FetchResponse> fetchComment(FetchRequest request);
}
