/*
 * Binds a layout holding one clickable label to a FilterDialogViewModel. The label's click
 * listener is attached once, on the first bind pass. Each click reads the view model held at that
 * moment and runs its update callback. Setting the view model only marks the binding dirty,
 * because no view shows its data. executeBindings, hasPendingBindings and invalidateAll all share
 * dirtyFlags under the binding's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.callbacks.IndexedClickListener;
import app.deprecated.FilterDialogViewModel;

public class ClickableLabelBinding2	extends ViewModelBinding2 implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public FilterDialogViewModel viewModel;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the constructor replaces the
     * initial -1 with 0x2.
     */
    public long dirtyFlags = -1L;

    public final TextView label;

    /** Inflates dialog_app_deprecated (the forced-update sheet) with this binding. */
    public static ClickableLabelBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.dialog_app_deprecated, parent, attachToParent);
    }

    public ClickableLabelBinding2(DataBindingComponent dataBindingComponent, View v) {
        super(dataBindingComponent, v, 0);
		// Two slots: index 0 is the root LinearLayout and index 1 the label; clearing each tag
		// removes the marker mapBindings used to find that view.
		Object[] tmpBindings = mapBindings(dataBindingComponent, v, 2, null, null);
		((LinearLayout) tmpBindings[0]).setTag(null);
		label = (TextView) tmpBindings[1];
		label.setTag(null);
		v.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        // Built before invalidateAll so that the first bind pass never attaches a null listener.
        clickListener = new IndexedClickListener(this, 1);
		invalidateAll();
    }

    public final View.OnClickListener clickListener;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only variable id 13 is accepted; any other id returns false, and a value of another type
        // fails the cast.
        if (13 == variableId) {
            setViewModel((FilterDialogViewModel) variableValue);
            return true;
        }

        return _flag;
    }

	@Override
	public void setViewModel(FilterDialogViewModel viewModel) {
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
        // Only the full-invalidation bit is acted on, so a new view model never touches the views.
        // setClipToOutline exists only from API 21.
        if((dirtyFlags & 0x2L) != 0) {

			label.setOnClickListener(clickListener);
			if(ViewDataBinding.getBuildSdkInt() >= 21) {
				label.setClipToOutline(true);
			}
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
	
	@Override
	public final void onItemClick(int sourceId , View callbackArg_0) {

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FilterDialogViewModel viewModel = ClickableLabelBinding2.this.viewModel;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A click before any view model is set does nothing; sourceId is ignored.
            if (viewModelJavaLangObjectNull) {

                viewModel.getOnUpdateCallback().invoke();
            }

    }


}
