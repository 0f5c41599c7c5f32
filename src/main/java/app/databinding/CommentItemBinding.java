/*
 * Binds a dialog row to the title and detail of a DriverInfoViewModel, which it takes from the
 * observable info field of a DialogViewModel, and dismisses the dialog when mboundView2 is tapped.
 * setViewModel and info changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * reads the chain from the model to info, then info's value, then its title and detail.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.driverinfo.DialogViewModel;
import app.driverinfo.DriverInfoViewModel;
import ui.callbacks.IndexedClickListener;

public class CommentItemBinding extends ItemListBinding implements IndexedClickListener.ClickHandler {

    // 0x1: viewModel.info, 0x2: viewModel, 0x4: initial bind
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final FrameLayout mboundView2;
    public final TextView mboundView3;
    public final View.OnClickListener mCallback39;

    public CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots, 0 for the root LinearLayout and 1 to 3 for the two text
        // views and the frame, with no extra id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, 0, used for viewModel.info.
        super(bindingComponent, root, 1);
        ((LinearLayout) bindings[0]).setTag(null);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);

        // Only one listener exists, so onItemClick ignores its index.
        this.mCallback39 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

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
            case 0 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField info, int fieldId) {
        // fieldId 0 is a change of info's whole value, so 0x1 marks the title and detail to be
        // read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted here and goes through setViewModel; other ids
        // return false.
        if (2 == variableId) {
            setViewModel((DialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DialogViewModel ViewModel) {
        // Marking 0x2 and requesting a rebind makes the next executeBindings read info from the
        // new model and move slot 0's registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String info2Detail = null;
        DialogViewModel viewModel = mViewModel;
        java.lang.String info2Title = null;
        DriverInfoViewModel info2 = null;
        androidx.databinding.ObservableField info = null;

        // 0x7 covers every bit. The chain skips each step on null, so a null model, a null info or
        // a null value leaves the title and detail null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.info
                    info = viewModel.info;
                }
            // Registering slot 0 again ties future info changes to the current model's field and
            // drops the previous one.
            updateRegistration(0, info);

            if (info != null) {
                // read viewModel.info's value
                info2 = (DriverInfoViewModel) info.get();
            }

            if (info2 != null) {
                // read viewModel.info's value.title
                info2Title = info2.title;
                // read viewModel.info's value.detail
                info2Detail = info2.detail;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, info2Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, info2Detail);
        }
        // The listener never changes, so it is set only on the initial bind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback39);
        }
    }

    @Override
    public final void onItemClick(int _internalCallbackIndex, android.view.View _internalCallbackArg_0) {

        // The model is read at tap time; with none bound, the tap does nothing.
        DialogViewModel vm = mViewModel;

        if(vm != null) {
            vm.dismissDialog();
        }
    }
}
