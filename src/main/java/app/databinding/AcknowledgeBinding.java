/*
 * Binds an AcknowledgeViewModel to an icon, a description with bold words, two labels, a clickable
 * row and a switch. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes the bits under the lock, reads just the model fields whose
 * bits are set, re-registers those observables and writes the matching views. The switch is
 * two-way: a rebind sets it from isWorking, and checkedAttrChanged copies user toggles back.
 * Clicks on the labels and the row reach onItemClick with ids 1 to 3, which act on whatever model
 * is current at click time.
 */
package app.databinding;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.acknowledge.AcknowledgeToggleHandler;
import app.acknowledge.AcknowledgeViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comment.AcknowledgeConfirmationDescriptionTextView;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import ui.callbacks.IndexedClickListener;

/**
 * Bit layout of mDirtyFlags: 0x1 iconRes, 0x2 description, 0x4 announcements, 0x8 isWorking, 0x10
 * model, 0x20 full rebind. Every per-field mask in executeBindings also includes 0x10 and 0x20, so
 * a new model or a full rebind refreshes every view.
 */
public class AcknowledgeBinding extends AcknowledgeModelBinding implements IndexedClickListener.ClickHandler {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AcknowledgeConfirmationDescriptionTextView descriptionView;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final TextView secondaryLabel;
    /**
     * The three click listeners are built once in the constructor with fixed ids 1, 2 and 3, and
     * are attached only during a full rebind; each one forwards to onItemClick with its id.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.view.View.OnClickListener mCallback3;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SwitchMaterial acknowledgeSwitch;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding runs; after construction it is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public AcknowledgeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the seven tagged views by index, with 0 being the root LinearLayout;
        // this layout needs no include or id tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private AcknowledgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 4);

        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.descriptionView = (AcknowledgeConfirmationDescriptionTextView) bindings[2];
        this.descriptionView.setTag(null);
        this.primaryLabel = (TextView) bindings[3];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (TextView) bindings[4];
        this.secondaryLabel.setTag(null);
        this.container = (LinearLayout) bindings[5];
        this.container.setTag(null);
        this.acknowledgeSwitch = (SwitchMaterial) bindings[6];
        this.acknowledgeSwitch.setTag(null);


        // Stores this binding on the root under R.id.dataBinding, so it can be looked up again
        // from the view.
        root.setTag(R.id.dataBinding, this);

        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 3);

        // Queues the first full bind; the views show model data only after executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone is enough: every mask tested in
            // executeBindings includes it.
            this.mDirtyFlags = 0x20L;
        }


        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted, and it is routed through setModel; any other id returns
        // false, so the caller knows it was not handled.
        if (13 == variableId) {
            setModel((AcknowledgeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebindStatus = false;

        // Local field ids follow the updateRegistration calls in executeBindings: 0 iconRes, 1
        // description, 2 announcements, 3 isWorking. Only fieldId 0 sets a bit; any other property
        // id returns false.
        switch (localFieldId) {
            case 0: {
                final ObservableInt field = (ObservableInt) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1;
                    }

                    rebindStatus = true;
                }
                break;
            }
            case 1: {
                final ObservableField<String> field = (ObservableField<String>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2;
                    }

                    rebindStatus = true;
                }
                break;
            }
            case 2: {
                final ObservableList<String> field = (ObservableList<String>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4;
                    }

                    rebindStatus = true;
                }
                break;
            }
            case 3: {
                final ObservableBoolean field = (ObservableBoolean) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8;
                    }

                    rebindStatus = true;
                }
                break;
            }

        }
        return rebindStatus;
    }

    @Override
    public void setModel(@Nullable AcknowledgeViewModel model) {
        // A null model is allowed; the next pass then binds the defaults, which are 0 for the
        // icon, null text, no bold words and an unchecked switch.
        this.model = model;

        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }

        // Notifies observers of variable 13 on this binding, then schedules executeBindings.
        notifyPropertyChanged(13);
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        final AcknowledgeViewModel model;

        // Reads this.model at click time, so a click after setModel(null) does nothing.
        switch (sourceId) {
            case 1: {
                model = this.model;

                if (model != null) {
                    model.dispose();
                }
                break;
            }
            case 2: {
                model = this.model;

                if (model != null) {
                    // Id 2 sets an AcknowledgeToggleHandler as the dismiss action and only then
                    // disposes; id 1 disposes without setting one.
                    model.setOnDismissAction(new AcknowledgeToggleHandler(model));
                    model.dispose();
                }
                break;
            }
            case 3: {
                model = this.model;

                if (model != null) {
                    // The row click flips isWorking; that change returns through onFieldChange
                    // case 3 and sets the switch on the next rebind.
                    SharedExtensionsKt.toggle(model.isWorking);
                }
                break;
            }
            default:
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means bits set by changes after this point
        // stay for a later pass rather than being cleared by this one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final AcknowledgeViewModel model = this.model;
        final ObservableList<String> mModelAnnouncements;
        final boolean acknowledgeEnabledValue;
        final String descriptionValue;
        final int iconResValue;

        // 0x3f matches any bit. When no bit is set, every value keeps its default and all the
        // gated writes below are skipped.
        if ((0x3fL & dirtyFlags) != 0) {

            // Example: after only iconRes changes, the flags are 0x1. The mask 0x31 matches, but
            // 0x32, 0x34 and 0x38 do not, so only the icon is re-read and re-set. The defaults
            // left in the other values are not written, because the same masks gate the writes
            // below.
            if ((0x31L & dirtyFlags) != 0) {
                final ObservableInt mModelIconRes;
                if (model != null)
                    mModelIconRes = model.iconRes;
                else
                    mModelIconRes = null;

                // Moves the listener for local field 0 to the current iconRes object, or drops it
                // when that is null, so a replaced model stops reporting its old fields.
                updateRegistration(0, mModelIconRes);

                if (mModelIconRes != null)
                    iconResValue = mModelIconRes.get();
                else
                    iconResValue = 0;
            } else {
                iconResValue = 0;
            }

            if ((0x32L & dirtyFlags) != 0) {
                final ObservableField<String> mModelDescription;
                if (model != null)
                    mModelDescription = model.description;
                else
                    mModelDescription = null;

                updateRegistration(1, mModelDescription);

                if (mModelDescription != null)
                    descriptionValue = mModelDescription.get();
                else
                    descriptionValue = null;
            } else {
                descriptionValue = null;
            }

            // Announcements are registered but not read. The list object itself goes to
            // setBoldStyleWords, and any change to the list sets 0x4, which passes it again.
            if ((0x34L & dirtyFlags) != 0) {
                if (model != null)
                    mModelAnnouncements = model.announcements;
                else
                    mModelAnnouncements = null;

                updateRegistration(2, mModelAnnouncements);
            } else {
                mModelAnnouncements = null;
            }

            if ((0x38L & dirtyFlags) != 0) {
                final ObservableBoolean mModelAcknowledgeEnabled;
                if (model != null)
                    mModelAcknowledgeEnabled = model.isWorking;
                else
                    mModelAcknowledgeEnabled = null;

                updateRegistration(3, mModelAcknowledgeEnabled);

                // A null model or field leaves the value false, so the next 0x38 write unchecks
                // the switch.
                if (mModelAcknowledgeEnabled != null)
                    acknowledgeEnabledValue = mModelAcknowledgeEnabled.get();
                else
                    acknowledgeEnabledValue = false;
            } else {
                acknowledgeEnabledValue = false;
            }
        } else {
            descriptionValue = null;
            acknowledgeEnabledValue = false;
            iconResValue = 0;
            mModelAnnouncements = null;
        }

        if ((0x31L & dirtyFlags) != 0) {

            ViewBindingAdaptersKt.setImageResourceIfValid(this.iconView, iconResValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, descriptionValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.descriptionView.setBoldStyleWords(mModelAnnouncements);
        }
        // Listeners and outline clipping only need setting once, so they are gated on the
        // full-rebind bit alone and skipped on ordinary field updates.
        if ((dirtyFlags & 0x20L) != 0) {

            this.primaryLabel.setOnClickListener(this.mCallback1);
            this.secondaryLabel.setOnClickListener(this.mCallback2);
            this.container.setOnClickListener(this.mCallback3);

            // Installs checkedAttrChanged as the inverse listener, with no extra checked-change
            // callback, which makes the switch two-way with isWorking.
            CompoundButtonBindingAdapter.setListeners(this.acknowledgeSwitch, null, this.checkedAttrChanged);

            // setClipToOutline exists only from API 21 onward, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.primaryLabel.setClipToOutline(true);
                this.secondaryLabel.setClipToOutline(true);
            }
        }
        if ((0x38L & dirtyFlags) != 0) {

            // The adapter changes the switch only when the value differs, so the echo of a user
            // toggle written back through checkedAttrChanged does not loop.
            CompoundButtonBindingAdapter.setChecked(this.acknowledgeSwitch, acknowledgeEnabledValue);
        }
    }

    /**
     * Runs when the switch is toggled and writes its state into isWorking. That fires
     * onFieldChange case 3 and a rebind that finds the switch already in that state. With no
     * model, the toggle is not stored.
     */
    public InverseBindingListener checkedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean valueOfAcknowledgeEnabled = acknowledgeSwitch.isChecked();
            final AcknowledgeViewModel model = AcknowledgeBinding.this.model;
            final ObservableBoolean mModelAcknowledgeEnabled;

            if (model != null)
                mModelAcknowledgeEnabled = model.isWorking;
            else
                mModelAcknowledgeEnabled = null;

            if (mModelAcknowledgeEnabled != null) {
                mModelAcknowledgeEnabled.set(valueOfAcknowledgeEnabled);
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; this layout has no included
            // bindings to ask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
}
