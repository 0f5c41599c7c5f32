/*
 * Binds a list layout to an AcknowledgementsViewModel. The view model's acknowledgements list and
 * itemBinding feed a RecyclerView adapter, and a click on the content frame calls dismissDialog on
 * the view model. setViewModel and list changes set bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits. Here any bit at all causes the adapter to be set again.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BaseDialogViewModel;
import com.jalvevel.manager.ui.comment.AcknowledgementsViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import ui.callbacks.IndexedClickListener;

public class CommentListBinding extends CommentBinding2 implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public AcknowledgementsViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout contentFrame;
    public long mDirtyFlags = -1L;

    public CommentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot, slot 0, used for the acknowledgements list.
        super(bindingComponent, root, 1);
        // Three tagged views: the root LinearLayout at index 0, the content frame at 1 and the
        // list at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        contentClickListener = new IndexedClickListener(this, 1);
        // Sets bit 0x4 so the first pass attaches the click listener and sets the adapter.
        invalidateAll();
    }
    @Nullable
    public final View.OnClickListener contentClickListener;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAcknowledgements((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAcknowledgements(ObservableList viewModelAcknowledgements, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the only one handled. Anything else returns false.
        if (13 == variableId) {
            setViewModel((AcknowledgementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AcknowledgementsViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * callbackId is not checked. The only listener, built with id 1, leads to dismissDialog
     * whenever a view model is set. With no view model the click is ignored.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        // localize variables for thread safety
        BaseDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.dismissDialog();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        AcknowledgementsViewModel viewModel = this.viewModel;
        // viewModel.acknowledgements
        ObservableList viewModelAcknowledgements = null;
        // viewModel.itemBinding
        ItemBinding viewModelItemBinding = null;

        // 0x7 is every bit, so any change, even a list change alone, re-reads both fields and
        // re-registers the list in slot 0. A null view model gives null for both.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel != null ? viewModel.itemBinding : null
                viewModelItemBinding = (viewModel != null) ? viewModel.itemBinding : null;
                // read viewModel != null ? viewModel.acknowledgements : null
                viewModelAcknowledgements = (viewModel != null) ? viewModel.acknowledgements : null;

                updateRegistration(0, viewModelAcknowledgements);
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentFrame.setOnClickListener(contentClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the item binding and list read above, or two nulls when there is no view
            // model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelAcknowledgements, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.acknowledgements
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all (invalidateAll)
    flag mapping end*/
}
