/*
 * Shows or hides one icon according to an ObservableBoolean. setFlag registers the observable in
 * local slot 0, so each later set() comes back through onFieldChange and onChangeFlag as dirty bit
 * 0x1. executeBindings then reads the value and passes it to setVisibleOrGone.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

public class IconVisibilityBinding	extends FlagBinding   {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ObservableBoolean flag;

    /**
     * Bit 0x1 means the flag or its value changed, and bit 0x2 a full invalidation;
     * executeBindings reacts to either one (mask 0x3).
     */
    public long dirtyFlags = -1L;

    public final ImageView icon;

    public IconVisibilityBinding(DataBindingComponent dataBindingComponent, View v) {
        super(dataBindingComponent, v, 1);
		Object[] tmpBindings = mapBindings(dataBindingComponent, v, 2, null, null);
		((FrameLayout) tmpBindings[0]).setTag(null);
		icon = (ImageView) tmpBindings[1];
		icon.setTag(null);
		v.setTag(R.id.dataBinding, this);
		invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: 
                return onChangeFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
    	// fieldId 0 is what an Observable reports when its whole value changes; any other id
    	// leaves the flags alone and returns false.
    	switch(fieldId){
            case 0:
					synchronized(this) {
		            	this.dirtyFlags |= 0x1L;
		            	return true;
		            }

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean _flag = false;
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setFlag((ObservableBoolean) variableValue);
            return true;
        }

        return _flag;
    }

	@Override
	public void setFlag(ObservableBoolean flag) {
		// Registering before storing moves the change listener from the old observable to the new
		// one; a null flag just drops the listener.
		updateRegistration(0, flag);
		this.flag = flag;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
        notifyPropertyChanged(4);
		requestRebind();
	}
    @Override
    public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
			boolean flagValue = false;
            ObservableBoolean flag = this.flag;

        if((dirtyFlags & 0x3L) != 0) {

                // A null flag binds as false.
                if (flag != null) {
                    flagValue = flag.get();
                }
        }
        if((dirtyFlags & 0x3L) != 0) {

			ViewBindingAdaptersKt.setVisibleOrGone(this.icon, flagValue);
        }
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

}
