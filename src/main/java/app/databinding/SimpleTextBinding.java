/*
 * Binds a DriverGroupViewModel's observable title into a single TextView inside a LinearLayout
 * root. Setting the view model or changing the title marks dirtyFlags and requests a rebind, and
 * executeBindings then re-registers the title and copies its current text into the view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.jalvevel.manager.R;

import overview.drivers.DriverGroupViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SimpleTextBinding extends ViewBindingBase {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public DriverGroupViewModel viewModel;

    public final TextView valueView;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x4; the bits are 0x1 for a
     * title change, 0x2 for a new view model and 0x4 for a full invalidation.
     */
    public long dirtyFlags = -1L;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots with no includes or id lookups: slot 0 is the root layout and slot 1
        // is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, 2);
        ((LinearLayout) bindings[0]).setTag(null);
        this.valueView = (TextView) bindings[1];
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (13 == variableId) {
            this.viewModel = (DriverGroupViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    static final int ROOT = 0;
    /**
     * ROOT is compared with fieldId and VIEWMODEL_TITLE is the local slot; both are 0.
     */
    static final int VIEWMODEL_TITLE = 0;

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case ROOT: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case VIEWMODEL_TITLE :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleR = null;
        DriverGroupViewModel viewModel = (DriverGroupViewModel) this.viewModel;
        ObservableField<String> viewModelTitle = null;

        // 0x7 covers all three bits, so any change re-reads and rebinds the title.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    // Moves the listener to the current title field, or clears it when the view
                    // model or title is null.
                    updateRegistration(VIEWMODEL_TITLE, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleR = viewModelTitle.get();
                    }
            }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or title sets null text on the view.
            TextViewBindingAdapter.setText(this.valueView, viewModelTitleR);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own flags count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
