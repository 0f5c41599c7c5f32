/*
 * Binds a SettingsViewModel (variable id 13) to a header with two text views and an included
 * avatar binding. Setting the model marks bit 0x1, and invalidateAll marks 0x2. On either bit,
 * executeBindings reads the subtitle, avatar style and employee from the model. It passes the
 * style to the avatar binding, sets the employee name and subtitle texts, and then runs the avatar
 * binding's pending work. No observables are registered, so later changes inside the model appear
 * only after the variable is set again or the binding is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.conversation2.Employee;
import app.dialog.SegmentStyle;
import settings.items.SettingsViewModel;
import com.jalvevel.manager.R;

public class SettingsHeaderBinding extends BaseViewModelBinding {

    /**
     * The root LinearLayout at slot 0 includes settings_avatar_view, whose binding lands at index
     * 3 of the four mapped slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"settings_avatar_view"}, new int[]{3},
                new int[]{R.layout.settings_avatar_view});
    }

    public final AbstractViewModelBinding avatarBinding;
    // views
    public final TextView mboundView1;
    public final TextView mboundView2;

    public long mDirtyFlags = -1L;

    public SettingsHeaderBinding(DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root,
                mapBindings(
                        bindingComponent, root, 4, sIncludes, null));
    }

    private SettingsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 3);

        // setContainedBinding makes this binding the avatar binding's container; lifecycle owners
        // are forwarded separately in setLifecycleOwner.
        this.avatarBinding = (AbstractViewModelBinding) bindings[3];
        if (this.avatarBinding != null) {
            setContainedBinding(this.avatarBinding);
        }

        ((LinearLayout) bindings[0]).setTag(null);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidation bit. Together with 0x1 for a new model it forms the 0x3 mask
            // in executeBindings, so either bit refreshes all three targets.
            this.mDirtyFlags = 0x2L;
        }
        this.avatarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (avatarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable,
                     int field) {
        // Nothing is registered with updateRegistration, so there is no field change to handle.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.avatarBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // The base holds mViewModel; setting bit 0x1 makes the next pass reread the model.
            this.mViewModel = (SettingsViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(13);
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelSubtitle = null;
        Employee viewModelEmployee = null;
        SegmentStyle viewModelAvatarStyle = null;
        SettingsViewModel viewModel = (SettingsViewModel) this.mViewModel;
        String viewModelEmployeeName = null;

        // A null model, or a model without an employee, leaves the name, subtitle and style null.
        // Those nulls are still pushed to the views and to the avatar binding.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.subtitle;
                // read viewModel.avatarStyle
                viewModelAvatarStyle = viewModel.avatarStyle;
                // read viewModel.employee
                viewModelEmployee = viewModel.employee;
            }
            // read viewModel.employee.name
            viewModelEmployeeName = viewModelEmployee != null ? viewModelEmployee.name : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarBinding.setViewModel(viewModelAvatarStyle);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEmployeeName);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSubtitle);
        }
        // Runs after the avatar's setViewModel call, so the new style binds in this pass.
        executeBindingsOn(avatarBinding);
    }

}
