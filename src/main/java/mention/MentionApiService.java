/*
 * Declares the remote lookup of mentionable employees for a query.
 */
package mention;

import task.Deferred;

public interface MentionApiService {
    Deferred<FetchMentionableResponse> fetchMentionable(String commentId, String conversationId, String query);
}
