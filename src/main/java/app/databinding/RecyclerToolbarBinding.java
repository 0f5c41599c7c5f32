/*
 * Abstract binding for a layout with a toolbar, a RecyclerView, an included error view binding and
 * a LinearLayout container. A concrete subclass binds these to a SingleCommentPresenter through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import comment.SingleCommentPresenter;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

  /**
   * Assigned once in the static block, and always 0.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  public SingleCommentPresenter viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ErrorViewBinding includeBar;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecyclerToolbarBinding(Object bindingComponent, View rootView,
      int localFieldCount, RecyclerView recyclerView, ErrorViewBinding includeBar,
      LinearLayout container, MaterialToolbar toolbar) {
    super(bindingComponent, rootView, localFieldCount);
    this.recyclerView = recyclerView;
    this.includeBar = includeBar;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the presenter and schedule a rebind. A null presenter is allowed.
   */
  public abstract void setViewModel(@Nullable SingleCommentPresenter viewModel);
}
