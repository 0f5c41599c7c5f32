/*
 * Binds the dialog_error layout to an ErrorDialogViewModel by handing the model's dialogState to
 * the nested ErrorViewBinding included from error_view. setItem stores the model and sets bit 0x1.
 * invalidateAll sets bit 0x2 and also invalidates the child. executeBindings passes the state down
 * when either bit is set and then runs the child's bindings. The lifecycle owner and pending
 * status are shared with the child.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvevel.manager.R;

import app.dialog.DialogState;
import app.dialog.ErrorDialogViewModel;

public class ErrorFrameBinding extends ModelBinding2 {

    /**
     * Two slots: slot 0 is the root FrameLayout, which includes error_view into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    static {
        ErrorFrameBinding.includedLayouts.setIncludes(0, new String[] {"error_view"}, new int[] {1}, new int[] {R.layout.error_view});
    }

    public long dirtyFlags = -1L;
    public final ErrorViewBinding errorView;
    
    /** Inflates dialog_error (the error sheet) with this binding. */
    public static ErrorFrameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_error, parent, attachToParent);
    }

    public ErrorFrameBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, ErrorFrameBinding.includedLayouts, null));
    }

    private ErrorFrameBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0);

        this.errorView = (ErrorViewBinding) array[1];
        this.setContainedBinding(this.errorView);
        ((FrameLayout)array[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Runs after the child is captured, because invalidateAll also invalidates errorView.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.errorView.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        if (13 == n) {
            this.setItem((ErrorDialogViewModel)o);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setItem(final ErrorDialogViewModel item) {
        // Replaces the whole model; only its dialogState is used, and that is read at bind time.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ErrorDialogViewModel item = this.item;
        DialogState dialogState = null;
        // Mask 0x3 covers both setItem (0x1) and the first bind (0x2). With a null item the child
        // receives a null state.
        final long itemChanged = flags & 0x3L;
        if (itemChanged != 0x0L && item != null) {
            dialogState = item.dialogState;
        }
        if (itemChanged != 0x0L) {
            this.errorView.setViewModel(dialogState);
        }
        // Runs the child's bindings straight after it receives the new state, so the nested view
        // updates in the same pass.
        executeBindingsOn(this.errorView);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A child with dirty state counts as pending here, even when this binding's own flags are
        // clear.
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
