/*
 * Suspend lambda that fetches the employees for a comment in a given context: the dispatcher's
 * Launcher starts it, and it returns the EmployeeData list from the dispatcher's CommentApi.
 */
package app.comment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "com.jalvevel.network.comment.CommentAPIServiceWorkerDispatcher$getManagers$1",
   f = "CommentAPIServiceWorkerDispatcher.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchCommentManagersCoroutine extends SuspendLambda implements Function1<Object, Object> {
   public final CommentWorkerDispatcher dispatcher;
   public final String commentId;
   public final String contextId;

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // The call blocks until the repository has the token and the response; nothing here
      // suspends.
      return this.dispatcher.service.fetchCommentManagers(this.commentId, this.contextId);
   }

   @Override
   public Object invoke(Object completion) {
      return ((FetchCommentManagersCoroutine)(new FetchCommentManagersCoroutine(dispatcher, commentId, contextId, (Continuation)completion))).invokeSuspend(Unit.INSTANCE);
   }

   public FetchCommentManagersCoroutine(CommentWorkerDispatcher dispatcher, String commentId, String contextId, Continuation $completion) {
      // Arity 1 matches Function1: the lambda's one parameter is the completion continuation
      // passed to invoke.
      super(1, $completion);
      this.dispatcher = dispatcher;
      this.commentId = commentId;
      this.contextId = contextId;
   }
}
