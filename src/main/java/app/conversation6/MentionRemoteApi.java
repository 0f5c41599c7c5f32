/*
 * Fetches the employees who can be mentioned in a comment conversation, asynchronously.
 * fetchMentionable wraps the work in a coroutine and gives it to the launcher. When the coroutine
 * runs, it executes a FetchMentionableCall through the error handler, takes the employee list from
 * the resulting document, maps each resource to EmployeeData and returns them in a
 * FetchMentionableResponse. The call object reads this class's session and API directly.
 */
package app.conversation6;

import app.api.ApiErrorHandler;

import app.api.ApiProvider;

import app.api.BaseRepository;

import app.api.JsonApiResult;

import app.conversation.EmployeeData;

import app.token.TokenProvider;

import com.jalvevel.network.conversation.ConversationMappingKt;
import com.jalvevel.network.session.EmployeeResource;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import mention.FetchMentionableResponse;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import task.Deferred;
import task.Launcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MentionRemoteApi extends BaseRepository implements mention.MentionApiService {
    public final ApiErrorHandler dispatcher;
    public final TokenProvider session;
    public final Launcher worker;

    public MentionRemoteApi(Launcher launcher, TokenProvider tokenProvider, ApiErrorHandler apiErrorHandler, ApiProvider apiProvider) {
        super(apiProvider);
        Intrinsics.checkNotNullParameter(launcher, "worker");
        this.worker = launcher;
        this.session = tokenProvider;
        this.dispatcher = apiErrorHandler;
    }

    @Override // mention.MentionApiService
    public Deferred<FetchMentionableResponse> fetchMentionable(String commentId, String contextId, String query) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        @DebugMetadata(c = "com.jalvevel.network.conversation.MentionAPIService$fetchMentionable$1", f = "MentionAPIService.kt", l = {}, m = "invokeSuspend")
        final class FetchMentionableCoroutine extends SuspendLambda implements Function1<Object, Object> {
            FetchMentionableCoroutine(Continuation<? super FetchMentionableCoroutine> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                MentionRemoteApi api = MentionRemoteApi.this;
                // commentId, contextId and query are captured from the enclosing call. A null
                // contextId or query makes the call leave out the context path or the search term.
                JsonApiResult result = api.dispatcher.executeForDocument(new FetchMentionableCall(api, commentId, contextId, query));
                Iterable employees = (Iterable) result.safeData;
                // collectionSizeOrDefault uses the data's size when it is a Collection and 10
                // otherwise; it only sets the initial capacity.
                ArrayList<EmployeeData> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(employees, 10));
                // The server's employee order is kept in the returned list.
                for (EmployeeResource resource : (Iterable<EmployeeResource>) employees) {
                    list.add(ConversationMappingKt.toEmployee(resource));
                }
                return new FetchMentionableResponse(list);
            }

            // Runs the body on a fresh instance bound to the given continuation.
            @Override
            public Object invoke(Object obj) {
                return new FetchMentionableCoroutine((Continuation) obj).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The coroutine starts with a null continuation; invoke builds a fresh copy bound to the
        // continuation it is given.
        return this.worker.create(new FetchMentionableCoroutine(null));
    }
}
