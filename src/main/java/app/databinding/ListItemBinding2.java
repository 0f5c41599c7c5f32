/*
 * Binds one list row to a PriorityLabelItem. The item's editable and highlighted flags and its
 * priority text are observed, and each change sets a bit in mDirtyFlags. executeBindings turns
 * those bits into the label text, the row's clickability and whether the indicator and action
 * container are visible or gone. Two click listeners dispatch through onItemClick: one sends a
 * driver-priority event built from the item's driver data, and the other invokes the item's tab
 * callback. The item arrives only through setVariable, which stores it and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import app.engagement.EngagementDriver;
import app.root.UiEvent2;
import ui.callbacks.IndexedClickListener;
import app.ui.listitems.PriorityLabelItem;

import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

public class ListItemBinding2 extends BaseBindingTwo implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public PriorityLabelItem item;

    // views
    @NonNull
    public final android.widget.LinearLayout row;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.ImageView indicator;
    @NonNull
    public final android.widget.LinearLayout actionContainer;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the root layout at 0, then the row, label, indicator and
        // action container at 1-4. There are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed, ids 0-2 as dispatched in onFieldChange.
        super(bindingComponent, root, 3, 2);
        ((LinearLayout) bindings[0]).setTag(null);
        this.row = (LinearLayout) bindings[1];
        this.row.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.indicator = (ImageView) bindings[3];
        this.indicator.setTag(null);
        this.actionContainer = (LinearLayout) bindings[4];
        this.actionContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        // Runs after both listeners exist, because the first pass attaches them. Index 1 serves
        // the row and index 2 the action container, matching the cases in onItemClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x10. Every mask in executeBindings includes it, so
                // the next pass reads all three observables and attaches the action-container
                // listener.
                mDirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the flag mapping: 0 is editable (0x1), 1 is priority text (0x2) and 2
        // is highlighted (0x4). Only a BR._all change sets a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEditableObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemPriorityText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemHighlightedObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEditableObservable(ObservableBoolean ItemEditableObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPriorityText(ObservableField<java.lang.String> ItemPriorityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHighlightedObservable(ObservableBoolean ItemHighlightedObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            // The cast throws for a non-null value of another type. Bit 0x8 is in every read mask,
            // so a new item re-reads and re-registers all three observables.
            this.item = (PriorityLabelItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
    public final void onItemClick(int viewId, android.view.View view) {
        switch(viewId) {
            case 1: {
                // The field is read once into a local, and a tap made before any item is set does
                // nothing.
                final PriorityLabelItem item = (PriorityLabelItem) this.item;
                // is item != null
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    EngagementDriver driver = item.itemData;
                    // Builds the event from four fields of the item's EngagementDriver and hands
                    // it to the view component reached through the item's services.
                    item.services.getViewComponent().handleEvent(new UiEvent2.ManageDriverPriority(driver.categoryId, driver.legacyDriver, driver.legacySubdriver, driver.classification));
                }
                break;
            }
            case 2: {
                final PriorityLabelItem item = (PriorityLabelItem) this.item;
                // is item != null
                boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.changeTabToImprove.invoke();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPriorityTextGet = null;
        ObservableBoolean itemHighlightedObservable = null;
        PriorityLabelItem item = (PriorityLabelItem) this.item;
        boolean itemEditableObservableGet = false;
        ObservableField<java.lang.String> itemPriorityText = null;
        boolean itemHighlightedObservableGet = false;
        ObservableBoolean itemEditableObservable = null;

        // 0x1f covers every bit, and each inner mask combines one observable's bit with item (0x8)
        // and refresh (0x10). For example, when highlighted changes, dirtyFlags is 0x4: 0x4 & 0x19
        // and 0x4 & 0x1a are zero and only 0x1c matches, so only highlighted is re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if(item != null) {
                        // read item.editableObservable
                        itemEditableObservable = item.editableObservable;
                    }
                // Moves registration 0 to the current item's observable. With no item it is null,
                // and the editable flag stays false.
                updateRegistration(0, itemEditableObservable);


                    if(itemEditableObservable != null) {
                        // read item.editableObservable.get()
                        itemEditableObservableGet = itemEditableObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if(item != null) {
                        // read item.priorityText
                        itemPriorityText = item.priorityText;
                    }
                updateRegistration(1, itemPriorityText);


                    if(itemPriorityText != null) {
                        // read item.priorityText.get()
                        itemPriorityTextGet = itemPriorityText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if(item != null) {
                        // read item.highlightedObservable
                        itemHighlightedObservable = item.highlightedObservable;
                    }
                updateRegistration(2, itemHighlightedObservable);


                    if(itemHighlightedObservable != null) {
                        // read item.highlightedObservable.get()
                        itemHighlightedObservableGet = itemHighlightedObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // setClickable has to come after setOnClickListener, because setting a listener makes
            // the view clickable. Reversing them would leave a row that is not highlighted
            // clickable.
            this.row.setOnClickListener(mCallback1);
            this.row.setClickable(itemHighlightedObservableGet);
            ViewBindingAdaptersKt.setVisibleOrGone(this.indicator, itemHighlightedObservableGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null text results when either the item or its priorityText is null.
            TextViewBindingAdapter.setText(this.label, itemPriorityTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the refresh pass, since this listener never changes.
            this.actionContainer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdaptersKt.setVisibleOrGone(this.actionContainer, itemEditableObservableGet);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.editableObservable
        flag 1 (0x2L): item.priorityText
        flag 2 (0x4L): item.highlightedObservable
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
