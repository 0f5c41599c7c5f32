package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;

/**
 * Binds no variables. The root LinearLayout is only untagged and registered.
 */
public class SingleLayoutBinding extends BaseBinding {

    /**
     * 0x1 is the only bit and is set by B(). p() has nothing to bind and only clears it.
     */
    public long mDirtyFlags = -1L;

    public SingleLayoutBinding(DataBindingComponent aBindingComptwoent,
                               View root) {
        this(aBindingComptwoent, root,
                ViewDataBinding.mapBindings(
                        aBindingComptwoent, root, 1, null, null));
    }

    private SingleLayoutBinding(DataBindingComponent aBindingComptwoent, View root, Object[] bindings) {
        super(aBindingComptwoent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * There are no observed fields, so no change notification marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable,
                     int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
