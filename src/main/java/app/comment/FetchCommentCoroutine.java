/*
 * Suspend lambda that loads one comment by id: when the dispatcher's Launcher starts it, it calls
 * the dispatcher's CommentApi.fetchComment and returns the Comment as its result.
 */
package app.comment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "com.jalvevel.network.comment.CommentAPIServiceWorkerDispatcher$comment$1",
   f = "CommentAPIServiceWorkerDispatcher.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchCommentCoroutine extends SuspendLambda implements Function1<Object, Object> {
   public final CommentWorkerDispatcher dispatcher;
   public final String id;

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed resume value is rethrown here, so the fetch is never attempted after a failure.
      ResultKt.throwOnFailure($result);
      return this.dispatcher.service.fetchComment(this.id);
   }

   @Override
   public Object invoke(Object completion) {
      // Copies the captured fields into a new instance tied to the given continuation and runs it
      // directly.
      return ((FetchCommentCoroutine)(new FetchCommentCoroutine(dispatcher, id, (Continuation)completion))).invokeSuspend(Unit.INSTANCE);
   }

   public FetchCommentCoroutine(CommentWorkerDispatcher dispatcher, String id, Continuation $completion) {
      super(1, $completion);
      this.dispatcher = dispatcher;
      this.id = id;
   }
}
