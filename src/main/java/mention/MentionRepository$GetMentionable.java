/*
 * Suspend lambda behind MentionRepository.fetchMentionables. It normalises the query and looks up
 * the resulting key in the repository's cache. On a miss it calls the mention API, maps each
 * employee, stores the result and returns it. The cache and the API service are read from the
 * repository, so every lookup through one repository shares one cache until resetState empties it.
 */
package mention;

import app.conversation2.DataGetMentionableResponse;
import app.conversation2.Employee;
import app.common.ContextId;
import app.conversation.EmployeeData;
import app.comments3.CommentMappingKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Objects;

import app.comment2.Await;
import task.Deferred;

/* compiled from: MentionRepository.kt */
@DebugMetadata(c = "com.example.data.conversation.mention.MentionRepository$getMentionable$1", f = "MentionRepository.kt", l = {}, m = "invokeSuspend")
public final class MentionRepository$GetMentionable extends SuspendLambda implements Function1<Object, Object> {
    public final String query;
    public final ContextId commentId;
    public final ContextId contextId;
    public final MentionRepository repository;

    public MentionRepository$GetMentionable(String query, ContextId commentId, ContextId contextId, MentionRepository repository, Continuation<? super MentionRepository$GetMentionable> continuation) {
        super(1, (Continuation) continuation);
        this.query = query;
        this.commentId = commentId;
        this.contextId = contextId;
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Starts as the prior result and is later reused to hold the value this lambda returns.
        Object singletonFetchMentionable = result;
        ResultKt.throwOnFailure(singletonFetchMentionable);
        String sanitizedQuery = this.query;
        boolean z = false;
        // Only a length of exactly one triggers this: "a" becomes null, while "ab" and an empty
        // string are kept.
        if (sanitizedQuery != null && sanitizedQuery.length() == 1) {
            z = true;
        }
        // a single-character query is cached and fetched as "no query"
        if (z) {
            sanitizedQuery = null;
        }
        // The key uses the normalised query, so "a" and "b" share the entry stored for no query.
        // An empty string keeps its own key even though it is also sent as null.
        MentionCacheKey cacheKey = new MentionCacheKey(this.commentId, this.contextId, sanitizedQuery);
        DataGetMentionableResponse cachedMentionable = this.repository.cache.get(cacheKey);
        if (cachedMentionable == null) {
            MentionApiService apiService = this.repository.mentionApiService;
            String hashString = this.commentId.value;
            ContextId contextId2 = this.contextId;
            // On a miss, the API receives the comment id's value, the context id's value or null,
            // and the query or null when it is null or empty, and the response is awaited.
            FetchMentionableResponse response = (FetchMentionableResponse) Await.awaitWithDefaults(apiService.fetchMentionable(hashString, contextId2 == null ? null : contextId2.value, sanitizedQuery == null || sanitizedQuery.length() == 0 ? null : sanitizedQuery), null, 1, null);
            Objects.requireNonNull(this.repository);
            Iterable<EmployeeData> employees = response.employees;
            ArrayList<Employee> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(employees, 10));
            // Each EmployeeData is mapped one to one, keeping the API's order.
            for (EmployeeData employee : employees) {
                mapped.add(CommentMappingKt.mapCommentRequest(employee));
            }
            DataGetMentionableResponse fetched = new DataGetMentionableResponse(mapped);
            // Only fetched results are stored, and a hit returns the cached object with no
            // request. If the API call throws, nothing is cached.
            this.repository.cache.put(cacheKey, fetched);
            singletonFetchMentionable = fetched;
        } else {
            singletonFetchMentionable = cachedMentionable;
        }
        return singletonFetchMentionable;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        return new MentionRepository$GetMentionable(this.query, this.commentId, this.contextId, this.repository, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }
}
