/*
 * Binds an ExpandableFilterSection to a row with a label, an expand indicator, a click container
 * and an included flag view. The section's selected ObservableBoolean is observed as local field 0
 * and handed to the included FlagBinding; a click toggles it and then calls the section's onToggle
 * callback. Dirty bits are 1 for selected, 2 for a new section and 4 for a full rebind, which also
 * attaches the click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import app.filter2.ExpandableFilterSection;

public class ExpandButtonBinding extends BaseBindingOne implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ExpandableFilterSection data;
    /**
     * The inner LinearLayout at index 3 includes expand_button_view, whose binding becomes slot 5
     * of the 6 mapped slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final View.OnClickListener clickListener;
    public final FrameLayout container;
    public long dirtyFlags;
    public final View expandView;
    public final FlagBinding flagBinding;
    public final TextView labelText;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(3, new String[]{"expand_button_view"}, new int[]{5}, new int[]{R.layout.expand_button_view});
    }

    public ExpandButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 1, 2);
        // The view tree is mapped after the base constructor; slot 5 holds the included
        // FlagBinding.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, null);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.expandView = (View) bindings[1];
        this.expandView.setTag(null);
        this.container = (FrameLayout) bindings[2];
        this.container.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.flagBinding = (FlagBinding) bindings[5];
        setContainedBinding(this.flagBinding);
        this.labelText = (TextView) bindings[4];
        this.labelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is in masks 7, 6 and 4, so the pass reads every value and attaches the click
            // listener; the flag binding is invalidated with it.
            this.dirtyFlags = 4;
        }
        this.flagBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.flagBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Only local field 0, the selected flag, is observed, and only property id 0 marks its
        // bit.
        return onChangeDataSelected((ObservableBoolean) obj, i2);
    }

    private boolean onChangeDataSelected(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.flagBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // 13 is the variable id; bit 2 makes the next pass re-read id, expandable and selected.
        if (13 == variableId) {
            this.data = (ExpandableFilterSection) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(13);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int i, View view) {
        // There is one listener (source 1), so the source is not checked; toggle runs before
        // onToggle is invoked, so the callback sees the section after toggle has acted, and a
        // missing section makes the click a no-op.
        ExpandableFilterSection expandableFilterSection = (ExpandableFilterSection) this.data;
        if (!(expandableFilterSection != null)) {
            return;
        }
        SharedExtensionsKt.toggle(expandableFilterSection.selected);
        expandableFilterSection.onToggle.invoke(expandableFilterSection);
    }

    @Override
    public void executeBindings() {
        long j;
        int i;
        boolean z = false;
        ObservableBoolean selected = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpandableFilterSection expandableFilterSection = (ExpandableFilterSection) this.data;
        if ((j & 7) != 0) {
            // id and expandable are plain fields read only for a new section or full rebind; a
            // selected-only change (j = 1) leaves them at defaults that are never applied, because
            // their setters are gated by 6.
            if ((j & 6) != 0 && expandableFilterSection != null) {
                i = expandableFilterSection.id;
                z = expandableFilterSection.expandable;
            } else {
                i = 0;
                z = false;
            }
            // selected is fetched whenever any bit is set, so the registration and the flag
            // binding follow the current section's observable, or null.
            if (expandableFilterSection != null) {
                selected = expandableFilterSection.selected;
            }
            updateRegistration(0, selected);
        } else {
            i = 0;
        }
        if ((j & 6) != 0) {
            ViewBindingAdaptersKt.setVisibleOrInvisible(this.expandView, z);
            // The int overload of setText treats id as a string resource id.
            this.labelText.setText(i);
        }
        if ((j & 4) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((j & 7) != 0) {
            // The FlagBinding receives the ObservableBoolean itself, not its current value.
            this.flagBinding.setFlag(selected);
        }
        // Runs the included binding's pending work after this binding's updates.
        executeBindingsOn(this.flagBinding);
    }
}
