/*
 * Binds a layout whose frame container opens an info dialog when tapped. The constructor maps two
 * views, clears their tags, registers itself on the root and marks everything dirty.
 * executeBindings then attaches one shared click listener to the container. Each tap goes through
 * onItemClick, which reads whichever DialogItem setVariable stored last. Dirty bit 1 means the
 * item changed, and bit 2 means a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.DriverEvent;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.R;
import app.ui.listitems.DialogItem;
import app.root.UiEvent2;

public class DriverHighlightedCommentsBinding extends BaseViewBinding2 implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public DialogItem mViewModel;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2, so the
     * first executeBindings wires the click listener.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View.OnClickListener mClickCallback;

    public DriverHighlightedCommentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DriverHighlightedCommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 1);
        this.container = (FrameLayout) bindings[1];
        container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once with source id 1 and this class as its handler, so executeBindings attaches
        // the same listener object on every full rebind.
        mClickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false and changes nothing.
        // Example: flags 0 become 1 after an item is set.
        if (13 == variableId) {
            mViewModel = (DialogItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        DialogItem viewModel = (DialogItem) mViewModel;
        // viewModel != null
        boolean hasViewModel = (viewModel) != (null);
        // A tap before any item is set, or after it is set to null, does nothing. The dialog's
        // title and detail are resolved through the item's string resolver at click time, and the
        // click is tracked after the dialog event is sent.
        if (hasViewModel) {
            viewModel.dialogPresenter.handleEvent(new UiEvent2.ShowInfoDialog(
                    viewModel.stringResolver.getString(R.string.driver_highlighted_comments_info_title),
                    viewModel.stringResolver.getString(R.string.driver_highlighted_comments_info_detail)));
            viewModel.analytics.track(DriverEvent.Click.HIGHLIGHTED_COMMENTS_INFO);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full rebind (bit 2) attaches the listener. An item change alone (flags 1) binds
        // nothing, because the item is read only when the container is clicked.
        if ((dirtyFlags & 2L) != 0L) {
            container.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object target, int statusFlag) {
        return false;
    }

}
