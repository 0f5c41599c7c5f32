/*
 * Abstract binding for a screen with a RecyclerView and included error and loading bindings; it
 * holds a GarriRixViewModel field for subclasses to bind, and its constructor stores the three
 * views after the base setup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import drivers.GarriRixViewModel;

public abstract class RecyclerBinding2 extends ViewDataBinding {
   public final ErrorViewBinding errorView;
   public final BaseBindingThree loadingView;
   public final RecyclerView recyclerView;
   public GarriRixViewModel viewModel;

   public RecyclerBinding2(final Object o, final View view, final int n, final RecyclerView recyclerView, final ErrorViewBinding errorView, final BaseBindingThree loadingView) {
      super(o, view, n);
      this.recyclerView = recyclerView;
      this.errorView = errorView;
      this.loadingView = loadingView;
   }
}
