/*
 * Binds a StatusListItem, held in extraData, to a list row: an icon loaded from the item's driver
 * data, a spanned title, a subtitle, a chevron whose visibility and drawable follow two
 * observables, and a spanned footer that follows a third observable. Each change sets a bit in
 * dirtyFlags: 0x1 icon observable, 0x2 visibility observable, 0x4 color observable, 0x8 a new
 * extraData, 0x10 a full invalidation. executeBindings takes and clears those bits, re-registers
 * the three observables and writes only the views whose masks they hit. A click on the root layout
 * reaches onItemClick, which asks the item's presenter to show a driver element.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.ui.shared.SpannedTextView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import images.TextBinder;
import ui.callbacks.IndexedClickListener;
import app.dialog.SpannedText;
import app.improve.driver2.DriverInfo;
import app.presenter.DisplayElement;
import ui.status.StatusListItem;

public class ChevronItemBinding extends ListLayoutBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final Object titleView;

    public static final SparseIntArray chevronIds;
    public final ImageView chevronView ;
    public final ConstraintLayout rootLayout;

    public final android.view.View.OnClickListener clickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    public ChevronItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 7-slot array; the private constructor below
        // decides which slot feeds which view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, chevronIds));
    }

    private ChevronItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(
                bindingComponent,
                root,
                3,
                (ImageView) bindings[6],
                (ImageView) bindings[1],
                (SpannedTextView) bindings[2],
                (TextView) bindings[3],
                (SpannedTextView) bindings[5]
        );

        // Each setTag(null) below removes the binding tag the layout gave a view, once mapBindings
        // has already found it.
        this.titleView = this.quaternaryView;
        ((ImageView) this.secondaryView).setTag(null);
        ((SpannedTextView) this.tertiaryView).setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.chevronView = ((ImageView) bindings[4]);
        this.chevronView.setTag(null);
        ((TextView) this.titleView).setTag(null);
        ((SpannedTextView) this.footerView).setTag(null);
        // Stores this binding on the root under the dataBinding id, where
        // DataBindingUtil.getBinding looks for it.
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        clickListener = new IndexedClickListener(this, 1 );
        // Queues the first pass with the 0x10 bit, so every view, including the click listener, is
        // written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask executeBindings tests, so this one bit forces all views to
            // refresh; assigning rather than OR-ing drops other bits, which 0x10 already covers.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        boolean result = false;
        // localFieldId is the slot given to updateRegistration: 0 the icon ObservableInt, 1 the
        // visibility ObservableBoolean, 2 the color ObservableField. Each handler acts only on
        // fieldId 0 and otherwise returns false without marking anything.
        switch (localFieldId) {
            case 0:
                return onChangeExtraDataIconObservable(((ObservableInt) object),
                        fieldId);
            case 1:
                return onChangeExtraDataIconVisible(((ObservableBoolean) object),
                        fieldId);
            case 2:
                return onChangeExtraDataColorObservable(((ObservableField) object),
                        fieldId);
        }
        return result;
    }

    private boolean onChangeExtraDataIconObservable(ObservableInt extraDataIconObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExtraDataIconVisible(ObservableBoolean extraDataIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExtraDataColorObservable(ObservableField extraDataColorObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        // Only variable id 13 is accepted; any other id returns false and leaves extraData
        // unchanged.
        if (13 == variableId) {
            this.extraData = (StatusListItem) value;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags inside one lock means a change that lands during this
        // pass sets a new bit and schedules another pass instead of being wiped.
        long dirtyFlagsx;
        synchronized (this) {
            dirtyFlagsx = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        StatusListItem extraData = (StatusListItem) this.extraData;
        SpannedText extraDataTitleItem = null;
        String extraDataSubtitle = null;
        int extraDataIconObservableR = 0;
        boolean extraDataIconVisibleR = false;
        String extraDataImage = null;
        SpannedText extraDataColorObservableR = null;
        if ((dirtyFlagsx & 0x1fL) != 0) {
            // 0x19 is icon observable, new extraData or full invalidation; for example setVariable
            // alone sets 0x8, and 0x8 & 0x19 = 0x8, so the icon value is reread from the new item.
            if ((dirtyFlagsx & 0x19L) != 0) {
                ObservableInt extraDataIconObservable = null;
                if (extraData != null) {
                    // read extraData.iconObservable
                    extraDataIconObservable = extraData.iconObservable;
                }
                // Points slot 0's listener at the current item's observable, or drops it when
                // null, so a replaced item's observable no longer marks this row dirty.
                this.updateRegistration(0, extraDataIconObservable);
                if (extraDataIconObservable != null) {
                    // read extraData.iconObservable.get()
                    extraDataIconObservableR = extraDataIconObservable.get();
                }
            }
            if ((dirtyFlagsx & 0x1aL) != 0) {
                ObservableBoolean extraDataIconVisible = null;
                if (extraData != null) {
                    // read extraData.iconVisible
                    extraDataIconVisible = extraData.iconVisible;
                }
                this.updateRegistration(1, extraDataIconVisible);
                if (extraDataIconVisible != null) {
                    // read extraData.iconVisible.get()
                    extraDataIconVisibleR = extraDataIconVisible.get();
                }
            }
            // Title, subtitle and image source depend on extraData alone, so only 0x8 or 0x10
            // rereads them; observable changes leave them as they are.
            if ((dirtyFlagsx & 0x18L) != 0) {
                DriverInfo extraDataData = null;
                if (extraData != null) {
                    // read extraData.data
                    extraDataData = extraData.data;
                    // read extraData.titleItem
                    extraDataTitleItem = extraData.titleItem;
                    // read extraData.subtitle
                    extraDataSubtitle = extraData.subtitle;
                }
                // The image source is the driver's legacyDriver string, or null when the item or
                // its data is missing.
                extraDataImage = extraDataData != null ? extraDataData.legacyDriver : null;
            }
            if ((dirtyFlagsx & 0x1cL) != 0) {
                ObservableField extraDataColorObservable = null;
                if (extraData != null) {
                    // read extraData.colorObservable
                    extraDataColorObservable = extraData.colorObservable;
                }
                this.updateRegistration(2, extraDataColorObservable);
                if (extraDataColorObservable != null) {
                    // read extraData.colorObservable.get()
                    extraDataColorObservableR = (SpannedText) extraDataColorObservable.get();
                }
            }
        }

        // Each write uses the same mask as the read that fed it, so a value is only applied in a
        // pass where it was actually computed.
        if ((dirtyFlagsx & 0x18L) != 0) {
            TextBinder.loadIcon((ImageView) this.secondaryView, extraDataImage);
            ((SpannedTextView) this.tertiaryView).setViewModel(extraDataTitleItem);
            TextViewBindingAdapter.setText((TextView) this.titleView, extraDataSubtitle);
        }
        // Only the full-invalidation bit attaches the listener, so it is set on the first pass and
        // again only after invalidateAll.
        if ((dirtyFlagsx & 0x10L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlagsx & 0x1aL) != 0) {
            ViewBindingAdaptersKt.setVisibleOrGone(this.chevronView, extraDataIconVisibleR);
        }
        if ((dirtyFlagsx & 0x19L) != 0) {
            ViewBindingAdaptersKt.setImageResourceIfValid(this.chevronView, extraDataIconObservableR);
        }
        if ((dirtyFlagsx & 0x1cL) != 0) {
            ((SpannedTextView) this.footerView).setViewModel(extraDataColorObservableR);
        }
    }

    /**
     * The index is ignored; with no item nothing happens, otherwise a driver element built from
     * the item's driver name and legacyDriver is passed to the item's presenter.
     */
    @Override
    public final void onItemClick(int index, View view) {
        StatusListItem item = (StatusListItem) this.extraData;
        boolean hasValue = (item != null);
        if (hasValue) {
            item.displayPresenter.showDisplay(
                    new DisplayElement.ImproveDriverElement(
                item.data.driverName, item.data.legacyDriver
                    )
            );
        }

    }

    static {
        // Built once when the class loads, before any constructor passes it to mapBindings.
        chevronIds=new SparseIntArray();
        // the chevron view has no binding expression, so it is mapped by id to index 6
        chevronIds.put(com.jalvevel.manager.R.id.chevron, 6);
    }

}
