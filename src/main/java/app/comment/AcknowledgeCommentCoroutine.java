/*
 * Runs one comment acknowledgement as a suspend lambda that CommentWorkerDispatcher hands to its
 * Launcher: when started, it passes the stored AcknowledgeRequest to the dispatcher's CommentApi
 * and returns that CommentResponse as the result.
 */
package app.comment;

import app.model.AcknowledgeRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "com.jalvevel.network.comment.CommentAPIServiceWorkerDispatcher$acknowledge$1",
   f = "CommentAPIServiceWorkerDispatcher.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AcknowledgeCommentCoroutine extends SuspendLambda implements Function1<Object, Object> {
   public final CommentWorkerDispatcher dispatcher;
   public final AcknowledgeRequest fetchRequest;

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      return this.dispatcher.service.acknowledgeComment(this.fetchRequest);
   }

   @Override
   public Object invoke(Object completion) {
      // Builds a fresh instance bound to the given completion and runs its body at once with Unit,
      // so each start gets its own instance rather than reusing this one.
      return ((AcknowledgeCommentCoroutine)(new AcknowledgeCommentCoroutine(dispatcher, fetchRequest, (Continuation)completion))).invokeSuspend(Unit.INSTANCE);
   }

   public AcknowledgeCommentCoroutine(CommentWorkerDispatcher dispatcher, AcknowledgeRequest fetchRequest, Continuation $completion) {
      super(1, $completion);
      this.dispatcher = dispatcher;
      this.fetchRequest = fetchRequest;
   }
}
