/*
 * Performs the comment operations against the remote API and maps the replies into app model
 * types. Each method wraps its HTTP request in a local no-arg lambda and passes it to the
 * ApiErrorHandler, which runs it and returns an object whose safeData the method casts to the
 * expected resource. Inside each lambda the thread blocks twice: first it awaits the bearer token
 * from the TokenProvider, then it waits on the synchronous execute().
 */
package app.comment;

import app.comment2.Await;
import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;
import app.api.ApiService;

import app.conversation.EmployeeData;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import app.model.AcknowledgeRequest;
import app.commentdto.Comment;
import app.model.CommentResponse;

import task.Deferred;

import app.token.TokenProvider;

import com.jalvevel.network.JsonAPIFieldsQueryParameter;
import com.jalvevel.network.comments.AnswerAcknowledgementResource;
import com.jalvevel.network.comments.CommentMappingKt;
import com.jalvevel.network.comments.CommentResource;
import com.jalvevel.network.session.EmployeeResource;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CommentApiRepository extends BaseRepository implements CommentApi {
   /**
    * Source of the bearer token; its value is awaited again inside every request lambda rather
    * than stored here.
    */
   public final TokenProvider settings;
   /**
    * Runs each request lambda; its result's safeData holds the parsed payload that each method
    * casts to the resource type it expects.
    */
   public final ApiErrorHandler executor;

   public @Override
   List<EmployeeData> fetchCommentManagers(final String commentId, final String contextId) {
      Intrinsics.checkNotNullParameter(commentId, "commentId");
      Intrinsics.checkNotNullParameter(contextId, "contextId");
      // A local class so the lambda can capture commentId and contextId; the executor calls
      // invoke, which returns the raw Retrofit Response.
      class CommentManagersCall extends Lambda implements Function0 {
         CommentManagersCall() {
            super(0);
         }

         public Object invoke() {
            try {
               Response response = CommentApiRepository.this.getApi().getCommentManagers(commentId, contextId, (String)Await.awaitWithDefaults(CommentApiRepository.this.settings.bearerToken(), null, 1, null)).execute();
               Intrinsics.checkNotNullExpressionValue(response, "remoteAPI.fetchCommentMa…)\n            ).execute()");
               return response;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }
      }

      // safeData must be an Iterable of EmployeeResource; otherwise the cast here or the element
      // cast in the loop throws ClassCastException.
      Iterable managers = (Iterable)executor.executeForDocument(new CommentManagersCall()).safeData;
      // Presized to the source's size when it is a Collection, otherwise to 10, per
      // collectionSizeOrDefault.
      Collection result = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(managers, 10)));
      Iterator iterator = managers.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         EmployeeResource it = (EmployeeResource)item;
         // One EmployeeData per resource, in the server's order; an empty payload yields an empty
         // list.
         result.add(new EmployeeData(it.getId(), it.getFirstName(), it.getLastName(), it.getName(), it.getAvatar()));
      }

      return (List)result;
   }

   public @Override
   CommentResponse acknowledgeComment(final AcknowledgeRequest fetchRequest) {
      Intrinsics.checkNotNullParameter(fetchRequest, "fetchRequest");
      class AcknowledgeCall extends Lambda implements Function0 {
         AcknowledgeCall() {
            super(0);
         }

         public Object invoke() {
            try {
               ApiService api = CommentApiRepository.this.getApi();
               ArrayList list = new ArrayList();
               JsonAPIFieldsQueryParameter parameter = JsonAPIFieldsQueryParameter.INSTANCE;
               list.add(parameter.getCommentFields());
               parameter = JsonAPIFieldsQueryParameter.INSTANCE;
               list.add(parameter.getQuestionFields());
               parameter = JsonAPIFieldsQueryParameter.INSTANCE;
               list.add(parameter.getAnswerAcknowledgementFields());
               parameter = JsonAPIFieldsQueryParameter.INSTANCE;
               list.add(parameter.getValueFields());
               // Asks the server to include the question, the question's value and the
               // acknowledgement alongside the comment, so toComment can read them from one
               // response; fetchComment sends the same map.
               Pair include = new Pair("include", "question,question.value,acknowledgement");
               list.add(include);
               // toMap keeps the last value for a repeated key, so if two field pairs shared a key
               // only the later one would be sent.
               Map it = MapsKt.toMap(list);
               String token = (String)Await.awaitWithDefaults(CommentApiRepository.this.settings.bearerToken(), null, 1, null);
               // The comment id is passed as its own argument while the answer id travels in the
               // JSON:API body, inside a resource built with null as its first argument; the
               // content type is given explicitly for that body.
               Response response = api.acknowledgeComment(fetchRequest.getCommentId(), it, token, "application/json; charset=utf-8", new JSONAPIDocument(new AnswerAcknowledgementResource(null, fetchRequest.getAnswerId()))).execute();
               Intrinsics.checkNotNullExpressionValue(response, "remoteAPI.acknowledgeCom…)\n            ).execute()");
               return response;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }
      }

      CommentResource document = (CommentResource)executor.executeForDocument(new AcknowledgeCall()).safeData;
      // The returned comment resource is mapped and wrapped, so callers receive a CommentResponse.
      return new CommentResponse(CommentMappingKt.toComment(document));
   }

   public @Override
   Comment fetchComment(final String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      class FetchCommentCall extends Lambda implements Function0 {
         FetchCommentCall() {
            super(0);
         }

         public Object invoke() {
            try {
               ApiService api = CommentApiRepository.this.getApi();
               ArrayList list = new ArrayList();
               JsonAPIFieldsQueryParameter parameter = JsonAPIFieldsQueryParameter.INSTANCE;
               list.add(parameter.getCommentFields());
               parameter = JsonAPIFieldsQueryParameter.INSTANCE;
               list.add(parameter.getQuestionFields());
               parameter = JsonAPIFieldsQueryParameter.INSTANCE;
               list.add(parameter.getAnswerAcknowledgementFields());
               parameter = JsonAPIFieldsQueryParameter.INSTANCE;
               list.add(parameter.getValueFields());
               Pair include = new Pair("include", "question,question.value,acknowledgement");
               list.add(include);
               Map it = MapsKt.toMap(list);
               String token = (String)Await.awaitWithDefaults(CommentApiRepository.this.settings.bearerToken(), null, 1, null);
               Response response = api.getComment(id, it, token).execute();
               Intrinsics.checkNotNullExpressionValue(response, "remoteAPI.fetchComment(\n…d\n            ).execute()");
               return response;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }
      }

      CommentResource document = (CommentResource)executor.executeForDocument(new FetchCommentCall()).safeData;
      return CommentMappingKt.toComment(document);
   }

   /**
    * The ApiProvider goes to BaseRepository, which supplies the getApi() used inside every request
    * lambda.
    */
   public CommentApiRepository(ApiProvider apiProvider, TokenProvider settings, ApiErrorHandler executor) {
      super(apiProvider);
      this.settings = settings;
      this.executor = executor;
   }

   // Lets the blocking calls above pass checked exceptions through the no-arg callbacks unchanged.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes this cast a no-op, so the original throwable propagates; the method never
      // returns, and its RuntimeException type only lets callers end with throw sneakyThrow(...).
      throw (T) thrown;
   }
}
