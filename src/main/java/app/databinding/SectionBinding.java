/*
 * Abstract binding for the dialog_driver_priority_remove layout that keeps the included error-view
 * binding and a PriorityDriverViewModel slot, handled by subclasses through setViewModel. inflate
 * has DataBindingUtil inflate that layout and return the binding registered for it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import dialog.managedriver.PriorityDriverViewModel;

public abstract class SectionBinding extends ViewDataBinding {
   public static final int NONE;
   public PriorityDriverViewModel viewModel;
   public final ErrorViewBinding errorView;

   static {
      NONE = 0;
   }

   /**
    * The LinearLayout and FrameLayout arguments are accepted but not stored.
    */
   public SectionBinding(Object component, View view, int localFieldCount, LinearLayout layout, ErrorViewBinding errorView, FrameLayout frame) {
      super(component, view, localFieldCount);
      this.errorView = errorView;
   }

   public abstract void setViewModel(PriorityDriverViewModel viewModel);

    public static SectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_driver_priority_remove, root, attachToRoot);
    }
}
