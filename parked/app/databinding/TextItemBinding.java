package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import models.TextModel;

/**
 * Binds one TextModel's text into a TextView. Dirty bits: 0x1 data, 0x2 full rebind.
 */
public class TextItemBinding extends BaseBindingOne {

    public long dirtyFlags = -1;

    public final TextView textView;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        // There are zero observed fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
                , 3
        );
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // Only id 13 is accepted; the cast throws for anything other than a TextModel or null.
            this.data = (TextModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextModel data = (TextModel) this.data;
        String dataText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataText = data.text;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on either bit. Null data passes null text to the adapter.
            TextViewBindingAdapter.setText(this.textView, dataText);
        }
    }
}
