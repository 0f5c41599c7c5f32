/*
 * Runs the body of SolbeTecInteractorImpl.refreshPages as a suspend lambda: it calls clearPages on
 * the interactor's repository and finishes with Unit. invoke makes a fresh instance for the given
 * completion and runs it straight away, so each run clears the pages once.
 */
package personal.comments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.manager.domain.personal.comments.SolbeTecInteractor$refreshPages$1", f = "SolbeTecInteractor.kt", l = {}, m = "invokeSuspend")
public final class RefreshPagesContinuation extends SuspendLambda implements Function1<Object, Object> {
   public final SolbeTecInteractorImpl interactor;

   @Override
public final Object invokeSuspend(Object result) {
      // invoke always passes Unit here, so this throws only when a failure result is handed in
      // some other way.
      ResultKt.throwOnFailure(result);
      this.interactor.solbeTecRepository.clearPages();
      return Unit.INSTANCE;
   }

   @Override
	public Object invoke(Object completion) {
      return new RefreshPagesContinuation(this.interactor, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
   }

   public RefreshPagesContinuation(SolbeTecInteractorImpl interactor, Continuation<? super RefreshPagesContinuation> completion) {
      super(1, (Continuation)completion);
      this.interactor = interactor;
   }
}
