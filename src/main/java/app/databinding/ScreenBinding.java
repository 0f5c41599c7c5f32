/*
 * Abstract binding shared by several layouts, each made of four views or nested bindings of
 * different types. Each constructor overload takes one layout's four parts and stores them in the
 * Object fields first through fourth. Readers must cast each field back to the type their overload
 * passed. The bindable viewModel is also an Object, so subclasses cast it too.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

abstract public class ScreenBinding extends ViewDataBinding {

  /**
   * May hold a View or a nested binding, depending on the overload used.
   */
  @NonNull
  final public Object first;

  @NonNull
  final public Object second;

  @NonNull
  final public Object third;

  @NonNull
  final public Object fourth;

  /**
   * Declared as Object, so no model type is enforced here.
   */
  @Bindable
  public Object viewModel;

  public ScreenBinding(Object bindingComponent, View rootView,
      int localFieldCount, View first, View second,
      RecyclerView third, TextView fourth) {
    super(bindingComponent, rootView, localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * Overloads are chosen by argument types at compile time. In this overload the second slot holds
   * an included ErrorViewBinding rather than a view.
   */
  public ScreenBinding(Object bindingComponent, View rootView,
      int localFieldCount, NestedScrollView first, ErrorViewBinding second,
      ProgressBar third, TextInputEditText fourth) {
    super(bindingComponent, rootView, localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  public ScreenBinding(Object bindingComponent, View rootView,
      int localFieldCount, CircularProgressIndicator first,
      LinearLayout second, ImageView third, ConstraintLayout fourth) {
    super(bindingComponent, rootView, localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * The first three slots hold nested item bindings rather than views. Only the fourth is a view.
   */
  public ScreenBinding(Object bindingComponent, View rootView,
      int localFieldCount, AbstractItemBinding first, AbstractItemBinding second,
      AbstractItemBinding third, TextView fourth) {
    super(bindingComponent, rootView, localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * As in the NestedScrollView overload, the second slot holds an ErrorViewBinding.
   */
  public ScreenBinding(Object bindingComponent, View rootView,
      int localFieldCount, RecyclerView first, ErrorViewBinding second,
      FrameLayout third, MaterialToolbar fourth) {
    super(bindingComponent, rootView, localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
