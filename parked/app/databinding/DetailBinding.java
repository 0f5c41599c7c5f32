package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dialog.improvelesson.ImproveLessonViewModel;

/**
 * Base for a layout bound to an ImproveLessonViewModel; subclasses apply it.
 */
public abstract class DetailBinding extends ViewDataBinding {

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
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable ImproveLessonViewModel viewModel);
}
