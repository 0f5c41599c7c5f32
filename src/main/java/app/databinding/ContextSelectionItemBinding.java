/*
 * Binds one selectable context row to a ContextItem: an included avatar image, an unread-comments
 * icon, a title naming direct or all reports, a subtitle with the name and a checkbox. setVariable
 * stores the item and marks bit 4. The item's backgroundColor and textColor ObservableInts are
 * observed as local fields 0 and 1 and mark bits 1 and 2, and invalidateAll marks bit 8.
 * executeBindings recomputes each view group only when its mask (12, 13 or 14) meets the set bits.
 * A tap on the row goes to onItemClick, which records an analytics event before invoking the
 * item's click callback.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import app.analytics.selection.CommentEvent;
import app.contexts.Context2;
import app.dialog.SegmentStyle;
import androidx.core.content.ContextCompat;
import ui.callbacks.IndexedClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ContextSelectionItemBinding extends VariableBindingBase implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public app.contexts2.ContextItem dataHolder;

    /**
     * Sized to 7 slots; the avatar_view include sits inside slot 1, the MaterialCardView, and
     * binds into slot 6.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    public final LinearLayout root;

    public final ImageScaleBinding avatarView;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;
    public final CheckBox checkBox;

    public final View.OnClickListener clickListener;

    /**
     * Bits: 1 background color changed, 2 text color changed, 4 item replaced, 8 full rebind; -1
     * sets them all before the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(1, new String[]{"avatar_view"}, new int[]{6}, new int[]{R.layout.avatar_view});
    }

    public ContextSelectionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private ContextSelectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, 1);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        ((MaterialCardView) bindings[1]).setTag(null);

        this.avatarView = (ImageScaleBinding) bindings[6];
        // Registers the avatar binding as a child so it rebinds with this row; skipped if slot 6
        // is null.
        if(this.avatarView != null) {
            setContainedBinding(this.avatarView);
        }

        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[4];
        this.subtitle.setTag(null);
        this.checkBox = (CheckBox) bindings[5];
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only the row root gets this listener, in executeBindings, so index 1 is the only click
        // this handler receives.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        // Resets to bit 8, which every mask here includes, and also invalidates the avatar so both
        // levels are redone.
        this.avatarView.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is backgroundColor and case 1 is textColor, matching the slots executeBindings
        // registers them in; any fieldId other than 0 is ignored.
        switch(localFieldId) {
            case 0:
                ObservableInt object1 = (ObservableInt)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }

                    return true;
                }

                return false;
            case 1:
                object1 = (ObservableInt)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                    }

                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.avatarView.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if(13 == variableId) {
            dataHolder = (app.contexts2.ContextItem)variable;
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            notifyPropertyChanged(13);
            requestRebind();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int index, View clickView) {
        // Does nothing when no item is set; a set item needs a non-null item field, since
        // item.directReportsOnly and item.contextId are read without a check.
        app.contexts2.ContextItem dataHolderThis = (app.contexts2.ContextItem) dataHolder;
        boolean dataHolderJavaLangObject = dataHolderThis != null;
        if(dataHolderJavaLangObject) {
            CommentEvent.SelectContextEvent.ContextType contextType;
            // Maps the row to an analytics context type: a company row is OTHER; otherwise it is
            // DIRECT when directReportsOnly is set, else ALL_REPORTS. Example: a non-company item
            // with directReportsOnly false is tracked as ALL_REPORTS.
            if(dataHolderThis.isNotCompany()) {
                if(dataHolderThis.item.directReportsOnly) {
                    contextType = CommentEvent.SelectContextEvent.ContextType.DIRECT;
                } else {
                    contextType = CommentEvent.SelectContextEvent.ContextType.ALL_REPORTS;
                }
            } else {
                contextType = CommentEvent.SelectContextEvent.ContextType.OTHER;
            }

            // The event is tracked before onClick runs; the event takes the raw contextId value,
            // while the callback gets the contextId object itself.
            dataHolderThis.analytics.track(new CommentEvent.SelectContextEvent(dataHolderThis.item.contextId.value, contextType));
            dataHolderThis.onClick.invoke(dataHolderThis.item.contextId);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        app.contexts2.ContextItem dataHolderViewModel = (app.contexts2.ContextItem) dataHolder;
        ObservableInt dataHolderViewModelBackgroundColor = null;
        int dataHolderViewModelTextColor1 = 0;
        int dataHolderViewModelCardState = 0;
        boolean dataHolderViewModelSelected = false;
        SegmentStyle cardState = null;
        int dataHolderViewModelIcon = 0;
        Context2 currentDataHolderViewModel = null;
        boolean dataHolderViewModelIsNotCompany = false;

        int dataHolderViewModelIconTemp = 0;

        ObservableInt dataHolderViewModelTextColorTemp = null;
        boolean dataHolderViewModelHasUnreadComments = false;
        String dataHolderViewModelName = null;
        // Outer mask 15 covers every bit, and each inner block checks its own mask. For example, a
        // text color change (flags = 2) skips the item fields (2 & 12 = 0) and the background (2 &
        // 13 = 0) and only reads textColor (2 & 14 = 2).
        if((dirtyFlags & 15L) != 0L) {
            if((dirtyFlags & 12L) != 0L) {
                if(dataHolderViewModel != null) {
                    cardState = dataHolderViewModel.cardState;
                    currentDataHolderViewModel = dataHolderViewModel.item;
                    dataHolderViewModelIsNotCompany = dataHolderViewModel.isNotCompany();
                    // dataHolderViewModelCardState holds the title's string resource and
                    // dataHolderViewModelIconTemp holds its start drawable, both chosen by
                    // directReportsOnly: true gives context_selection_modal_direct_reports with
                    // context_direct_reports, false gives the all-reports pair.
                    boolean dataHolderViewModelDirect = dataHolderViewModel.item.directReportsOnly;
                    if(dataHolderViewModelDirect) {
                        dataHolderViewModelCardState = R.string.context_selection_modal_direct_reports;
                    } else {
                        dataHolderViewModelCardState = R.string.context_selection_modal_all_reports;
                    }

                    if(dataHolderViewModelDirect) {
                        dataHolderViewModelIconTemp = R.drawable.context_direct_reports;
                    } else {
                        dataHolderViewModelIconTemp = R.drawable.context_all_reports;
                    }
                }

                // With no item these stay null or false: no name, an unchecked box and a hidden
                // icon.
                if(currentDataHolderViewModel != null) {
                    dataHolderViewModelName = currentDataHolderViewModel.name;
                    dataHolderViewModelSelected = currentDataHolderViewModel.selected;
                    dataHolderViewModelHasUnreadComments = currentDataHolderViewModel.hasUnreadComments;
                }
            }

            if ((dirtyFlags & 13L) != 0L) {
                if (dataHolderViewModel != null) {
                    dataHolderViewModelBackgroundColor = dataHolderViewModel.backgroundColor;
                }

                // Registers backgroundColor as local field 0 so later set() calls reach
                // onFieldChange; its value lands in dataHolderViewModelIcon, which is later passed
                // to setBackgroundFromRes.
                this.updateRegistration(0, dataHolderViewModelBackgroundColor);
                if (dataHolderViewModelBackgroundColor != null) {
                    dataHolderViewModelIcon = dataHolderViewModelBackgroundColor.get();
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                if (dataHolderViewModel != null) {
                    dataHolderViewModelTextColorTemp = dataHolderViewModel.textColor;
                }

                // textColor is registered as local field 1, matching case 1 in onFieldChange.
                this.updateRegistration(1, dataHolderViewModelTextColorTemp);
                if(dataHolderViewModelTextColorTemp != null) {
                    dataHolderViewModelTextColor1 = dataHolderViewModelTextColorTemp.get();
                }
            }
        }

        // The click listener and the avatar's FIT_CENTER scale type are set only on a full rebind
        // (bit 8).
        if((dirtyFlags & 8L) != 0L) {
            this.root.setOnClickListener(this.clickListener);
            this.avatarView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        if((dirtyFlags & 13L) != 0L) {
            ViewBindingAdaptersKt.setBackgroundFromRes(this.root, dataHolderViewModelIcon);
        }

        if((dirtyFlags & 12L) != 0L) {
            this.avatarView.setImageModel(cardState);
            // The icon shows only when the context has unread comments, and the title only for
            // non-company rows.
            ViewBindingAdaptersKt.setVisibleOrGone(this.icon, dataHolderViewModelHasUnreadComments);
            this.title.setText(dataHolderViewModelCardState);
            ViewBindingAdaptersKt.setVisibleOrGone(this.title, dataHolderViewModelIsNotCompany);
            TextView drawableTarget = this.title;
            Context context = drawableTarget.getContext();

            // Puts the chosen drawable at the start edge of the title at its intrinsic size, with
            // no top, end or bottom drawable.
            drawableTarget.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, dataHolderViewModelIconTemp), null, null, null);
            TextViewBindingAdapter.setText(this.subtitle, dataHolderViewModelName);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, dataHolderViewModelSelected);
        }

        if((dirtyFlags & 14L) != 0L) {
            ViewBindingAdaptersKt.setTextColorRes(this.title, dataHolderViewModelTextColor1);
        }

        // Runs the avatar's bindings after its image model has been set above.
        executeBindingsOn(this.avatarView);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The row counts as pending while the avatar still has unapplied changes.
        if(this.avatarView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }
}
