/*
 * Binds an EnvironmentSwitcherViewModel to a FrameLayout that includes the environment_switcher
 * layout, whose own binding is held as environmentSwitcher. No observable field is registered
 * here. Bit 0x1 marks a new view model and 0x2 a full refresh, and either one pushes
 * viewModel.state into the included binding through setValue. Invalidation, pending checks, the
 * lifecycle owner and rebinding are each forwarded to that child so it stays in step with this
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.environment3.EnvironmentSwitcherState;
import app.environment3.EnvironmentSwitcherViewModel;
import com.jalvevel.manager.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class EnvironmentBinding extends ItemSettingsBinding  {
    public long dirtyFlags = -1;
    @SuppressWarnings("UnusedDeclaration")
    public final ValueBinding environmentSwitcher;

    // There are two binding slots. The include sits inside slot 0, the FrameLayout, and its
    // binding is placed in slot 1.
    public static final IncludedLayouts includes =
            new IncludedLayouts(2);

    static {
        includes.setIncludes(0, new String[] {"environment_switcher"},
                new int[] {1}, new int[] {R.layout.environment_switcher});
    }


    /** Inflates dialog_environment_switcher (the environment switcher sheet) with this binding. */
    public static EnvironmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_environment_switcher, parent, attachToParent);
    }

    public EnvironmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, null));
    }

    private EnvironmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
                this.environmentSwitcher = (ValueBinding) bindings[1];
        setContainedBinding(this.environmentSwitcher);
                ((FrameLayout) bindings[0])
                .setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh here also refreshes the views inside the
        // include.
        environmentSwitcher.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the child also counts as pending for this binding.
        if (environmentSwitcher.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because this binding registers no observable fields, so every call
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.environmentSwitcher.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelSet = false;
        if (13 == variableId) {

            // Delegates to setViewModel, so a value set by id and one set directly both raise bit
            // 0x1 and request a rebind.
            this.setViewModel((EnvironmentSwitcherViewModel) variable);
            viewModelSet = true;
        }
        return viewModelSet;
    }

    @Override
    public void setViewModel(EnvironmentSwitcherViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EnvironmentSwitcherViewModel viewModel = this.viewModel;
        EnvironmentSwitcherState viewModelState = null;
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {


                    // state is read once per pass and is not registered here, so this binding
                    // reacts to a new state only after setViewModel or invalidateAll.
                    viewModelState = viewModel.state;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {


                // A null view model hands null to the child.
                this.environmentSwitcher.setValue(viewModelState);
        }
        // This runs after setValue so the child rebinds with the state just passed to it.
        executeBindingsOn(environmentSwitcher);
    }
}
