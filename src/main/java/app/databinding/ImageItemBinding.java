/*
 * Binds an item with three icons and a label to a SegmentStyle model and an ImageView scale type.
 * Five observables on the model are each watched in their own slot: text colour, alpha,
 * show-image, show-initials and background colour. A change sets that slot's dirty bit, and
 * executeBindings refreshes only the views that read it. Plain model values (image URL,
 * abbreviation, loading listener) are re-read only when the model is replaced or everything is
 * invalidated. The scale type affects only the trailing icon.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dialog.LoadingStateListener;
import app.dialog.SegmentStyle;

public class ImageItemBinding extends ImageScaleBinding  {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ImageView.ScaleType mScaleType;

    /**
     * Dirty bits: 0x1 text colour, 0x2 alpha, 0x4 show-image, 0x8 show-initials, 0x10 background
     * colour, 0x20 model replaced, 0x40 scale type, 0x80 full refresh. The value is -1 until the
     * constructor's invalidateAll sets 0x80.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final TextView label;
    public final ImageView trailingIcon;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches observable slots 0 to 4, which executeBindings registers.
        super(bindingComponent, root, 5);
        ((FrameLayout) bindings[0]).setTag(null);
        ImageView _inv_leftIcon = (ImageView) bindings[1];
        this.leftIcon = _inv_leftIcon;
                this.leftIcon.setTag(null);
        ImageView _inv_centerIcon = (ImageView) bindings[2];
        this.centerIcon = _inv_centerIcon;
                this.centerIcon.setTag(null);
        TextView _inv_label = (TextView) bindings[3];
        this.label = _inv_label;
                this.label.setTag(null);
        ImageView _inv_trailingIcon = (ImageView) bindings[4];
        this.trailingIcon = _inv_trailingIcon;
                this.trailingIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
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
        // Each slot maps to one dirty bit. Only property id 0, meaning the whole value changed,
        // counts; any other id returns false, so no rebind is scheduled.
        switch(fieldId) {
        case 0 :
            return onChangeModelTextColor((ObservableInt) object, fieldId1);
        case 1 :
            return onChangeModelAlpha((ObservableFloat) object, fieldId1);
        case 2 :
            return onChangeModelShowImage((ObservableBoolean) object, fieldId1);
        case 3 :
            return onChangeModelShowInitials((ObservableBoolean) object, fieldId1);
        case 4 :
            return onChangeModelBackgroundColor((ObservableInt) object, fieldId1);
        }
        return false;
    }
    private boolean onChangeModelTextColor(ObservableInt ModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAlpha(ObservableFloat ModelAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowImage(ObservableBoolean ModelShowImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowInitials(ObservableBoolean ModelShowInitials, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBackgroundColor(ObservableInt ModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.mScaleType = scaleType;
        // The scale type has its own bit and notifies property 5, so a new scale type reapplies
        // only the trailing icon's scale type.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public void setImageModel(SegmentStyle ImageModel) {
        this.model = ImageModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 13 is the model and id 5 the scale type; any other id is declined with false.
        switch(variableId) {
    case 13 : {
        setImageModel((SegmentStyle) variable);
        return true;
    }
    case 5 : {
        setScaleType((ImageView.ScaleType) variable);
        return true;
    }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int modelTextColorR = 0;
        long dirtyFlags = 0;
        float modelAlphaR = 0f;
        int modelBackgroundColorR = 0;
        boolean modelShowImageR = false;
        String modelImageUrl = null;
        boolean modelShowInitialsR = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingStateListener modelImageOnLoading = null;
        ImageView.ScaleType scaleType = this.mScaleType;
        SegmentStyle model = this.model;
        String modelAbbreviation = null;
        // 0xbf is every bit except the scale type, which needs nothing from the model. Each
        // sub-mask below is one observable's bit plus 0xa0 (model replaced or full refresh), so a
        // new model or a full refresh re-reads every value.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                // With a null model, the URL, abbreviation and listener stay null and are still
                // applied below.
                if (model != null) {
                    modelImageUrl = model.getImageUrl();
                    modelAbbreviation = model.getAbbreviation();
                    modelImageOnLoading = model.getClickHandler();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableInt modelTextColor = null;
                if (model != null) {
                    modelTextColor = model.getTextColor();
                }

                // Registers slot 0 on the current model's colour observable and drops any earlier
                // one. A null observable leaves the slot unwatched and the colour at 0.
                updateRegistration(0, modelTextColor);

                if (modelTextColor != null) {
                    modelTextColorR = modelTextColor.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableFloat modelAlpha = null;
                if (model != null) {
                    modelAlpha = model.getAlpha();
                }

                updateRegistration(1, modelAlpha);

                if (modelAlpha != null) {
                    modelAlphaR = modelAlpha.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableBoolean modelShowImage = null;
                if (model != null) {
                    modelShowImage = model.getShowImage();
                }

                updateRegistration(2, modelShowImage);

                if (modelShowImage != null) {
                    modelShowImageR = modelShowImage.get();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableBoolean modelShowInitials = null;
                if (model != null) {
                    modelShowInitials = model.getShowInitials();
                }

                updateRegistration(3, modelShowInitials);

                if (modelShowInitials != null) {
                    modelShowInitialsR = modelShowInitials.get();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableInt modelBackgroundColor = null;
                if (model != null) {
                    modelBackgroundColor = model.getBackgroundColor();
                }

                updateRegistration(4, modelBackgroundColor);

                if (modelBackgroundColor != null) {
                    modelBackgroundColorR = modelBackgroundColor.get();
                }
            }
        }
        // Example: show-initials flips, which sets 0x8. Among the apply steps below only the 0xa8
        // one matches, so the left icon, centre icon and label change visibility. The other views
        // keep their last values even though the other locals still hold defaults.
        if ((dirtyFlags & 0xa8L) != 0) {
            ViewBindingAdaptersKt.setVisibleOrGone(this.leftIcon, modelShowInitialsR);
            ViewBindingAdaptersKt.setVisibleOrGone(this.centerIcon, modelShowInitialsR);
            ViewBindingAdaptersKt.setVisibleOrGone(this.label, modelShowInitialsR);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // The left icon's drawable is tinted with the background colour.
            ViewBindingAdaptersKt.tintDrawable(this.leftIcon, modelBackgroundColorR);
        }
        // View.setAlpha needs API 11, hence the SDK check.
        if ((dirtyFlags & 0xa2L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.centerIcon.setAlpha(modelAlphaR);
        }
        // Label text and trailing image are reapplied only on a new model or a full refresh,
        // because they are not observables.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.label, modelAbbreviation);
            ViewBindingAdaptersKt.loadImage(this.trailingIcon, modelImageUrl, modelImageOnLoading, null, null);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            ViewBindingAdaptersKt.setTextColorRes(this.label, modelTextColorR);
        }
        // 0xc0 is scale type or full refresh, so the first pass after construction applies
        // whatever scale type is set by then. ImageView.setScaleType rejects null, so the scale
        // type must be set before bindings first run.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.trailingIcon.setScaleType(scaleType);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Show-image governs only the trailing icon, while show-initials governs the other
            // three views.
            ViewBindingAdaptersKt.setVisibleOrGone(this.trailingIcon, modelShowImageR);
        }
    }
}
