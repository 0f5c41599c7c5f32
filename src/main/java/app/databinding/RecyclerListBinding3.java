/*
 * Abstract binding for a layout with a RecyclerView, an included error view binding and a
 * FrameLayout container, bound to an ImproveDriverPresenter through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import driver.improve.ImproveDriverPresenter;

public abstract class RecyclerListBinding3 extends ViewDataBinding {

  @Bindable
  public ImproveDriverPresenter viewModel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ErrorViewBinding includeBar;

  public RecyclerListBinding3(Object bindingComponent, View rootView,
      int localFieldCount, RecyclerView recyclerView, LinearLayout content,
      ErrorViewBinding includeBar, FrameLayout container) {
    // localFieldCount is passed to ViewDataBinding as the number of observables a subclass tracks.
    super(bindingComponent, rootView, localFieldCount);
    this.recyclerView = recyclerView;
    this.includeBar = includeBar;
    this.container = container;
  }

  /**
   * Implementations store the presenter and schedule a rebind. A null presenter is allowed.
   */
  public abstract void setViewModel(@Nullable ImproveDriverPresenter viewModel);
}
