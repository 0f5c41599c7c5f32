/*
 * Contract for loading conversation messages: one call fetches the first page, the other follows a
 * next-page link.
 */
package app.conversation6;

import app.conversation.FetchPageRequest;
import app.conversation.FetchRequest;
import app.conversation.FetchResponse;

public interface ConversationApiService {
    FetchResponse fetchFirstPage(FetchRequest fetchRequest);

    FetchResponse fetchNextPage(FetchPageRequest fetchPageRequest);
}
