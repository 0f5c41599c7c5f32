/*
 * Binds a two-button confirmation layout to a ConfirmDialogViewModel: tapping the title view calls
 * confirm and tapping the cancel view calls dismissDialog. Both taps go through
 * IndexedClickListener instances whose source ids onItemClick dispatches on. The view model is
 * read only when a tap happens, so setting it changes no view and takes effect on the next click.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;

import app.dialog.ConfirmDialogViewModel;
import ui.callbacks.IndexedClickListener;

public class TwoButtonBinding extends ViewModelBinding3 implements IndexedClickListener.ClickHandler {

    /**
     * Dirty bits: 0x1 view model set, 0x2 full refresh. Only 0x2 does any work in executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView titleView;
    public final TextView cancelView;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener confirmClickListener;

    public TwoButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TwoButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView _inv_titleView = (TextView) bindings[1];
        this.titleView = _inv_titleView;
                this.titleView.setTag(null);
        TextView _inv_cancelView = (TextView) bindings[2];
        this.cancelView = _inv_cancelView;
                this.cancelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 2 and 1 are the ones that onItemClick maps to cancel and confirm.
        cancelClickListener = new IndexedClickListener(this, 2);
        confirmClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int fieldId, Object object, int fieldId1) {
        // No observables are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setViewModel(ConfirmDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
    case 13 : {
        setViewModel((ConfirmDialogViewModel) variable);
        return true;
    }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The title view acts as the confirm button here.
            this.titleView.setOnClickListener(this.confirmClickListener);
            this.cancelView.setOnClickListener(this.cancelClickListener);
            // setClipToOutline exists only from API 21, so older devices skip clipping to the
            // outline.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleView.setClipToOutline(true);
                this.cancelView.setClipToOutline(true);
            }
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Source id 1 confirms, 2 dismisses, and any other id is ignored. With no view model set,
        // neither tap does anything.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ConfirmDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.dismissDialog();
                }
            }
        } else {
            ConfirmDialogViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.confirm();
            }
        }
    }
}
