/*
 * Binds one category filter row to a CategoryFilterItem and sends the row's taps back to that
 * item. setVariable stores the item, and observable changes arrive through onFieldChange; each
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes those bits, reads
 * only the item fields they cover and pushes the values into the views. Four click listeners built
 * in the constructor all use this binding as their handler, and onItemClick switches on their
 * index and reads the current item when the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filter2.CategoryFilterItem;
import app.filter2.FilterItem;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import images.TextBinder;
import ui.callbacks.IndexedClickListener;

public class CategoryItemBinding extends ContainerBinding2 implements IndexedClickListener.ClickHandler {

    /**
     * Maps the category_text view id to slot 10 of the array that mapBindings fills; the
     * constructor hands that slot to the base as a LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: viewModel.highlightColor, 0x2: viewModel.selected, 0x4: viewModel, 0x8: initial bind
    public long mDirtyFlags = -1L;
    public final LinearLayout button;
    public final TextView text;
    public final CheckBox checkBox;
    public final FrameLayout mboundView1;
    public final RelativeLayout mboundView2;
    public final ImageView icon;
    public final TextView mboundView5;
    public final FrameLayout mboundView7;
    public final FrameLayout mboundView9;
    public final View.OnClickListener mCallback50;
    public final View.OnClickListener mCallback51;
    public final View.OnClickListener mCallback52;
    public final View.OnClickListener mCallback53;

    static {
        sViewsWithIds.put(com.jalvevel.manager.R.id.category_text, 10);
    }

    public CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout under root into an 11-slot array (slots 0 to 10), and the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved: 0 for viewModel.highlightColor and 1 for
        // viewModel.selected. They match the cases of onFieldChange and the updateRegistration
        // calls in executeBindings.
        super(bindingComponent, root, 2, (android.widget.LinearLayout) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Slots 1 to 9 become fields here, and the tag each view carried for mapBindings is
        // cleared once the view is captured.
        this.button = (LinearLayout) bindings[1];
        this.button.setTag(null);
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBox.setTag(null);

        this.mboundView1 = (FrameLayout) bindings[4];
        this.mboundView1.setTag(null);

        this.mboundView2 = (RelativeLayout) bindings[5];
        this.mboundView2.setTag(null);

        this.icon = (ImageView) bindings[6];
        this.icon.setTag(null);

        this.mboundView5 = (TextView) bindings[7];
        this.mboundView5.setTag(null);

        this.mboundView7 = (FrameLayout) bindings[8];
        this.mboundView7.setTag(null);

        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);

        // Storing this binding on the root under R.id.dataBinding lets data binding utilities get
        // this binding back from the view.
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);

        // The index given to each listener matches a case in onItemClick. The button gets 1
        // (select) and mboundView7 gets 3 (onClear); mboundView9 gets 4 and mboundView2 gets 2,
        // and both of those run onDisplayCategories.
        this.mCallback50 = new IndexedClickListener(this, 1);
        this.mCallback51 = new IndexedClickListener(this, 3);
        this.mCallback52 = new IndexedClickListener(this, 4);
        this.mCallback53 = new IndexedClickListener(this, 2);
        // Replaces the initial -1 with the initial-bind bit alone and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped. Every mask in executeBindings
            // includes 0x8, so 0x8 alone still rebinds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial-bind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result tells the library
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHighlightColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHighlightColor(androidx.databinding.ObservableInt highlightColor, int fieldId) {
        // fieldId 0 stands for a change of the observable's whole value; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only one this binding accepts. On a match it stores the item,
        // marks 0x4 so the item-dependent blocks run again, notifies observers of this binding and
        // requests a rebind; any other id returns false.
        if (13 == variableId) {
            this.mViewModel = (CategoryFilterItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIconTitle = null;
        boolean viewModelHasSubtitle = false;
        int viewModelHighlightColor = 0;
        java.lang.String viewModelSubtitle = null;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        // The locals start at null, false and 0 and keep those values when viewModel is null, so a
        // missing item binds every view to these defaults.
        CategoryFilterItem viewModel = mViewModel;
        int viewModelId = 0;
        boolean notViewModelHasSubtitle = false;
        androidx.databinding.ObservableInt viewModelHighlightColor2 = null;
        boolean viewModelSelectedR = false;
        boolean notViewModelSelectedR = false;

        // 0xf covers every bit, so this block runs on any pending change.
        if ((dirtyFlags & 0xfL) != 0) {

            // title, subtitle, hasSubtitle and id are plain fields that nothing observes. They are
            // read again only when the item is replaced (0x4) or on the initial bind (0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconTitle
                        viewModelIconTitle = viewModel.title;
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                        // read viewModel.hasSubtitle
                        viewModelHasSubtitle = viewModel.hasSubtitle;
                        // read viewModel.id
                        viewModelId = viewModel.id;
                    }
                // read !viewModel.hasSubtitle
                notViewModelHasSubtitle = !viewModelHasSubtitle;
            }
            // 0xd means highlightColor, the item or the initial bind changed. Registering slot 0
            // again moves the listener to the current item's ObservableInt, so the old item's
            // color no longer marks this row. Example: a color change alone sets 0x1, so only this
            // read and the setTextColorRes call below run.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.highlightColor
                    viewModelHighlightColor2 = viewModel.highlightColor;
                }
            updateRegistration(0, viewModelHighlightColor2);

                if (viewModelHighlightColor2 != null) {
                    // read viewModel.highlightColor's value
                    viewModelHighlightColor = viewModelHighlightColor2.get();
                }
            }
            // Same pattern for selected, using slot 1 and mask 0xe; notViewModelSelectedR is false
            // while the item is selected.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                }
            updateRegistration(1, viewModelSelected);

                if (viewModelSelected != null) {
                    // read viewModel.selected's value
                    viewModelSelectedR = viewModelSelected.get();
                }
                // read !viewModel.selected's value
                notViewModelSelectedR = !viewModelSelectedR;
            }
        }
        // Example: selected true gives notViewModelSelectedR false, so the row button cannot be
        // focused or clicked, the text is bold, the check box is checked and mboundView1 gets
        // true.
        if ((dirtyFlags & 0xeL) != 0) {
            this.button.setFocusable(notViewModelSelectedR);
            this.button.setOnClickListener(mCallback50);
            // setClickable runs after setOnClickListener because setting a listener makes a view
            // clickable; this order keeps a selected row unclickable.
            this.button.setClickable(notViewModelSelectedR);
            ViewBindingAdaptersKt.setBold(this.text, viewModelSelectedR);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelectedR);
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView1, viewModelSelectedR);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // viewModel.id goes to the int overload of setText, so it is used as a string resource
            // id and is not shown as a number.
            this.text.setText(viewModelId);
            // mboundView2 gets hasSubtitle and mboundView9 gets its negation, so the two views
            // always receive opposite values.
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView2, viewModelHasSubtitle);
            TextBinder.loadImage(this.icon, viewModelIconTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSubtitle);
            ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView9, notViewModelHasSubtitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdaptersKt.setTextColorRes(this.text, viewModelHighlightColor);
        }
        // These listeners never change, so they are attached only on the initial bind.
        // setClipToOutline exists only from API 21, hence the SDK check.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback53);
            this.mboundView7.setOnClickListener(mCallback51);
            this.mboundView9.setOnClickListener(mCallback52);
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView2.setClipToOutline(true);
                this.mboundView9.setClipToOutline(true);
            }
        }
    }

    @Override
    public final void onItemClick(int _internalCallbackIndex, android.view.View _internalCallbackArg_0) {

        CategoryFilterItem vm;

        // Every case reads mViewModel at tap time, so a tap after the item is replaced acts on the
        // new item. A null item or a null callback makes the tap do nothing, and so does an
        // unknown index.
        switch(_internalCallbackIndex) {

            // Case 1 comes from the row button and calls select on the item.
            case 1: {
                FilterItem displaying = mViewModel;

                if(displaying != null) {

                    displaying.select();
                }
                break;
            }
            // Cases 2 and 4 both run onDisplayCategories; they come from mboundView2 and
            // mboundView9. The Unit result is not used.
            case 2: {
                vm = mViewModel;
                if(vm != null) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> onDisplayCategories = vm.onDisplayCategories;
                    if(onDisplayCategories != null) {

                        kotlin.Unit unit = onDisplayCategories.invoke();
                    }
                }
                break;
            }
            // Case 3 comes from mboundView7 and runs onClear.
            case 3: {
                vm = mViewModel;
                if(vm != null) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> onClear = vm.onClear;
                    if(onClear != null) {

                        kotlin.Unit unit = onClear.invoke();
                    }
                }
                break;
            }
            case 4: {
                vm = mViewModel;
                if(vm != null) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> onDisplayCategories = vm.onDisplayCategories;
                    if(onDisplayCategories != null) {

                        kotlin.Unit unit = onDisplayCategories.invoke();
                    }
                }
                break;
            }
        }
    }
}
