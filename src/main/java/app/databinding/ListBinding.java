/*
 * Abstract binding base holding an untyped model and one content object picked by the constructor
 * used: the RecyclerView in the first, the ErrorViewBinding in the second. Other view arguments
 * are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
   public Object model;
   public final Object content;

   public ListBinding(Object component, View view, int localFieldCount, View divider, RecyclerView list, TextView title) {
      super(component, view, localFieldCount);
      content = list;
   }

   public ListBinding(Object component, View view, int localFieldCount, LinearLayout layout, ErrorViewBinding errorView, FrameLayout frame) {
      super(component, view, localFieldCount);
      content = errorView;
   }
}
