/*
 * Serves mentionable employees for a comment id, an optional context id and a query by launching
 * MentionRepository$GetMentionable on the worker, which reads and fills the shared cache.
 * resetState clears that cache through MentionRepository$ResetState.
 */
package mention;

import cache.PageCache;
import app.conversation2.DataGetMentionableResponse;
import app.conversation2.MentionableRepository;
import app.common.ContextId;

import kotlin.jvm.internal.Intrinsics;

import task.Deferred;
import task.Launcher;

public final class MentionRepository implements MentionableRepository {
    /**
     * Shared by both lambdas; it holds mapped results keyed by MentionCacheKey.
     */
    public final PageCache<MentionCacheKey, DataGetMentionableResponse> cache;
    public final MentionApiService mentionApiService;
    public final Launcher worker;

    public MentionRepository(Launcher worker, PageCache<MentionCacheKey, DataGetMentionableResponse> cache, MentionApiService mentionApiService) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(mentionApiService, "mentionAPIService");
        this.worker = worker;
        this.cache = cache;
        this.mentionApiService = mentionApiService;
    }

    @Override
    public Deferred<DataGetMentionableResponse> fetchMentionables(ContextId commentId, ContextId contextId, String query) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        // commentId must be non-null because it becomes part of the cache key; contextId and query
        // may be null.
        return this.worker.create(new MentionRepository$GetMentionable(query, commentId, contextId, this, null));
    }

    @Override
    public void resetState() {
        // Returns nothing, so callers cannot wait for the clear to finish.
        this.worker.execute(new MentionRepository$ResetState(this, null));
    }
}
