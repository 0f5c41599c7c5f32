/*
 * Shows the title of a ClassNameId in one TextView. setVariable stores the value and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and
 * rewrites the text whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.item.keys.ClassNameId;

import com.jalvevel.manager.R;

public class LabelTextBinding	extends BaseDataBinding   {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ClassNameId data;

    public long dirtyFlags = -1L;

    public final TextView labelView;

    public LabelTextBinding(DataBindingComponent dataBindingComponent, View v) {
        super(dataBindingComponent, v, 0, 3);
		// Two slots: index 0 is the root LinearLayout and index 1 the label; each tag is cleared
		// once its view is found.
		Object[] tmpBindings = mapBindings(dataBindingComponent, v, 2, null, null);
		((LinearLayout) tmpBindings[0]).setTag(null);
		labelView = (TextView) tmpBindings[1];
		labelView.setTag(null);
		v.setTag(R.id.dataBinding, this);
		invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean _flag = false;
        // Only id 13 is accepted; the value is stored and flagged here directly rather than
        // through a separate setter.
        if (13 == variableId) {
            this.data = (ClassNameId) variableValue;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
            return true;
        }

        return _flag;
    }

    @Override
    public void executeBindings() {
		long dirtyFlags = 0;
		// Flags are read and cleared in one locked step, so a change arriving during the pass sets
		// a new bit and requests another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
            String dataTitle = null;
            ClassNameId data = (ClassNameId) this.data;

        if((dirtyFlags & 0x3L) != 0) {



                // A null data binds a null title.
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                }
        }
        if((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.labelView, dataTitle);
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
