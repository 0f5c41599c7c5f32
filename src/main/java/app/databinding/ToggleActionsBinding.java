/*
 * Binds a ToggleActionsViewModel to two text views that act as a toggle: a click on the first sets
 * the model's selection to false, and a click on the second sets it to true. The model is stored
 * in the base-class field extraData and only requests a rebind. executeBindings reads nothing from
 * the model; it attaches the two click listeners on a full pass (bit 0x2).
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;
import ui.callbacks.IndexedClickListener;

import toggle.ToggleActionsViewModel;

@SuppressWarnings({"java:S110", "java:S109", "deprecation", "java:S259"})
public class ToggleActionsBinding extends RootBinding implements IndexedClickListener.ClickHandler {

    // View from slot 1; clicking it sets selection to false.
    public final TextView mboundView1;

    // View from slot 2; clicking it sets selection to true.
    public final TextView mboundView2;

    // Listener with source id 2, attached to mboundView2.
    public final View.OnClickListener onClickListener;

    // Listener with source id 1, attached to mboundView1.
    public final View.OnClickListener onClickListener1;

    // Invalidate flag
    public long dirtyFlags = -1;

    public ToggleActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ToggleActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 3);

        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.onClickListener = new IndexedClickListener(this, 2);
        this.onClickListener1 = new IndexedClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // 13: id of the bound model variable
        if (13 == variableId) {
            this.extraData = (ToggleActionsViewModel) variable;
            synchronized(this) {

                // No block in executeBindings tests 0x1, so a new model causes no view change.
                // Clicks read the model when they happen.
                this.dirtyFlags |= 0x1;
            }

            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Source id 1 is the first view and 2 the second; any other id does nothing.
        switch (sourceId) {

            case 1: {

                ToggleActionsViewModel value = (ToggleActionsViewModel) this.extraData;

                if (value != null) {

                    // With a null model the click does nothing.
                    value.selection.setValue(false);
                }

                break;
            }
            case 2: {

                ToggleActionsViewModel value = (ToggleActionsViewModel) this.extraData;

                if (value != null) {

                    value.selection.setValue(true);
                }

                break;
            }
        }
    }

    @SuppressWarnings({"UnusedAssignment", "ConstantConditions"})
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the full-refresh bit 0x2 does any work here: it attaches each view's listener.
        if ((dirtyFlags & 2) != 0) {

            this.mboundView1.setOnClickListener(this.onClickListener1);
            this.mboundView2.setOnClickListener(this.onClickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

}
