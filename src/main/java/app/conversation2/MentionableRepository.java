/*
 * Repository contract that fetches mentionable employees for two context ids and a search text.
 */
package app.conversation2;

import app.common.ContextId;
import data.Repository;
import task.Deferred;

public interface MentionableRepository extends Repository {
    void resetState();

    Deferred<DataGetMentionableResponse> fetchMentionables(ContextId contextId, ContextId otherContextId, String text);
}
