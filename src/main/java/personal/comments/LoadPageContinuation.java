/*
 * Runs the body of SolbeTecInteractorImpl.loadPage as a suspend lambda: it waits for the
 * repository's page fetch at the given cursor, converts each CommentDomain into a Comment, and
 * wraps the list with the cursor for the following page. invoke makes a fresh instance bound to
 * the given completion and runs invokeSuspend straight away with Unit.
 */
package personal.comments;

import app.comment2.CommentCategory;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.comment2.Await;
import task.Deferred;

@DebugMetadata(c = "com.jalvevel.manager.domain.personal.comments.SolbeTecInteractor$loadPage$1", f = "SolbeTecInteractor.kt", l = {}, m = "invokeSuspend")
public final class LoadPageContinuation extends SuspendLambda implements Function1<Object, Object> {
   public final SolbeTecInteractorImpl interactor;
   public final String cursor;

   @Override
public final Object invokeSuspend(Object result) {
      // Rethrows only if the value handed in carries a failure; invoke always passes Unit, so that
      // call goes on.
      ResultKt.throwOnFailure(result);
      // fetches one page of 30 comments and waits for it
      DataCommentsGetResponse response = (DataCommentsGetResponse)Await.awaitWithDefaults(this.interactor.solbeTecRepository.fetchPage(this.cursor, 30), null, 1, null);
      // Fails at once if the awaited page came back null.
      Intrinsics.checkNotNullParameter(response, "response");
      Iterable<CommentDomain> domainComments = response.comments;
      // Presizes the list to the page's size, or to 10 when the source is not a Collection.
      ArrayList<Comment> comments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(domainComments, 10));
      for (CommentDomain domain : domainComments) {
         CommentCategory commentType = domain.commentType;
         // text comments are the free-form ones
         boolean freeFormComment = commentType == CommentCategory.Text;
         // Fields map across with renames: questionText becomes question, text becomes comment,
         // scale becomes score and createdAt becomes date.
         comments.add(new Comment(domain.id, commentType, domain.questionText, domain.text, domain.scale, freeFormComment, domain.createdAt, domain.acknowledgementsCount, domain.categoryName, domain.parentCategoryName, domain.conversationTotalCount));
      }
      // The last page still carries its end cursor; without a next page there is nothing to ask for.
      return new InteractorGetResponse(comments, response.hasNextPage ? response.nextPageCursor : null);
   }

   // Each call builds a new instance that reuses the stored interactor and cursor with the new
   // completion, so one lambda can be run more than once.
   @Override
	public Object invoke(Object completion) {
      return new LoadPageContinuation(this.interactor, this.cursor, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
   }

   public LoadPageContinuation(SolbeTecInteractorImpl interactor, String cursor, Continuation<? super LoadPageContinuation> completion) {
      super(1, (Continuation)completion);
      this.interactor = interactor;
      this.cursor = cursor;
   }
}
