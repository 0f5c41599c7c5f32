/*
 * Abstract binding for the improve-lesson dialog layout. It holds a bindable
 * ImproveLessonViewModel that a concrete subclass pushes into the views when setViewModel is
 * called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dialog.improvelesson.ImproveLessonViewModel;

public abstract class DetailBinding extends ViewDataBinding {

  /**
   * Assigned once in the static block, and always 0.
   */
  public static final int DEFAULT_VALUE;

  @Bindable
  public ImproveLessonViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public DetailBinding(Object bindingComponent, View rootView, int localFieldCount) {
    super(bindingComponent, rootView, localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable ImproveLessonViewModel viewModel);

    /** Inflates dialog_improve_lesson and binds it, as the data binding compiler generates for each layout. */
    public static DetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_improve_lesson, root, attachToRoot);
    }
}
