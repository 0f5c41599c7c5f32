/*
 * Binding for a layout with a single LinearLayout and no variables or observed fields. Its only
 * state is the dirty bit 0x1 set by invalidateAll, which executeBindings clears without touching
 * any view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.jalvevel.manager.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class SimpleLayoutBinding extends PlainBinding  {
    public long dirtyFlags = -1;


    public SimpleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. bindings[0] is the root LinearLayout, whose tag is
        // cleared.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0])
                .setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because nothing is registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelSet = true;
        return viewModelSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits is all a pass does. After that, hasPendingBindings reports false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
