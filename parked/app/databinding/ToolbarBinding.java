package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import quanetia.QuaneTiaPresenter;

/**
 * Base for a screen with a toolbar and an included error view. The two frame layouts are not
 * stored. Subclasses implement setPresenter. NONE is always 0.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
   public static final int NONE;
   public QuaneTiaPresenter presenter;
   public final ErrorViewBinding errorView;
   public final MaterialToolbar toolbar;

   static {
      NONE = 0;
   }

   public ToolbarBinding(Object component, View view, int localFieldCount, FrameLayout layout, ErrorViewBinding errorView, MaterialToolbar toolbar, FrameLayout frame) {
      super(component, view, localFieldCount);
      this.errorView = errorView;
      this.toolbar = toolbar;
   }

   public abstract void setPresenter(QuaneTiaPresenter presenter);
}
