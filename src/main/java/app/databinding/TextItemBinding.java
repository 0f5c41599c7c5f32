/*
 * Binds a TextItem to a single text view: setVariable stores the item and marks bit 1,
 * invalidateAll marks bit 2, and executeBindings copies the item's text into the view when either
 * bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.items.TextItem;

public class TextItemBinding extends RootBinding {

    public long dirtyFlags = -1L;

    public final TextView textView;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public TextItemBinding(DataBindingComponent component, View view) {
        super(component, view, 0, 1);
        // Two slots: the root LinearLayout and the text view.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        // Tags the root with this binding so that it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces the -1 start value; both bits lead to the same text update.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (13 == variableId) {
            // The item is stored in the base field extraData, where executeBindings reads it.
            this.extraData = (TextItem) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = null;
        TextItem textItem = (TextItem) this.extraData;
        long textFlags = flags & 3L;
        // A null item leaves str null, so the text view is given null text.
        if (textFlags != 0L && textItem != null) {
            str = textItem.text;
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.textView, str);
        }
    }
}
