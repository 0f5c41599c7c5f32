/*
 * Binds one ShareDialogItem to a card: the item's title, two Boolean flags and hasPair drive one
 * text and three visibility toggles, and an icon click reports the item's pair. setVariable stores
 * the item and raises bit 0x1, invalidateAll raises 0x2, and executeBindings reads both bits to
 * decide what to refresh. The click listener is an IndexedClickListener that calls back into
 * onItemClick, which reads the item at click time rather than at bind time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ui.callbacks.IndexedClickListener;

import com.jalvevel.manager.R;

import kotlin.Pair;

import app.root.UiEvent2;

import app.share.ShareDialogItem;

/**
 * Card for one ShareDialogItem: a title text, an icon and two views whose visibility follows the
 * item's flags. Clicking the icon shows the pair in an info dialog.
 */
public class ImproveResourceCardBinding extends TitleIconBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ShareDialogItem viewModel;

    // 0x1: item variable changed, 0x2: full rebind
    public long dirtyFlags = -1;
    public final View titleView;
    public final View subtitleView;
    public final View.OnClickListener clickListener;

    public ImproveResourceCardBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // Five view slots are collected from the layout: index 0 is the root, 1 and 2 are the two
        // toggled views, 3 is the title text and 4 is the icon, and the last two are handed to the
        // base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null,null ));
    }
    private ImproveResourceCardBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );

        // Each bound view's tag is cleared once mapBindings has used it to locate the view.
        this.textView.setTag(null);

        this.imageView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (android.view.View) bindings[1];
        titleView.setTag(null);
        this.subtitleView = (android.view.View) bindings[2];
        subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Id 1 comes back as the first argument of onItemClick; this binding has a single click
        // source, so onItemClick ignores it.
        clickListener = new IndexedClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 13 is the id of the bound item variable
            if (13 == variableId) {
                this.viewModel = (ShareDialogItem) variable;
                synchronized(this) {
                    // Only bit 0x1 is raised here; executeBindings tests the mask 0x3, so a new
                    // item refreshes the text and all three visibilities but does not reattach the
                    // click listener.
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(13);
                super.requestRebind();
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
        // The flags are copied and reset under the lock, so a change that arrives while the views
        // are being updated raises a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelItemTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFirstFlag = false;
        boolean viewModelHasPair = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSecondFlag = false;
        ShareDialogItem viewModel = this.viewModel;
        java.lang.Boolean viewModelFirstFlag = null;
        java.lang.Boolean viewModelSecondFlag = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value keeps its default: the title becomes null and,
                // through safeUnbox, both Boolean flags read as false, so all three toggled views
                // get false.
                if (viewModel != null) {
                    // read viewModel.hasPair
                    viewModelHasPair = viewModel.hasPair;
                    // read viewModel.firstFlag
                    viewModelFirstFlag = viewModel.firstFlag;
                    // read viewModel.itemTitle
                    viewModelItemTitle = viewModel.itemTitle;
                    // read viewModel.secondFlag
                    viewModelSecondFlag = viewModel.secondFlag;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.firstFlag)
                androidxDatabindingViewDataBindingSafeUnboxViewModelFirstFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstFlag);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondFlag)
                androidxDatabindingViewDataBindingSafeUnboxViewModelSecondFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondFlag);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelItemTitle);
            // The icon is driven by hasPair, titleView by secondFlag and subtitleView by
            // firstFlag.
            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setVisibleOrGone(this.imageView, viewModelHasPair);
            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setVisibleOrGone(this.titleView, androidxDatabindingViewDataBindingSafeUnboxViewModelSecondFlag);
            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setVisibleOrGone(this.subtitleView, androidxDatabindingViewDataBindingSafeUnboxViewModelFirstFlag);
        }
        // The listener object never changes, so it is attached only on a full rebind (0x2), which
        // the constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The current item is read at click time; a click on a card with no item, or on an item
        // whose pair is null, does nothing.
        ShareDialogItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            Pair pair = viewModel.pair;
            if (pair != null) {
                // The pair's two parts are cast to String and sent as the info dialog's two texts
                // through the item's own dialogPresenter.
                viewModel.dialogPresenter.handleEvent(new UiEvent2.ShowInfoDialog((String) pair.getFirst(), (String) pair.getSecond()));
            }
        }
    }
}
