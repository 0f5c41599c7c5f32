/*
 * Keeps three radio buttons, a separator and a switch in two-way sync with the observable booleans
 * of an EnvironmentSwitcherState. Changes are recorded as bits in dirtyFlags: onFieldChange sets
 * one bit per observable, setValue sets one bit for a new state object, and invalidateAll sets one
 * bit for a full pass. requestRebind later runs executeBindings, which takes a snapshot of the
 * bits, clears them, re-reads only the affected fields and pushes them to the views. In the other
 * direction, the four InverseBindingListener fields copy each view's checked state back into the
 * matching observable when the user toggles it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.environment3.EnvironmentSwitcherState;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

public class RadioSwitchBinding extends ValueBinding {

    /**
     * Writes the first radio's checked state into productionSelected, and a null state or null
     * field turns the toggle into a no-op. The set fires onFieldChange with local id 0, so the
     * next rebind echoes the same value back to the button, and nothing in this class unchecks the
     * other two radios.
     */
    public InverseBindingListener firstRadioListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of firstRadio
            boolean viewValue = firstRadio.isChecked();
            // Set it to value
            EnvironmentSwitcherState value = RadioSwitchBinding.this.value;
            if (value != null) {
                ObservableBoolean productionSelected = value.productionSelected;
                if (productionSelected != null) {
                    productionSelected.set(viewValue);
                }
            }
        }
    };
    /**
     * Same pattern for the second radio, feeding stagingSelected, which is tracked as local id 4
     * and bit 0x10.
     */
    public InverseBindingListener secondRadioListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondRadio
            boolean viewValue = secondRadio.isChecked();
            // Set it to value
            EnvironmentSwitcherState value = RadioSwitchBinding.this.value;
            if (value != null) {
                ObservableBoolean stagingSelected = value.stagingSelected;
                if (stagingSelected != null) {
                    stagingSelected.set(viewValue);
                }
            }
        }
    };
    /**
     * The third radio feeds developmentSelected, which is local id 2 and bit 0x4.
     */
    public InverseBindingListener thirdRadioListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of thirdRadio
            boolean viewValue = thirdRadio.isChecked();
            // Set it to value
            EnvironmentSwitcherState value = RadioSwitchBinding.this.value;
            if (value != null) {
                ObservableBoolean developmentSelected = value.developmentSelected;
                if (developmentSelected != null) {
                    developmentSelected.set(viewValue);
                }
            }
        }
    };
    /**
     * The switch feeds editable, which is local id 1 and bit 0x2; visible has no listener because
     * no view writes it.
     */
    public InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of switch
            boolean viewValue = switchView.isChecked();
            // Set it to value
            EnvironmentSwitcherState value = RadioSwitchBinding.this.value;
            if (value != null) {
                ObservableBoolean editable = value.editable;
                if (editable != null) {
                    editable.set(viewValue);
                }
            }
        }
    };
    /**
     * Pending-change bits, always read and written while holding this binding's monitor. The value
     * starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x40.
     */
    public long dirtyFlags = -1;
    public final MaterialRadioButton firstRadio;
    public final MaterialRadioButton secondRadio;
    public final MaterialRadioButton thirdRadio;
    public final View separatorView;
    public final SwitchMaterial switchView;

    public RadioSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root plus five child views into a six-slot array, in the order
        // the private constructor unpacks them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private RadioSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, local ids 0 to 4, that onFieldChange and
        // updateRegistration address.
        super(bindingComponent, root, 5);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstRadio = (MaterialRadioButton) bindings[1];
        this.firstRadio.setTag(null);
        this.secondRadio = (MaterialRadioButton) bindings[2];
        this.secondRadio.setTag(null);
        this.thirdRadio = (MaterialRadioButton) bindings[3];
        this.thirdRadio.setTag(null);
        this.separatorView = (View) bindings[4];
        this.separatorView.setTag(null);
        this.switchView = (SwitchMaterial) bindings[5];
        this.switchView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full pass, which is also the pass that installs the inverse
        // listeners.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so only 0x40 is left. Every mask in executeBindings
            // includes 0x40, so the next pass rebinds all views and reattaches the listeners.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id passed to updateRegistration to its handler; an unknown id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeValueProductionSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeValueEditable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeValueDevelopmentSelected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeValueVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeValueStagingSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueProductionSelected(ObservableBoolean ValueProductionSelected, int fieldId) {
        // ObservableBoolean.set reports its change with field id 0, so only that id marks bit 0x1
        // and returns true, which asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueEditable(ObservableBoolean ValueEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueDevelopmentSelected(ObservableBoolean ValueDevelopmentSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueVisible(ObservableBoolean ValueVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueStagingSelected(ObservableBoolean ValueStagingSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id leaves the state untouched and returns
        // false.
        if (13 == variableId) {
            setValue((EnvironmentSwitcherState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(EnvironmentSwitcherState Value) {
        // The field is assigned before the flag, so the next executeBindings sees the new object.
        // Bit 0x20 forces all five observables to be re-read and re-registered against it.
        this.value = Value;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 13 changed, then schedules the pass.
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means the views lag behind the state.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With these false defaults, a null state or a null observable leaves every button
        // unchecked and hides the separator and the switch.
        boolean valueVisible = false;
        boolean valueDevelopmentSelected = false;
        boolean valueProductionSelected = false;
        EnvironmentSwitcherState value = this.value;
        boolean valueEditable = false;
        boolean valueStagingSelected = false;

        // Bits 0-4 track the observable fields, 0x20 the value variable, 0x40 the first bind
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: after the user taps the first radio, only 0x1 is set. Then 0x1 & 0x61 is
            // non-zero, so productionSelected is read again, while 0x1 & 0x62 is zero, so editable
            // stays at its false default. That false is never applied, because the switch's
            // setChecked is guarded by the same 0x62 mask.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean productionSelected = null;
                if (value != null) {
                    productionSelected = value.productionSelected;
                }
                // Re-registers local slot 0 on the current observable, which drops the listener on
                // any observable from a previous state object; passing null just clears the slot.
                updateRegistration(0, productionSelected);
                if (productionSelected != null) {
                    valueProductionSelected = productionSelected.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean editable = null;
                if (value != null) {
                    editable = value.editable;
                }
                updateRegistration(1, editable);
                if (editable != null) {
                    valueEditable = editable.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean developmentSelected = null;
                if (value != null) {
                    developmentSelected = value.developmentSelected;
                }
                updateRegistration(2, developmentSelected);
                if (developmentSelected != null) {
                    valueDevelopmentSelected = developmentSelected.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean visible = null;
                if (value != null) {
                    visible = value.visible;
                }
                updateRegistration(3, visible);
                if (visible != null) {
                    valueVisible = visible.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean stagingSelected = null;
                if (value != null) {
                    stagingSelected = value.stagingSelected;
                }
                updateRegistration(4, stagingSelected);
                if (stagingSelected != null) {
                    valueStagingSelected = stagingSelected.get();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, valueProductionSelected);
        }
        // Listeners are attached only during a full pass (bit 0x40); the null argument means no
        // plain checked-change listener, only the inverse one.
        if ((dirtyFlags & 0x40L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstRadio, null, this.firstRadioListener);
            CompoundButtonBindingAdapter.setListeners(this.secondRadio, null, this.secondRadioListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdRadio, null, this.thirdRadioListener);
            CompoundButtonBindingAdapter.setListeners(this.switchView, null, this.switchListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, valueStagingSelected);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdRadio, valueDevelopmentSelected);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The single visible flag shows or hides the separator and the switch together.
            ViewBindingAdaptersKt.setVisibleOrGone(this.separatorView, valueVisible);
            ViewBindingAdaptersKt.setVisibleOrGone(this.switchView, valueVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, valueEditable);
        }
    }
}
