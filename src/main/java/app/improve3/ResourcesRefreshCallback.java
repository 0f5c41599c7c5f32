/*
 * Handles a lesson-progress notification by showing the loading view and reloading the presenter's
 * resources.
 */
package app.improve3;

import app.dialog.LoadingState;
import app.dialog.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResourcesRefreshCallback extends Lambda implements Function1 {
   public final ImproveResourcesPresenter this$0;

   @Override
   public Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((Unit) value, "it");
      StateHolder stateHolder = this.this$0.stateMachine;
      // Loading is set before reload, so the finished request's callback replaces it with content,
      // empty or error.
      stateHolder.setState(LoadingState.INSTANCE);
      this.this$0.reload();
      return Unit.INSTANCE;
   }

   public ResourcesRefreshCallback(ImproveResourcesPresenter presenter) {
      super(1);
      this.this$0 = presenter;
   }
}
