/*
 * Binds a single markdown text view to a TitleId view model, showing the title in black through
 * MarkdownTextViewKt.bindTextWithColor. No observables are watched, so the text refreshes only
 * when a new view model is set or everything is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.MarkdownTextView;

import app.dialog.MarkdownTextViewKt;
import app.item.keys.TitleId;

public class MarkdownBinding2 extends ViewModelBinding4  {

    /**
     * Dirty bits: 0x1 view model set, 0x2 full refresh. The value is -1 until the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final MarkdownTextView markdownView;

    public MarkdownBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private MarkdownBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 3);
        ((LinearLayout) bindings[0]).setTag(null);
        this.markdownView = (MarkdownTextView) bindings[1];
        this.markdownView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldId1) {
        // No observable slots are registered, so there is nothing to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
    case 13 : {
        this.viewModel = (TitleId) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
        return true;
    }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelColor = 0;
        // The cast requires the stored view model to be a TitleId or null.
        TitleId viewModel = (TitleId) this.viewModel;
        String viewModelTitle = null;
        // Either bit (0x3) recomputes both values. The colour is always R.color.black, and a null
        // view model leaves the title null, which is still passed on. Example: setVariable(13,
        // model) sets 0x1, so the next pass rebinds the title.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelColor = R.color.black;
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            MarkdownTextViewKt.bindTextWithColor(this.markdownView, viewModelTitle, viewModelColor);
        }
    }
}
