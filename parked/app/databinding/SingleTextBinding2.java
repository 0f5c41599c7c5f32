package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalvevel.manager.R;

/**
 * Binds one String variable (id 3) to the root TextView.
 */
public class SingleTextBinding2 extends ViewBindingBase {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public String mData;

    public final TextView mboundView0;

    /**
     * Bit 0x1 marks the data variable as set and 0x2 marks a full rebind from B(). p() sets the
     * text when either bit is present.
     */
    public long mDirtyFlags = -1L;

    public SingleTextBinding2(DataBindingComponent aBindingComptwoent,
                              View root) {
        this(aBindingComptwoent, root,
                ViewDataBinding.mapBindings(
                        aBindingComptwoent, root, 1, null, null));
    }

    private SingleTextBinding2(DataBindingComponent aBindingComptwoent, View root, Object[] bindings) {
        super(aBindingComptwoent, root, 0, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops any pending 0x1. That does no harm, because p() handles both
            // bits the same way.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable,
                     int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and leaves the flags
        // unchanged.
        if (3 == variableId) {
            this.mData = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a new bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String Data = (String) this.mData;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, Data);
        }
    }
}
