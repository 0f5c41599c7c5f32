/*
 * Binds a card layout whose root ConstraintLayout reacts to taps by recording a selection event
 * and asking the bound HeaderItem's presenter to show a display element. The constructor maps the
 * views, creates one click listener and marks everything dirty, and the first executeBindings then
 * attaches that listener. The HeaderItem set through setVariable is not pushed into any view. It
 * is only read at click time, so replacing it takes effect on the next tap without any view being
 * rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;

import app.analytics.selection.SelectionEvent;
import app.presenter.DisplayElement;
import app.ui.item.HeaderItem;
import ui.callbacks.IndexedClickListener;

public class ClickableCardBinding2 extends IconPairBinding implements IndexedClickListener.ClickHandler {

    /**
     * Maps ids of views that carry no binding tag to their slot in the bindings array, so
     * mapBindings also finds the icon image (slot 2) and the chevron image (slot 3).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener cardClickListener;

    static {
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.chevron_image, 3);
    }

    public ClickableCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ClickableCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the chevron image, is passed before slot 2, the icon image.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        ConstraintLayout _inv_rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout = _inv_rootLayout;
                this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        cardClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; 0x1, set when a new iconModel arrives, is never acted
            // on by executeBindings.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
    case 13 : {
        this.iconModel = (HeaderItem) variable;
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.cardClickListener);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        HeaderItem iconModel = this.iconModel;
        // With no iconModel set, a tap does nothing.
        if (iconModel != null) {
            iconModel.analytics.track(SelectionEvent.ImproveOverviewSelection.SeeAllDrivers.INSTANCE);
            iconModel.displayPresenter.showDisplay(DisplayElement.QuaneTiaElement.INSTANCE);
        }
    }
}
