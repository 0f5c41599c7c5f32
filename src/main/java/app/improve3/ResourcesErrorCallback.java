/*
 * Handles a failed resource load by moving the presenter's state holder to the error state and
 * then running an optional completion action.
 */
package app.improve3;

import app.dialog.ErrorState;
import app.dialog.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import task.TranslatedException;

public final class ResourcesErrorCallback extends Lambda implements Function1 {
   public final ImproveResourcesPresenter this$0;
   public final Function0<Unit> $onComplete;

   @Override
   public Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((TranslatedException) value, "it");
      StateHolder stateHolder = this.this$0.stateMachine;
      // The tabs are left as they were; only the visible state changes.
      stateHolder.setState(ErrorState.INSTANCE);
      Function0<Unit> onComplete = this.$onComplete;
      // reload passes null here, so on that path nothing extra runs.
      if (onComplete != null) {
         onComplete.invoke();
      }

      return Unit.INSTANCE;
   }

   public ResourcesErrorCallback(ImproveResourcesPresenter presenter, Function0<Unit> onComplete) {
      super(1);
      this.this$0 = presenter;
      this.$onComplete = onComplete;
   }
}
