package app.contexts;

import app.common.ContextId;
import task.Deferred;

/**
 * The contexts the user may see, a page at a time, and one of them by id.
 */
public interface PaginatedContextsRepository {
    Deferred<ContextResponse> getContext(ContextId contextId);

    Deferred<ContextPagedResponse> getContextsPage();
}
