package settings;

import he.t_2;
import task.TranslatedException;
import te.a_2;
import te.l_2;
import ue.n_2;

/**
 * Error handler that ignores the exception and only runs the optional dismiss callback, if one was
 * given.
 */
public final class DismissHandler extends n_2 implements l_2 {
   public final a_2<t_2> onDismiss;

   public DismissHandler(a_2<t_2> onDismiss) {
      super(1);
      this.onDismiss = onDismiss;
   }

   public final void invoke(TranslatedException it) {
      a_2<t_2> onDismiss = this.onDismiss;
      if (onDismiss != null) {
         onDismiss.invoke();
      }

   }

   @Override
   public Object invoke(Object p1) {
      this.invoke((TranslatedException) p1);
      return t_2.a;
   }
}
