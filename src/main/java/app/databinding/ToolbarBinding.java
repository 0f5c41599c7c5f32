/*
 * Abstract binding for the improve_all_driver_fragment layout that keeps the included error-view
 * binding, the toolbar and a QuaneTiaPresenter slot, handled by subclasses through setPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import quanetia.QuaneTiaPresenter;

public abstract class ToolbarBinding extends ViewDataBinding {
   public static final int NONE;
   public QuaneTiaPresenter presenter;
   public final ErrorViewBinding errorView;
   public final MaterialToolbar toolbar;

   static {
      NONE = 0;
   }

   /**
    * Both FrameLayout arguments are accepted but not stored; only the error view and toolbar are
    * kept.
    */
   public ToolbarBinding(Object component, View view, int localFieldCount, FrameLayout layout, ErrorViewBinding errorView, MaterialToolbar toolbar, FrameLayout frame) {
      super(component, view, localFieldCount);
      this.errorView = errorView;
      this.toolbar = toolbar;
   }

   public abstract void setPresenter(QuaneTiaPresenter presenter);

    /** Inflates improve_all_driver_fragment and binds it, as the data binding compiler generates for each layout. */
    public static ToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller must add the returned root view to a parent itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.improve_all_driver_fragment, root, attachToRoot);
    }
}
