/*
 * Binds one TextView to a DescriptionItem: setVariable with id 13 stores the item and raises a
 * dirty bit, and executeBindings later copies the item's text into the view. The dirty bits are
 * read and cleared under the object's lock, so a change made during a rebind is kept for the next
 * one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.items.DescriptionItem;
import com.jalvevel.manager.R;

/**
 * Binding of dialog_improve_lesson_item_description: a lone TextView showing a DescriptionItem's
 * text, like its title and subtitle siblings. Bits: 0x1 view model, 0x2 full rebind.
 */
public class SingleTextBinding3 extends ViewDataBinding {

    public final TextView descriptionView;

    public DescriptionItem viewModel;

    public long mDirtyFlags = -1L;

    public SingleTextBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's single bound view into the array that the private
        // constructor reads at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SingleTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.descriptionView = (TextView) bindings[0];
        this.descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This leaves the flags at 0x2, so the first executeBindings writes the text even if no
        // item has been set yet; a missing item gives null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false and leaves the stored item as it was.
        if (13 != variableId) {
            return false;
        }
        this.viewModel = (DescriptionItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are taken and zeroed together under the lock, so a bit raised after this
            // point waits for the next pass.
            this.mDirtyFlags = 0L;
        }
        // Either bit causes a write; for example, after setVariable the flags are 0x1, and 0x1 &
        // 0x3 is nonzero, so the text is set again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, this.viewModel == null ? null : this.viewModel.text);
        }
    }
}
