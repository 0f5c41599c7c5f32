/*
 * Binds a FeaturedCourseItem to an expandable card layout and turns clicks on its views back into
 * calls on that item. setVariable and onFieldChange record what changed as bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under this object's lock and
 * redraws just the view groups they cover. The item's isExpanded field is observed as local field
 * 0. The expand and collapse clicks handled in onItemClick set that field, which feeds back
 * through onFieldChange into a new pass that swaps which views are shown.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.analytics.selection.SelectionEvent;
import app.dialog.DimensionsKt;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import improve4.FeaturedCourseItem;
import java.util.Locale;
import ui.callbacks.IndexedClickListener;

public class CardBinding2 extends ListLayoutBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final Object extraView;

    /**
     * Source id 1. It is attached to tertiaryView on the first bind, and onItemClick routes it to
     * the item's trackAndOpen.
     */
    public final View.OnClickListener actionListener;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView badgeText;
    /**
     * Source id 2, attached to badgeText; onItemClick handles it exactly like source id 1.
     */
    public final View.OnClickListener submitListener;
    @NonNull
    public final ImageView editButton;
    /**
     * Source id 3, attached to editButton; it expands the card.
     */
    public final View.OnClickListener showListener;
    @NonNull
    public final ImageView removeButton;
    /**
     * Source id 4, attached to removeButton; it records a collapse event and collapses the card.
     */
    public final View.OnClickListener hideListener;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final LinearLayout footer;
    // bits: 1 isExpanded, 2 extraData, 4 initial bind
    public long dirtyFlags = -1;

    public CardBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's bound views into a 16-slot array; each of slots 0 to 15 is read
        // exactly once below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, null));
    }

    private CardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: slot 0 is the item's isExpanded field, which
        // executeBindings registers.
        super(bindingComponent, root, 1, (LinearLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[3]
        );
        this.extraView = this.quaternaryView;
        ((LinearLayout) footerView).setTag(null);
        ((FrameLayout) primaryView).setTag(null);
        ((View) secondaryView).setTag(null);
        ((ConstraintLayout) tertiaryView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.avatar = (ImageView) bindings[10];
        this.avatar.setTag(null);
        this.nameText = (TextView) bindings[11];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) bindings[12];
        this.subtitleText.setTag(null);
        this.badgeText = (TextView) bindings[13];
        this.badgeText.setTag(null);
        this.editButton = (ImageView) bindings[14];
        this.editButton.setTag(null);
        this.removeButton = (ImageView) bindings[15];
        this.removeButton.setTag(null);
        this.photo = (ImageView) bindings[6];
        this.photo.setTag(null);
        this.label = (TextView) bindings[7];
        this.label.setTag(null);
        this.valueText = (TextView) bindings[8];
        this.valueText.setTag(null);
        this.footer = (LinearLayout) bindings[9];
        this.footer.setTag(null);
        ((View) extraView).setTag(null);
        // Tags the root with this binding so the data binding library can find it again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Each id passed here is the sourceId that onItemClick switches on, so any new listener
        // needs a matching case there.
        showListener = new IndexedClickListener(this, 3);
        actionListener = new IndexedClickListener(this, 1);
        hideListener = new IndexedClickListener(this, 4);
        submitListener = new IndexedClickListener(this, 2);
        // Schedules the first pass with bit 4 set, which makes every block in executeBindings run
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR; bit 4 alone is enough because each of the
            // masks 0x7, 0x6 and 0x4 in executeBindings includes it.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isExpanded field registered in executeBindings; any other id is not
        // handled and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeExtraDataIsExpanded((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeExtraDataIsExpanded(ObservableField ExtraDataIsExpanded, int fieldId) {
        // Only property id 0 marks bit 1 and reports the change; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id leaves the binding as it is and returns
        // false.
        if (13 == variableId) {
            this.extraData = (FeaturedCourseItem) variable;
            synchronized (this) {
                // Bit 2 makes the next pass reread every item field and re-register isExpanded for
                // the new item.
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to the IndexedClickListener in the constructor; each case does
        // nothing when no item is bound.
        switch (sourceId) {
            case 1: {
                FeaturedCourseItem extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull = (FeaturedCourseItem) this.extraData;
                boolean extraDataJavaLangObjectNull = extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull != null ? true : false;
                if (extraDataJavaLangObjectNull) {
                    extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull.trackAndOpen();
                }
                break;
            }
            case 2: {
                FeaturedCourseItem extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull = (FeaturedCourseItem) this.extraData;
                boolean extraDataJavaLangObjectNull = extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull != null ? true : false;
                if (extraDataJavaLangObjectNull) {
                    extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull.trackAndOpen();
                }
                break;
            }
            // Expanding updates the interactor and then isExpanded. Because that field is
            // registered, a changed value reaches onFieldChange and marks bit 1. The next pass
            // then hides editButton and shows removeButton and footer.
            case 3: {
                FeaturedCourseItem extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull = (FeaturedCourseItem) this.extraData;
                boolean extraDataJavaLangObjectNull = extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull != null ? true : false;
                if (extraDataJavaLangObjectNull) {
                    extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull.improveInteractor.setPriorityExpanded(true);
                    extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull.isExpanded.set(Boolean.TRUE);
                }
                break;
            }
            // Collapsing tracks the collapse selection event before resetting the interactor and
            // isExpanded, so the reverse view swap follows the same path as case 3.
            case 4: {
                FeaturedCourseItem extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull = (FeaturedCourseItem) this.extraData;
                boolean extraDataJavaLangObjectNull = extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull != null ? true : false;
                if (extraDataJavaLangObjectNull) {
                    extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull.analytics.track(SelectionEvent.ImproveOverviewSelection.CollapseFeaturedCourse.INSTANCE);
                    extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull.improveInteractor.setPriorityExpanded(false);
                    extraDataJcomJalvevelManagerEnterpriseImprove4FeaturedCourseItemNull.isExpanded.set(Boolean.FALSE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and clears them under the lock, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeaturedCourseItem extraData = (FeaturedCourseItem) this.extraData;
        // This value is nonzero when bit 1, 2 or 4 is set. Example: toggling isExpanded sets only
        // bit 1, so this value is 1 and the 0x6 test below is false. Only the visibility block
        // runs, and texts and images stay as they are.
        long expandedDirtyFlags = 0x7L & dirtyFlags;
        boolean expanded;
        boolean collapsed;
        String footer;
        String footerText;
        String buttonTitle;
        String title;
        String subtitle;
        boolean featured;

        if (expandedDirtyFlags != 0) {
            ObservableField isExpanded;
            if (extraData != null) {
                isExpanded = extraData.isExpanded;
            } else {
                isExpanded = null;
            }
            // Points slot 0 at the current item's isExpanded, or clears it when no item is bound,
            // so the old item's field no longer marks this binding dirty.
            updateRegistration(0, isExpanded);
            // A null field or null value unboxes to false, so with no item bound, expanded is
            // false and collapsed is true.
            expanded = ViewDataBinding.safeUnbox(isExpanded != null ? (Boolean) isExpanded.get() : null);
            collapsed = ViewDataBinding.safeUnbox(!expanded);
            // Only bits 2 and 4 (a new item or the first bind) reread the item's fields. A bare
            // isExpanded change leaves them null here, and the block that would apply them is
            // skipped too.
            if ((dirtyFlags & 0x6L) != 0) {
                Boolean featuredValue;
                if (extraData != null) {
                    featuredValue = extraData.featured;
                    footer = extraData.footer;
                    footerText = extraData.footerText;
                    buttonTitle = extraData.buttonTitle;
                    title = extraData.title;
                    subtitle = extraData.subtitle;
                } else {
                    subtitle = null;
                    buttonTitle = null;
                    title = null;
                    featuredValue = null;
                    footer = null;
                    footerText = null;
                }
                featured = ViewDataBinding.safeUnbox(featuredValue);
            } else {
                subtitle = null;
                buttonTitle = null;
                title = null;
                featured = false;
                footer = null;
                footerText = null;
            }
        } else {
            subtitle = null;
            buttonTitle = null;
            title = null;
            expanded = false;
            collapsed = false;
            featured = false;
            footer = null;
            footerText = null;
        }
        // Collapsed state drives footerView, editButton and extraView; expanded state drives
        // removeButton and footer, so the two groups always get opposite flags.
        if (expandedDirtyFlags != 0) {
            ViewBindingAdaptersKt.setVisibleOrGone((LinearLayout) footerView, collapsed);
            ViewBindingAdaptersKt.setVisibleOrGone(this.editButton, collapsed);
            ViewBindingAdaptersKt.setVisibleOrGone(this.removeButton, expanded);
            ViewBindingAdaptersKt.setVisibleOrGone(this.footer, expanded);
            ViewBindingAdaptersKt.setVisibleOrGone((View) extraView, collapsed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The item's footer value is passed as the tint color of primaryView, and featured
            // drives the visibility of secondaryView.
            ViewBindingAdaptersKt.setBackgroundTintColor((FrameLayout) primaryView, footer);
            ViewBindingAdaptersKt.setVisibleOrInvisible((View) secondaryView, featured);
            // The same footerText value feeds both images, at 148 by 148 here and 80 by 80 for
            // photo; title and subtitle likewise each fill two text views.
            ViewBindingAdaptersKt.loadImage(this.avatar, footerText, null, 148f, 148f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, buttonTitle);
            ViewBindingAdaptersKt.loadImage(this.photo, footerText, null, 80f, 80f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, subtitle);
        }
        // Bit 4 is set only by invalidateAll, so listeners and the offset are applied on the first
        // pass and after each invalidateAll, never on an item change alone.
        if ((dirtyFlags & 0x4L) != 0) {
            ((ConstraintLayout) tertiaryView).setOnClickListener(actionListener);
            this.badgeText.setOnClickListener(submitListener);
            this.editButton.setOnClickListener(showListener);
            // small horizontal offset, mirrored for right-to-left locales
            View view = this.editButton;
            // Layout direction 0 is left-to-right, where the -3 dp offset is applied as is; for
            // right-to-left it is negated, moving the button the other way.
            boolean leftToRight = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 0;
            float offset = DimensionsKt.dpToPxFloat(-3.0f);
            view.setTranslationX(offset * (leftToRight ? 1 : -1));
            this.removeButton.setOnClickListener(hideListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set, that is, between a change and the pass that consumes
        // it.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
