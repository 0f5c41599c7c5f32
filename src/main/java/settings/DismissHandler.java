/*
 * Error callback that ignores the exception it receives and only runs the dismiss callback, if one
 * was given; the one-argument form casts to TranslatedException and returns Unit.
 */
package settings;

import kotlin.Unit;
import task.TranslatedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissHandler extends Lambda implements Function1 {
   public final Function0<Unit> onDismiss;

   public DismissHandler(Function0<Unit> onDismiss) {
      super(1);
      this.onDismiss = onDismiss;
   }

   public final void invoke(TranslatedException it) {
      Function0<Unit> onDismiss = this.onDismiss;
      if (onDismiss != null) {
         onDismiss.invoke();
      }

   }

   @Override
   public Object invoke(Object p1) {
      this.invoke((TranslatedException) p1);
      return Unit.INSTANCE;
   }
}
