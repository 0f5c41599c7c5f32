/*
 * Binds an EmployeeItem to a row whose root layout and label are shown or hidden from the item's
 * isEnabled and isVisible flags, and whose clicks send UI events. No observables are registered,
 * so the views change only when setVariable sets a new item (bit 0x1) or on a full rebind (bit
 * 0x2). Clicks reach onItemClick through IndexedClickListener, which reads the current item and
 * sends a UiEvent2 to the item's view component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import ui.callbacks.IndexedClickListener;
import app.ui.listitems.EmployeeItem;
import app.root.UiEvent2;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

public class ToggleButtonsBinding extends SelectedFilters implements IndexedClickListener.ClickHandler {
    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; invalidateAll in the constructor replaces
     * the starting value of -1.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final TextView labelText;

    public final View.OnClickListener firstClickListener;

    public final View.OnClickListener secondClickListener;


    public ToggleButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
}
    private ToggleButtonsBinding(DataBindingComponent bindingComponent, View root,

    Object[] bindings) {
        super(bindingComponent, root, 0, 2);
        ((LinearLayout) bindings[0]).setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // firstClickListener carries id 2 and secondClickListener id 1, so the label sends
        // ManageDriverPriority and the root layout sends WhyDriverPrioritySuggested.
        firstClickListener = new IndexedClickListener(this, 2);
        secondClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 matches both masks in executeBindings, so the next pass attaches the
            // listeners and sets both visibilities.
            mDirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every call returns false and nothing is rebound.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; other ids return false, and a value of another type
        // fails the cast.
        if (13 == variableId) {
            this.dataHolder = (EmployeeItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EmployeeItem dataHolder = (EmployeeItem) this.dataHolder;
        boolean dataHolderIsVisible2 = false;
        boolean dataHolderIsEnabled1 = false;

        // isVisible and isEnabled are plain fields read once per pass; changing them on the same
        // item updates nothing until setVariable is called again or the binding is invalidated.
        if ((dirtyFlags & 0x3L) != 0L && dataHolder != null) {
            dataHolderIsVisible2 = dataHolder.isVisible;
            dataHolderIsEnabled1 = dataHolder.isEnabled;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            this.rootLayout.setOnClickListener(secondClickListener);
            this.labelText.setOnClickListener(firstClickListener);
            // setClipToOutline exists only from API 21, so older devices skip it.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.labelText.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // isEnabled drives the root layout's visibility, and isVisible drives the label's;
            // with a null item both are hidden.
            ViewBindingAdaptersKt.setVisibleOrGone(this.rootLayout, dataHolderIsEnabled1);
            ViewBindingAdaptersKt.setVisibleOrGone(this.labelText, dataHolderIsVisible2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The item is read at click time, so a null item makes the click a no-op.
                EmployeeItem dataHolder = (EmployeeItem) this.dataHolder;
                if (dataHolder != null) {
                    dataHolder.services.getViewComponent().handleEvent(new UiEvent2.WhyDriverPrioritySuggested(
                            dataHolder.itemData.categoryId, dataHolder.itemData.legacyDriver, dataHolder.itemData.legacySubdriver));
                }
                break;
            }
            case 2: {
                EmployeeItem dataHolder = (EmployeeItem) this.dataHolder;
                if (dataHolder != null) {
                    dataHolder.services.getViewComponent().handleEvent(new UiEvent2.ManageDriverPriority(
                            dataHolder.itemData.categoryId, dataHolder.itemData.legacyDriver, dataHolder.itemData.legacySubdriver,
                            dataHolder.itemData.classification));
                }
                break;
            }
        }
    }
}
