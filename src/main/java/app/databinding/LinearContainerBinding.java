/*
 * Data binding for a single LinearLayout with no bound views: it accepts a HeaderItem as its
 * variable but writes nothing to the layout, and a pass only clears the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;
import app.ui.listitems.HeaderItem;

public class LinearContainerBinding extends BaseViewModelBinding {
    public long dirtyFlags;

    public LinearContainerBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0, 1);
        this.dirtyFlags = -1;
        ((LinearLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (13 != i) {
            return false;
        }
        // Storing the item sets no dirty bit and requests no rebind.
        this.mViewModel = (HeaderItem) obj;
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
