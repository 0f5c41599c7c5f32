/*
 * Abstract data binding base for a layout with a toolbar, a RecyclerView and a nested
 * ErrorViewBinding. It holds a PushSettingsPresenter as its bound variable, which subclasses set
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.notifications.PushSettingsPresenter;
import com.google.android.material.appbar.MaterialToolbar;

abstract public class ListToolbarBinding extends ViewDataBinding {

    public static final int defaultFlag = 0;

    public final ErrorViewBinding appBarBinding;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    // variables
    public PushSettingsPresenter viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots; the recycler
     * view, nested binding and toolbar are kept in final fields.
     */
    public ListToolbarBinding(Object boundComponent, View root, int localFieldCount, RecyclerView recyclerView, ErrorViewBinding appBarBinding,
                              FrameLayout layout, MaterialToolbar toolbar) {
        super(boundComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.appBarBinding = appBarBinding;
        this.toolbar = toolbar;
    }

    abstract public void setViewModel(@Nullable PushSettingsPresenter ViewModel);
}
