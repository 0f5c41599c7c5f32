/*
 * Binds one ReplyItem to a card that shows a name, a markdown description, a title, an icon frame,
 * an image toggled by privacyIconVisible, and an included avatar. Seven observable fields of the
 * item are registered as local fields, each with its own dirty bit. executeBindings recomputes a
 * value group only when that group's own bit, the new-item bit or the full-rebind bit is set, and
 * then applies each group to its views. As a result, one observable change touches only the views
 * that depend on it. The included avatar binding shares this binding's invalidation, lifecycle and
 * pending state, and it runs last.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.avatar.AvatarDimensions;
import app.conversation4.ReplyItem;
import app.dialog.MarkdownTextViewKt;
import app.dialog.SegmentStyle;
import app.conversation2.ConversationMessage;

import com.google.android.material.card.MaterialCardView;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.MarkdownTextView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

public class ItemCardBinding extends BaseBindingOne {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ReplyItem dataHolder;
    public final MaterialCardView cardView;

    public final ImageView avatarImage;

    public final LinearLayout contentLayout;

    public final FrameLayout avatarFrame;

    public final MarkdownTextView descriptionText;

    public final LinearLayout badgeLayout;

    public final FrameLayout iconFrame;

    public final TextView nameText;

    public final TextView titleText;

    public final ImageScaleBinding avatarBinding;

    /**
     * Bits 0x1 to 0x40 belong to local fields 0 to 6, in registration order: rightAvatarVisible,
     * textColor, bodyHeader, bodyGravity, backgroundTint, replyMetaText, privacyIconVisible. Bit
     * 0x80 marks a newly set item and 0x100 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Ten view slots are mapped; slot 3, the card, hosts the avatar_view include, whose
        // binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3,
                new String[] {"avatar_view"}, new int[] {9}, new int[] {R.layout.avatar_view});
    }

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root,

    Object[] bindings) {
        // The seven here matches the seven observables that executeBindings registers and that
        // onFieldChange handles.
        super(bindingComponent, root, 7, 1);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.avatarFrame = (FrameLayout) bindings[2];
        this.avatarFrame.setTag(null);
        this.cardView = (MaterialCardView) bindings[3];
        this.cardView.setTag(null);
        this.avatarBinding = (ImageScaleBinding) bindings[9];
        if (this.avatarBinding != null) {
            // Registering the avatar binding as contained routes its rebind requests through this
            // card's binding.
            setContainedBinding(this.avatarBinding);
        }
        this.avatarImage = (ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.badgeLayout = (LinearLayout) bindings[5];
        this.badgeLayout.setTag(null);
        this.iconFrame = (FrameLayout) bindings[6];
        this.iconFrame.setTag(null);
        this.descriptionText = (MarkdownTextView) bindings[7];
        this.descriptionText.setTag(null);
        this.titleText = (TextView) bindings[8];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is bit 0x100, and every mask tested in executeBindings includes it, so one pass
            // after this rebuilds every view.
            mDirtyFlags = 256L;
        }
        // The avatar binding is invalidated too, so its image model and scale type are applied
        // again on the next pass.
        this.avatarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.avatarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            // Each case maps a registered observable back to its bit; only fieldId 0 marks the
            // binding dirty, and any other id returns false without a rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1:
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        case 2:
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        case 3:
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        case 4:
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        case 5:
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        case 6:
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.avatarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // The item may be null, in which case every group falls back to false, 0 or null.
            this.dataHolder = (ReplyItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(13);
            // Setting bit 0x80 matches every group mask in executeBindings, so a new item re-reads
            // all values and moves every registration to the new item's fields.
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReplyItem dataHolder = (ReplyItem) this.dataHolder;
        boolean avatarEnabled = false;
        int textColor = 0;
        String description = null;
        String name = null;
        SegmentStyle avatarModel = null;
        int preferredWidth = 0;
        int gravity = 0;
        int background = 0;
        String title = null;
        boolean showLock = false;
        // 0x1ff is the union of all bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0L) {

            // Example: if only textColor changes, onFieldChange(1, …, 0) sets 0x2; 0x2 & 0x181 is
            // 0, so this group is skipped and only the 0x182 group below re-reads its value.
            if ((dirtyFlags & 0x181L) != 0L) {
                androidx.databinding.ObservableBoolean avatarEnabledField = null;
                if (dataHolder != null) {
                    avatarEnabledField = dataHolder.rightAvatarVisible;
                }
                // The current field is registered on every run, so a new item moves the observer
                // off the old item's field, and a null field drops it.
                updateRegistration(0, avatarEnabledField);
                if (avatarEnabledField != null) {
                    avatarEnabled = avatarEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                androidx.databinding.ObservableInt textColorField = null;
                ConversationMessage comment = null;
                if (dataHolder != null) {
                    textColorField = dataHolder.textColor;
                    // data.text is a plain field read together with the observed textColor, so a
                    // change to that text alone is picked up only when textColor changes, a new
                    // item is set, or the binding is fully rebound.
                    comment = dataHolder.data;
                }
                updateRegistration(1, textColorField);
                if (textColorField != null) {
                    textColor = textColorField.get();
                }
                if (comment != null) {
                    description = comment.text;
                }
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                androidx.databinding.ObservableField nameField = null;
                if (dataHolder != null) {
                    nameField = dataHolder.bodyHeader;
                }
                updateRegistration(2, nameField);
                if (nameField != null) {
                    name = (String) nameField.get();
                }
            }
            // dimensions and maxLines are plain fields, so they are read only for a new item or a
            // full rebind.
            if ((dirtyFlags & 0x180L) != 0L) {
                AvatarDimensions avatar = null;
                if (dataHolder != null) {
                    avatar = dataHolder.dimensions;
                    preferredWidth = dataHolder.maxLines;
                }
                if (avatar != null) {
                    // avatar.value is cast to SegmentStyle, so a value of another type throws
                    // ClassCastException here.
                    avatarModel = (SegmentStyle) avatar.value;
                }
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                androidx.databinding.ObservableInt gravityField = null;
                if (dataHolder != null) {
                    gravityField = dataHolder.bodyGravity;
                }
                updateRegistration(3, gravityField);
                if (gravityField != null) {
                    gravity = gravityField.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                androidx.databinding.ObservableInt backgroundField = null;
                if (dataHolder != null) {
                    backgroundField = dataHolder.backgroundTint;
                }
                updateRegistration(4, backgroundField);
                if (backgroundField != null) {
                    background = backgroundField.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                androidx.databinding.ObservableField titleField = null;
                if (dataHolder != null) {
                    titleField = dataHolder.replyMetaText;
                }
                updateRegistration(5, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                androidx.databinding.ObservableBoolean showLockField = null;
                if (dataHolder != null) {
                    showLockField = dataHolder.privacyIconVisible;
                }
                updateRegistration(6, showLockField);
                if (showLockField != null) {
                    showLock = showLockField.get();
                }
            }
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // Both layouts share the single gravity value, which is 0 when the item or its field
            // is null.
            this.contentLayout.setGravity(gravity);
            this.badgeLayout.setGravity(gravity);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // rightAvatarVisible drives both the name text and the avatar frame, so hiding the
            // avatar also hides the name.
            ViewBindingAdaptersKt.setVisibleOrGone(this.nameText, avatarEnabled);
            ViewBindingAdaptersKt.setVisibleOrGone(this.avatarFrame, avatarEnabled);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // maxLines is passed as both size arguments of setCardSize; a null item passes 0 for
            // both.
            ViewBindingAdaptersKt.setCardSize(this.cardView, preferredWidth, preferredWidth, Boolean.TRUE);
            this.avatarBinding.setImageModel(avatarModel);
        }
        // Bit 0x100 is only set by a full rebind
        if ((dirtyFlags & 0x100L) != 0L) {
            this.avatarBinding.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // privacyIconVisible controls avatarImage, not the included avatar, whose image comes
            // from avatarModel.
            ViewBindingAdaptersKt.setVisibleOrGone(this.avatarImage, showLock);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // backgroundTint is passed as the value for setBackgroundFromRes; it is 0 when the
            // item or its field is null.
            ViewBindingAdaptersKt.setBackgroundFromRes(this.iconFrame, background);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // Text and colour go through one call because both come from the 0x182 group.
            MarkdownTextViewKt.bindTextWithColor(this.descriptionText, description, textColor);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The avatar binding runs after setImageModel and setScaleType above, so its pass sees the
        // new values.
        executeBindingsOn(this.avatarBinding);
    }
}
