/*
 * Reloads the presenter's resources whenever the selected filter changes; the filter value itself
 * is only checked for null.
 */
package app.improve3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.filter.SelectedFilter;

public final class ResourceTypeChangeCallback extends Lambda implements Function1 {
   public final ImproveResourcesPresenter this$0;

   @Override
   public Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((SelectedFilter) value, "it");
      // Unlike a retry, this does not switch to the loading state first, so the current view stays
      // until the result arrives.
      this.this$0.reload();
      return Unit.INSTANCE;
   }

   public ResourceTypeChangeCallback(ImproveResourcesPresenter presenter) {
      super(1);
      this.this$0 = presenter;
   }
}
