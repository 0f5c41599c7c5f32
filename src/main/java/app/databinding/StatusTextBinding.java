/*
 * Binds an NpsViewModel.NpsItem and two Integers to an icon and two text views. One Integer goes
 * to the icon through setImageResourceIfValid, and the other colors firstText through
 * setTextColorRes. The item's detailLabel and valueLabel ObservableFields are registered in local
 * slots 0 and 1. Each source owns one dirty bit, and executeBindings updates only the views whose
 * bits are set, so a label change rewrites only its own text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import overview.engagement.NpsViewModel;

import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

public class StatusTextBinding	extends AbstractItemBinding   {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public Integer maxValue;

    /**
     * Bits: 0x1 detailLabel text, 0x2 valueLabel text, 0x4 setCountValue, 0x8 setProgressValue,
     * 0x10 a new item, 0x20 full invalidation.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public final ImageView icon;
    public final TextView firstText;
    public final TextView secondText;

    public StatusTextBinding(DataBindingComponent dataBindingComponent, View v) {
        super(dataBindingComponent, v, 2);
		// Four slots: the root LinearLayout, icon, firstText and secondText.
		Object[] tmpBindings = mapBindings(dataBindingComponent, v, 4, null, null);
		((LinearLayout) tmpBindings[0]).setTag(null);
		icon = (ImageView) tmpBindings[1];
		icon.setTag(null);
		firstText = (TextView) tmpBindings[2];
		firstText.setTag(null);
		secondText = (TextView) tmpBindings[3];
		secondText.setTag(null);
		v.setTag(com.jalvevel.manager.R.id.dataBinding, this);
		invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: 
                return onChangeStateViewModelDetailLabel((ObservableField) object, fieldId);
            case 1: 
                return onChangeStateViewModelValueLabel((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private boolean onChangeStateViewModelDetailLabel(ObservableField StateViewModelDetailLabel, int fieldId) {
    	switch(fieldId){
            case 0:
					synchronized(this) {
		            	this.dirtyFlags |= 0x1L;
		            	return true;
		            }

        }
        return false;
    }

    private boolean onChangeStateViewModelValueLabel(ObservableField StateViewModelValueLabel, int fieldId) {
    	switch(fieldId){
            case 0:
					synchronized(this) {
		            	this.dirtyFlags |= 0x2L;
		            	return true;
		            }

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean _flag = false;
        // Ids 12, 11 and 13 select the count, progress and item setters; any other id returns
        // false.
        if (12 == variableId) {
            setCountValue((Integer) variableValue);
            return true;
        }

        if (11 == variableId) {
            setProgressValue((Integer) variableValue);
            return true;
        }

        if (13 == variableId) {
            setStateViewModel((NpsViewModel.NpsItem) variableValue);
            return true;
        }

        return _flag;
    }

	@Override
	public void setProgressValue(Integer progressValue) {
		// The progress value is kept in maxValue, which executeBindings reads back as
		// progressValue for the text color.
		this.maxValue = progressValue;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
        notifyPropertyChanged(11);
		requestRebind();
	}

	@Override
	public void setCountValue(Integer countValue) {
		// The count value is kept in the inherited progressValue field, which executeBindings
		// reads back as countValue for the icon.
		this.progressValue = countValue;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
        notifyPropertyChanged(12);
		requestRebind();
	}

	@Override
	public void setStateViewModel(NpsViewModel.NpsItem stateViewModel) {
		this.stateViewModel = stateViewModel;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
        notifyPropertyChanged(13);
		requestRebind();
	}
    @Override
    public void executeBindings() {
		long dirtyFlags = 0;
		// Flags are copied and cleared under the lock, so changes made during the pass set fresh
		// bits for the next one.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
           Integer countValue = this.progressValue;
            Integer progressValue = this.maxValue;
            NpsViewModel.NpsItem stateViewModel = this.stateViewModel;
            String stateViewModelDetailLabelText = null;
            String stateViewModelValueLabelText = null;

        if((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 covers full invalidation, a new item or a detailLabel change. For example,
            // detailLabel.set("x") sets only bit 0x1, so this block and the secondText update run
            // while the icon, the color and firstText stay untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    ObservableField<String> stateViewModelDetailLabel = null;

                    if (stateViewModel != null) {
                        // read stateViewModel.detailLabel
                        stateViewModelDetailLabel = stateViewModel.detailLabel;
                    }
                    // Registers slot 0 again on the current item's field, so replacing the item
                    // moves the listener; a null item or field unregisters it, and the text binds
                    // as null.
                    updateRegistration(0, stateViewModelDetailLabel);


                    if (stateViewModelDetailLabel != null) {
                        stateViewModelDetailLabelText = stateViewModelDetailLabel.get();
                    }
            }
            // Mask 0x32 covers full invalidation, a new item or a valueLabel change.
            if ((dirtyFlags & 0x32L) != 0) {

                    ObservableField<String> stateViewModelValueLabel = null;

                    if (stateViewModel != null) {
                        // read stateViewModel.valueLabel
                        stateViewModelValueLabel = stateViewModel.valueLabel;
                    }
                    updateRegistration(1, stateViewModelValueLabel);


                    if (stateViewModelValueLabel != null) {
                        stateViewModelValueLabelText = stateViewModelValueLabel.get();
                    }
            }
        }
        // Mask 0x24: only full invalidation or setCountValue redraws the icon.
        if ((dirtyFlags & 0x24L) != 0) {

			ViewBindingAdaptersKt.setImageResourceIfValid(this.icon, countValue);
        }
        // firstText shows valueLabel, while secondText below shows detailLabel.
        if((dirtyFlags & 0x32L) != 0) {

			TextViewBindingAdapter.setText(this.firstText, stateViewModelValueLabelText);
        }
        // Mask 0x28: only full invalidation or setProgressValue recolors firstText.
        if ((dirtyFlags & 0x28L) != 0) {

			ViewBindingAdaptersKt.setTextColorRes(this.firstText, progressValue);
        }
        if((dirtyFlags & 0x31L) != 0) {

			TextViewBindingAdapter.setText(this.secondText, stateViewModelDetailLabelText);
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
