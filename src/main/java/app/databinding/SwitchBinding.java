/*
 * Two-way binds a SwitchMaterial to a PushNotificationViewModel. The model's isEnabled sets the
 * checked state and its title sets the switch text, while checkedAttrChanged writes user toggles
 * back into isEnabled. isEnabled and title are observed as local fields 0 and 1. Bits 0x1 and 0x2
 * mark their changes, 0x4 a new model and 0x8 a full invalidation, which is the only case that
 * installs the inverse listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.notifications.PushNotificationViewModel;

public class SwitchBinding extends BaseBinding2 {

    public final SwitchMaterial switchView;
    /**
     * Runs when the checked state changes; a null model or isEnabled drops the new value. Example:
     * the user turns the switch on, isEnabled becomes true, field 0 reports bit 0x1, and the next
     * pass calls the checked adapter with true, which leaves the switch alone because it already
     * matches.
     */
    public InverseBindingListener checkedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = switchView.isChecked();
            PushNotificationViewModel data1 = (PushNotificationViewModel) data;
            boolean dataIsNull1 = data1 != null;
            if (dataIsNull1) {
                ObservableBoolean toggle = data1.isEnabled;

                if ((toggle != null)) {
                    toggle.set(checked);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;

    public SwitchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, 3);

        switchView = (SwitchMaterial) bindings[0];
        switchView.setTag(null);
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidation bit alone covers every mask in executeBindings, so the first
            // pass reads both observables and installs the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataIsEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDataTitle((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataIsEnabled(ObservableBoolean IsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataTitle(ObservableField Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (13 == variableId) {
            // Assigns the inherited data field, which both executeBindings and checkedAttrChanged
            // read.
            data = (PushNotificationViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PushNotificationViewModel Data = (PushNotificationViewModel) data;
        boolean booleanIsEnabled = false;
        String stringTitle = null;

        // 0xf matches any bit. 0xd pairs isEnabled's bit with 0x4 and 0x8, and 0xe does the same
        // for title's bit, so a title change alone (0x2) leaves the checked state untouched.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                ObservableBoolean IsEnabled = Data != null ? Data.isEnabled : null;
                updateRegistration(0, IsEnabled);

                if (IsEnabled != null) {
                    // read Data.isEnabled.value
                    booleanIsEnabled = IsEnabled.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                ObservableField Title = Data != null ? Data.title : null;
                updateRegistration(1, Title);

                if (Title != null) {
                    // read Data.title.value
                    stringTitle = (String) Title.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, booleanIsEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchView, stringTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse listener is installed only on a full pass, with no before-change
            // listener, and stays attached on later passes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, null, checkedAttrChanged);
        }
    }
}
