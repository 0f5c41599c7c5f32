/*
 * Loads pages of conversation messages over the HTTP API and maps them into FetchResponse values.
 * Each fetch wraps one Retrofit call in a zero-argument function, hands it to the error handler's
 * executeForDocument, and converts the resulting document with toConversation. The first page is
 * requested by comment id with the shared query parameters, while later pages use the next-page
 * URL from the request as given. Retrofit's execute runs synchronously, so both fetches block the
 * calling thread until the response arrives.
 */
package app.conversation6;

import app.api.ApiErrorHandler;

import app.api.ApiProvider;

import app.api.BaseRepository;

import app.conversation.FetchPageRequest;
import app.conversation.FetchRequest;
import app.conversation.FetchResponse;

import app.token.TokenProvider;

import com.jalvevel.network.conversation.ConversationMappingKt;
import com.jalvevel.network.conversation.ConversationMessageResource;

import java.util.List;

import retrofit2.Response;

import task.Deferred;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConversationRemoteApi extends BaseRepository implements ConversationApiService {
    /**
     * Runs each wrapped request and yields the document result that both fetch methods map.
     */
    public final ApiErrorHandler dispatcher;
    public final ConversationQueryParams queryParams;
    /**
     * Supplies the bearer token sent with every request.
     */
    public final TokenProvider session;

    public ConversationRemoteApi(ApiProvider apiProvider, TokenProvider tokenProvider, ApiErrorHandler apiErrorHandler) {
        super(apiProvider);
        this.session = tokenProvider;
        this.dispatcher = apiErrorHandler;
        this.queryParams = new ConversationQueryParams();
    }

    @Override // app.conversation6.ConversationApiService
    public FetchResponse fetchFirstPage(FetchRequest fetchRequest) {
        // A null request fails here, before any network work starts.
        Intrinsics.checkNotNullParameter(fetchRequest, "fetchRequest");
        final class FetchFirstPageCall extends Lambda implements Function0 {
            FetchFirstPageCall() {
                super(0);
            }

            @Override
            public Object invoke() {
                try {
                    // bearerToken is called anew for each request rather than cached here, and the
                    // query parameters are rebuilt on every call.
                    Response<com.github.jasminb.jsonapi.JSONAPIDocument<List<ConversationMessageResource>>> response = ConversationRemoteApi.this.getApi().getCommentConversationMessages(fetchRequest.commentIdValue, ConversationRemoteApi.this.queryParams.buildQueryParams(), (String) Deferred.DefaultImpls.awaitWithDefaults(ConversationRemoteApi.this.session.bearerToken(), null, 1, null)).execute();
                    Intrinsics.checkNotNullExpressionValue(response, "jalvevelAPI.fetchConversat…)\n            ).execute()");
                    return response;
                } catch (Throwable thrown) {
                    // Any failure, including a checked IOException from execute, leaves invoke
                    // unchanged and is not wrapped.
                    throw sneakyThrow(thrown);
                }
            }
        }
        return ConversationMappingKt.toConversation(this.dispatcher.executeForDocument(new FetchFirstPageCall()));
    }

    @Override // app.conversation6.ConversationApiService
    public FetchResponse fetchNextPage(FetchPageRequest fetchPageRequest) {
        Intrinsics.checkNotNullParameter(fetchPageRequest, "fetchPageRequest");
        final class FetchNextPageCall extends Lambda implements Function0 {
            FetchNextPageCall() {
                super(0);
            }

            @Override
            public Object invoke() {
                try {
                    // Only the token is added here; no shared query parameters are attached to the
                    // next-page URL.
                    Response<com.github.jasminb.jsonapi.JSONAPIDocument<List<ConversationMessageResource>>> response = ConversationRemoteApi.this.getApi().getConversationMessagesPage(fetchPageRequest.nextPageUrl, (String) Deferred.DefaultImpls.awaitWithDefaults(ConversationRemoteApi.this.session.bearerToken(), null, 1, null)).execute();
                    Intrinsics.checkNotNullExpressionValue(response, "jalvevelAPI.fetchConversat…)\n            ).execute()");
                    return response;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        }
        // Both fetches end in the same mapping step, so first and later pages produce the same
        // FetchResponse shape.
        return ConversationMappingKt.toConversation(this.dispatcher.executeForDocument(new FetchNextPageCall()));
    }

    // Rethrows checked exceptions from the request call without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
