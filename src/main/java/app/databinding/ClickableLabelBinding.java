/*
 * Makes one label tappable so that a tap posts CommentsFilterType.ALL to the bound
 * AllCommentsSummaryItem's data registry. The constructor maps the root layout and the label,
 * registers this binding on the root view, builds an IndexedClickListener with id 1 and calls
 * invalidateAll. The 0x2 bit that invalidateAll sets makes the first executeBindings attach that
 * listener to the label. setVariable stores the item and sets bit 0x1, but executeBindings does no
 * view work for that bit: the item is read from mDataHolder only when a click arrives.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import ui.callbacks.IndexedClickListener;
import app.comments2.AllCommentsSummaryItem;
import app.comment2.CommentsFilterType;
import app.observer.ObserverRegistry;

public class ClickableLabelBinding extends BaseViewModelBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public AllCommentsSummaryItem mDataHolder;

    public final android.widget.TextView labelView;
    public final android.view.View.OnClickListener mCallback1;

    public ClickableLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots with no includes or id lookups: slot 0 is the root LinearLayout and
        // slot 1 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ClickableLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 0);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        mCallback1 = new IndexedClickListener(this, 1);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (13 == variableId) {
            this.mDataHolder = (AllCommentsSummaryItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.labelView.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because only listener id 1 exists; a null item or a null data
     * registry turns the tap into a no-op.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        AllCommentsSummaryItem viewModel = (AllCommentsSummaryItem) mDataHolder;


        if (viewModel != null) {


            // read viewModel.data
            ObserverRegistry<CommentsFilterType> viewModelData = viewModel.data;


            if (viewModelData != null) {
                viewModelData.postValue(CommentsFilterType.ALL);
            }
        }
    }

    /**
     * The all-ones initializer runs before the constructor body, whose invalidateAll replaces it
     * with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
