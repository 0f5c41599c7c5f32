/*
 * Posts a new message to a comment conversation and returns it as ConversationMessageData.
 * postMessage builds a Retrofit call to the comment's messages path, optionally scoped to a
 * context. The call sends the text and kind as a JSON:API document with the bearer token and a
 * UTF-8 JSON content type, and it runs through the error handler. The returned message resource is
 * mapped with toConversationMessage. The same field and include parameters used for fetching are
 * attached to the request.
 */
package app.conversation6;

import app.api.ApiErrorHandler;

import app.api.ApiProvider;

import app.api.BaseRepository;

import app.conversation.ConversationMessageData;

import app.token.TokenProvider;

import com.jalvevel.network.conversation.ConversationMappingKt;
import com.jalvevel.network.conversation.ConversationMessagePostResource;
import com.jalvevel.network.conversation.ConversationMessageResource;

import retrofit2.Response;

import task.Deferred;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostMessageApi extends BaseRepository implements PostMessageService {
    public final ApiErrorHandler dispatcher;
    public final ConversationQueryParams queryParams;
    public final TokenProvider session;

    public PostMessageApi(ApiProvider apiProvider, TokenProvider tokenProvider, ApiErrorHandler apiErrorHandler) {
        super(apiProvider);
        this.session = tokenProvider;
        this.dispatcher = apiErrorHandler;
        this.queryParams = new ConversationQueryParams();
    }

    @Override // app.conversation6.PostMessageService
    public ConversationMessageData postMessage(String commentId, String kind, String contextId, String text) {
        // contextId may be null, which drops the /contexts/ segment; commentId, kind and text must
        // not be null.
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(text, "text");
        final class PostMessageCall extends Lambda implements Function0 {
            PostMessageCall() {
                super(0);
            }

            @Override
            public Object invoke() {
                try {
                    // Example: comment "42" with context "7" posts to
                    // /v1/conversations/comments/42/messages/contexts/7. The body resource gets
                    // null as its first argument and false for its flag, and text and kind come
                    // from the caller.
                    Response<com.github.jasminb.jsonapi.JSONAPIDocument<ConversationMessageResource>> response = PostMessageApi.this.getApi().postConversationMessageAtUrl(new StringBuilder().append("/v1/conversations/comments/").append(commentId).append("/messages").append(contextId != null ? Intrinsics.stringPlus("/contexts/", contextId) : "").toString(), PostMessageApi.this.queryParams.buildQueryParams(), (String) Deferred.DefaultImpls.awaitWithDefaults(PostMessageApi.this.session.bearerToken(), null, 1, null), "application/json; charset=utf-8", new com.github.jasminb.jsonapi.JSONAPIDocument(new ConversationMessagePostResource(null, text, false, kind))).execute();
                    Intrinsics.checkNotNullExpressionValue(response, "jalvevelAPI.postConversati…)\n            ).execute()");
                    return response;
                } catch (Throwable thrown) {
                    // Checked exceptions from execute leave invoke unchanged.
                    throw sneakyThrow(thrown);
                }
            }
        }
        // safeData is cast to a single message resource, which matches the single-resource
        // response type of the post call.
        return ConversationMappingKt.toConversationMessage((ConversationMessageResource) this.dispatcher.executeForDocument(new PostMessageCall()).safeData);
    }

    // Rethrows checked exceptions from the request call without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the original throwable; the declared return type exists only
        // so callers can write throw.
        throw (T) thrown;
    }
}
