/*
 * Binds a DashboardCommentItem and a margin flag to a comment card, and drives an included
 * acknowledgements binding with the item's counter state. Setters set dirty bits and request a
 * rebind. executeBindings derives texts, visibilities, a tint and a padding value, then runs the
 * child binding. Bit 1 tracks the margin flag, bit 2 the item and bit 4 a full invalidation.
 * Invalidation, the lifecycle owner and pending checks are all passed on to the child. Clicking
 * the replies text opens the conversation for the item's id.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comment.AcknowledgementsState;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.callbacks.IndexedClickListener;
import kotlin.jvm.internal.Intrinsics;
import personal.comments.Comment;
import app.dashboard.DashboardCommentItem;
import app.presenter.PersonalConversationElement;
import app.dialog.StringResolver;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommentCardBinding extends AbstractFieldBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public Boolean useDefaultMargin;

    // The base names the margin flag "flag"; it is this binding's useDefaultMargin.
    @Override
    public void setFlag(Boolean flag) {
        setUseDefaultMargin(flag);
    }
    /**
     * Thirteen slots; the static block places the comment_acknowledgements include at slot 12,
     * inside the root at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    public long dirtyFlags = -1L;
    public final CommentActionsBinding acknowledgements;
    public final LinearLayout headerContainer;
    public final TextView titleText;
    public final View divider;
    public final LinearLayout contentContainer;
    public final TextView subtitleText;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView bodyText;
    public final View bottomDivider;
    public final LinearLayout footerContainer;
    public final View.OnClickListener clickListener;

    static {
        INCLUDES.setIncludes(0, new String[]{"comment_acknowledgements"}, new int[]{12}, new int[]{R.layout.comment_acknowledgements});
    }

    public CommentCardBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, INCLUDES, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.acknowledgements = (CommentActionsBinding) bindings[12];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.acknowledgements);
        this.headerContainer = (LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.divider = (View) bindings[11];
        this.divider.setTag(null);
        this.contentContainer = (LinearLayout) bindings[2];
        this.contentContainer.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.avatarImage = (ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.bodyText = (TextView) bindings[7];
        this.bodyText.setTag(null);
        this.bottomDivider = (View) bindings[8];
        this.bottomDivider.setTag(null);
        this.footerContainer = (LinearLayout) bindings[9];
        this.footerContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built with this binding as its click handler; onItemClick does not read the source id.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both mask 5 and mask 6, so every view rebinds. The child is invalidated
            // separately because these bits do not cover its views.
            this.dirtyFlags = 4L;
        }
        this.acknowledgements.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.acknowledgements.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 9 is the margin flag and id 13 the item; any other id returns false.
        if (9 == variableId) {
            setUseDefaultMargin((Boolean) value);
        } else if (13 != variableId) {
            return false;
        } else {
            setViewModel((DashboardCommentItem) value);
        }
        return true;
    }

    public void setUseDefaultMargin(Boolean useDefaultMargin) {
        this.useDefaultMargin = useDefaultMargin;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setViewModel(DashboardCommentItem dashboardCommentItem) {
        this.viewModel = dashboardCommentItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        DashboardCommentItem dashboardCommentItem = this.viewModel;
        if (dashboardCommentItem != null) {
            // A click with no item bound is ignored. Otherwise the view component is asked to show
            // a conversation element built from the item's id.
            dashboardCommentItem.appServiceHelpers.getViewComponent().showDisplay(new PersonalConversationElement(dashboardCommentItem.itemId));
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean useDefault = this.useDefaultMargin;
        DashboardCommentItem dashboardCommentItem = this.viewModel;
        // Mask 5 covers bits 1 and 4, so the padding value is recomputed when the flag changes or
        // on a full invalidation.
        long marginFlags = 5L & flags;
        float dimension;
        if (marginFlags != 0L) {
            // A null flag unboxes to false, which selects the personal comments top margin
            // dimension.
            boolean defaultMargin = ViewDataBinding.safeUnbox(useDefault);
            if (marginFlags != 0L) {
                // Bits 16 and 8 only record the chosen branch in the local copy; none of the later
                // masks (4, 5, 6) reads them.
                flags |= defaultMargin ? 16L : 8L;
            }
            Resources resources;
            int dimenRes;
            if (defaultMargin) {
                resources = this.contentContainer.getResources();
                dimenRes = R.dimen.default_margin;
            } else {
                resources = this.contentContainer.getResources();
                dimenRes = R.dimen.personal_comments_top_margin;
            }
            dimension = resources.getDimension(dimenRes);
        } else {
            // This value goes unused when bits 1 and 4 are clear, because the padding update below
            // is guarded by the same mask.
            dimension = 0.0f;
        }
        // Mask 6 covers bits 2 and 4, so every item-derived view updates when the item is replaced
        // or on a full invalidation.
        long itemFlags = 6L & flags;
        String repliesText = null;
        AcknowledgementsState acknowledgementsState = null;
        String countText;
        String title;
        int colorRes;
        boolean hasReplies;
        boolean isPinned;
        boolean freeFormComment;
        String subtitle;
        String dateLine;
        boolean isRead;
        if (itemFlags != 0L) {
            boolean freeFormDefault;
            Comment data;
            if (dashboardCommentItem != null) {
                isRead = dashboardCommentItem.isRead;
                repliesText = dashboardCommentItem.repliesText;
                isPinned = dashboardCommentItem.isPinned;
                countText = dashboardCommentItem.countText;
                // Formats the date as a day and full month name in the device locale, for example
                // 05 March. This is the start of the date line.
                String date = new SimpleDateFormat("dd MMMM", Locale.getDefault()).format(dashboardCommentItem.data.date);
                Intrinsics.checkNotNullExpressionValue(date, "SimpleDateFormat(\"dd MMM\u2026ault()).format(data.date)");
                Comment comment = dashboardCommentItem.data;
                String categoryName = comment.categoryName;
                String categoryText = "";
                // With no category name the suffix stays empty, so the date line shows the date
                // alone.
                if (categoryName == null) {
                    freeFormDefault = false;
                } else {
                    int ordinal = comment.commentType.ordinal();
                    String suffix;
                    // The suffix depends on the ordinal of the comment type: 0 gives the driver
                    // form, 2 the value form, and any other ordinal an empty suffix.
                    if (ordinal != 0) {
                        if (ordinal != 2) {
                            suffix = "";
                        } else {
                            // Value form: separator, category name, separator, then the value
                            // label string, all appended after the date.
                            suffix = dashboardCommentItem.getSeparator() + categoryName + dashboardCommentItem.getSeparator()
                                    + dashboardCommentItem.appServiceHelpers.getStringResources().getString(R.string.personal_dashboard_comments_value);
                        }
                        freeFormDefault = false;
                    } else {
                        String separator = dashboardCommentItem.getSeparator();
                        StringResolver stringResolver = dashboardCommentItem.appServiceHelpers.getStringResources();
                        freeFormDefault = false;
                        String driverLabel = stringResolver.getString(R.string.personal_dashboard_comments_driver);
                        String parentCategoryName = dashboardCommentItem.data.parentCategoryName;
                        String parentPrefix;
                        // A parent name adds a prefix of the form "Parent > ". For example, parent
                        // Pay and category Bonus give separator, driver label, a space, then "Pay
                        // > Bonus".
                        if (parentCategoryName == null || (parentPrefix = parentCategoryName + " > ") == null) {
                            parentPrefix = "";
                        }
                        suffix = separator + driverLabel + " " + parentPrefix + categoryName;
                    }
                    if (suffix != null) {
                        categoryText = suffix;
                    }
                }
                dateLine = date + categoryText;
                subtitle = dashboardCommentItem.subtitle;
                title = dashboardCommentItem.title;
                data = dashboardCommentItem.data;
                acknowledgementsState = dashboardCommentItem.commentsCounter;
                colorRes = dashboardCommentItem.colorRes;
            } else {
                freeFormDefault = false;
                dateLine = null;
                subtitle = null;
                title = null;
                countText = null;
                data = null;
                acknowledgementsState = null;
                colorRes = 0;
                isRead = false;
                isPinned = false;
            }
            // The footer shows only when there is replies text. The free-form flag falls back to
            // false when there is no comment data.
            hasReplies = repliesText != null;
            freeFormComment = data != null ? data.freeFormComment : freeFormDefault;
        } else {
            repliesText = null;
            dateLine = null;
            title = null;
            countText = null;
            isPinned = false;
            isRead = false;
            colorRes = 0;
            freeFormComment = false;
            hasReplies = false;
            subtitle = null;
        }
        if (itemFlags != 0L) {
            // The child receives the item's counter state, or null when no item is bound.
            this.acknowledgements.setViewModel(acknowledgementsState);
            // Pinned items show the header; read items show both dividers.
            ViewBindingAdaptersKt.setVisibleOrGone(this.headerContainer, isPinned);
            TextViewBindingAdapter.setText(this.titleText, repliesText);
            ViewBindingAdaptersKt.setVisibleOrGone(this.divider, isRead);
            TextViewBindingAdapter.setText(this.subtitleText, countText);
            ViewBindingAdaptersKt.setBackgroundTintRes(this.subtitleText, colorRes);
            ViewBindingAdaptersKt.setVisibleOrGone(this.avatarImage, freeFormComment);
            TextViewBindingAdapter.setText(this.nameText, title);
            TextViewBindingAdapter.setText(this.dateText, dateLine);
            // The same date line is also set as the accessibility description of the date text.
            ViewBindingAdaptersKt.setAccessibilityDescription(this.dateText, dateLine);
            TextViewBindingAdapter.setText(this.bodyText, subtitle);
            ViewBindingAdaptersKt.setVisibleOrGone(this.bottomDivider, isRead);
            ViewBindingAdaptersKt.setVisibleOrGone(this.footerContainer, hasReplies);
        }
        if ((4L & flags) != 0L) {
            // Attached only on a full invalidation, since the listener field is final.
            this.titleText.setOnClickListener(this.clickListener);
        }
        if ((flags & 5L) != 0L) {
            // The dimension is passed as the second of four padding values; the other three are 0.
            ViewBindingAdaptersKt.setPaddingIfSet(this.contentContainer, 0.0f, dimension, 0.0f, 0.0f);
        }
        // Runs the child binding at the end of every pass, after its view model has been set
        // above.
        executeBindingsOn(this.acknowledgements);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child also counts, so the check covers both levels.
        if (this.acknowledgements.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observables, so it never tracks a field change.
        return false;
    }
}
