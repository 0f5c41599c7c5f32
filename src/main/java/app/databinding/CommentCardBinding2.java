/*
 * Binds an error card layout to a DialogState. Five observable fields of the state control two
 * images' visibility, one icon resource and two text views. Two click listeners pass taps on the
 * error image and the retry text to the state's onDismiss and onRetry callbacks. onFieldChange and
 * setViewModel set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. Bit 0x40, set by
 * invalidateAll from the constructor, forces the one-time listener and outline setup along with
 * every other update.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dialog.DialogState;
import app.dialog.HeightVisibilityListener;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.callbacks.IndexedClickListener;

/**
 * Implements ClickHandler so the IndexedClickListeners built in the constructor can hand clicks
 * back to onItemClick together with their id.
 */
public class CommentCardBinding2 extends ErrorViewBinding implements IndexedClickListener.ClickHandler {

    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final TextView errorTitle;
    @NonNull
    public final TextView errorDescription;
    @NonNull
    public final TextView retryText;
    /**
     * Pending-change bits, laid out in the flag mapping at the end of the class. They are read and
     * written only inside synchronized(this). The -1 start value is replaced by 0x40 as soon as
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CommentCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five local field slots, one for each observable of the state. Ids 0 to 4 are the slots
        // that updateRegistration uses and that onFieldChange switches on.
        super(bindingComponent, root, 5);
        // mapBindings returns the layout's six tagged views by index; index 0 is the root
        // LinearLayout. Each view's tag is cleared once the view has been picked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.errorDescription = (TextView) bindings[4];
        this.errorDescription.setTag(null);
        this.errorImage = (ImageView) bindings[1];
        this.errorImage.setTag(null);
        this.actionImage = (ImageView) bindings[2];
        this.actionImage.setTag(null);
        this.errorTitle = (TextView) bindings[3];
        this.errorTitle.setTag(null);
        this.retryText = (TextView) bindings[5];
        this.retryText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new IndexedClickListener(this, 1);
        // Ids 1 and 2 are the callbackId values onItemClick switches on: 1 runs onDismiss and 2
        // runs onRetry.
        secondClickListener = new IndexedClickListener(this, 2);
        // Runs last so the first binding pass finds every view and both listeners already
        // assigned.
        invalidateAll();
    }
    @Nullable
    public final View.OnClickListener firstClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;
    /**
     * Created lazily in the first 0x40 pass and then kept, so later full rebinds do not add a
     * second layout listener to actionImage.
     */
    @Nullable
    private HeightVisibilityListener actionImageLayoutListener;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x40 is part of every mask executeBindings tests,
            // so a full rebind already covers any earlier bits.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit waits for executeBindings. It reads under the same lock
            // the setters write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // isRetryVisible, 1 errorDescription, 2 isActionVisible, 3 errorTitle, 4 errorIcon. An
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeErrorViewModelIsRetryVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeErrorViewModelErrorDescription((ObservableField) object, fieldId);
            case 2:
                return onChangeErrorViewModelIsActionVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeErrorViewModelErrorTitle((ObservableField) object, fieldId);
            case 4:
                return onChangeErrorViewModelErrorIcon((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 so the next pass re-reads isRetryVisible and re-applies actionImage's
     * visibility. Returning true tells ViewDataBinding that a rebind is needed.
     */
    private boolean onChangeErrorViewModelIsRetryVisible(ObservableBoolean errorViewModelIsRetryVisible, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern on bit 0x2, which re-sets errorDescription's text.
     */
    private boolean onChangeErrorViewModelErrorDescription(ObservableField errorViewModelErrorDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4, which drives errorImage's visibility.
     */
    private boolean onChangeErrorViewModelIsActionVisible(ObservableBoolean errorViewModelIsActionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8, which re-sets errorTitle's text.
     */
    private boolean onChangeErrorViewModelErrorTitle(ObservableField errorViewModelErrorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10, which re-applies the icon on actionImage.
     */
    private boolean onChangeErrorViewModelErrorIcon(ObservableInt errorViewModelErrorIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the only variable id this layout accepts. Any other id returns false so the caller
        // knows nothing was set.
        if (13 == variableId) {
            setViewModel((DialogState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is part of every field mask, so a new state re-reads all five observables and moves
     * every registration to the new state's fields. Passing null leaves all five unread, so the
     * views get false visibility, null text and icon 0.
     */
    @Override
    public void setViewModel(@Nullable DialogState errorViewModel) {

        this.errorViewModel = errorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        boolean errorViewModelJavaLangObjectNull = false;
        // The state is read once into a local, so the null check and the callback use the same
        // object. A null state or a null callback makes the click do nothing.
        DialogState errorViewModel = this.errorViewModel;
        Function0<Unit> errorViewModelOnDismiss = null;

        switch(callbackId) {
            case 2:
            {
                // errorViewModel.onRetry != null
                boolean errorViewModelOnRetryJavaLangObjectNull = false;
                // errorViewModel.onRetry
                Function0<Unit> errorViewModelOnRetry = null;

                errorViewModelJavaLangObjectNull = (errorViewModel) != (null);
                if (errorViewModelJavaLangObjectNull) {

                    errorViewModelOnRetry = errorViewModel.onRetry;

                    errorViewModelOnRetryJavaLangObjectNull = (errorViewModelOnRetry) != (null);
                    if (errorViewModelOnRetryJavaLangObjectNull) {

                        errorViewModelOnRetry.invoke();
                    }
                }
                break;
            }
            case 1:
            {
                if ((errorViewModel) != (null)) {

                    // read errorViewModel.onDismiss
                    errorViewModelOnDismiss = errorViewModel.onDismiss;
                    // read errorViewModel.onDismiss != null
                    errorViewModelJavaLangObjectNull = (errorViewModelOnDismiss) != (null);

                    if (errorViewModelJavaLangObjectNull) {

                        errorViewModelOnDismiss.invoke();
                    }
                }
            }
        }
    }

    /**
     * Snapshots the bits and clears them under the lock. A change that arrives while this pass
     * runs therefore sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // errorViewModel
        DialogState errorViewModel = this.errorViewModel;
        // errorViewModel.isRetryVisible
        ObservableBoolean errorViewModelIsRetryVisible = null;
        // errorViewModel.isRetryVisible.get()
        boolean errorViewModelIsRetryVisibleR = false;
        // errorViewModel.errorDescription
        ObservableField<String> errorViewModelErrorDescription = null;
        // errorViewModel.errorDescription.get()
        String errorViewModelErrorDescriptionR = null;
        // errorViewModel.isActionVisible
        ObservableBoolean errorViewModelIsActionVisible = null;
        // errorViewModel.isActionVisible.get()
        boolean errorViewModelIsActionVisibleR = false;
        // errorViewModel.errorTitle
        ObservableField<String> errorViewModelErrorTitle = null;
        // errorViewModel.errorTitle.get()
        String errorViewModelErrorTitleR = null;
        // errorViewModel.errorIcon
        ObservableInt errorViewModelErrorIcon = null;
        // errorViewModel.errorIcon.get()
        int errorViewModelErrorIconR = 0;

        // 0x7f covers bits 0 to 6, so this block is entered on any change at all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask joins one field bit with 0x20 and 0x40. Example: if only errorTitle fires,
            // the bits are 0x8. 0x8 & 0x68 is nonzero, so only the title is re-read and set. 0x8 &
            // 0x61, 0x62, 0x64 and 0x70 are all zero, so those views keep their values.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read errorViewModel != null ? errorViewModel.isRetryVisible : null
                    errorViewModelIsRetryVisible = (errorViewModel != null) ? errorViewModel.isRetryVisible : null;

                    // Moves the slot 0 listener to the current observable, or drops it when null,
                    // so later changes of this instance come back through onFieldChange.
                    updateRegistration(0, errorViewModelIsRetryVisible);

                    // read errorViewModel.isRetryVisible.get()
                    errorViewModelIsRetryVisibleR = (errorViewModelIsRetryVisible != null) ? errorViewModelIsRetryVisible.get() : false;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read errorViewModel != null ? errorViewModel.errorDescription : null
                    errorViewModelErrorDescription = (errorViewModel != null) ? errorViewModel.errorDescription : null;

                    updateRegistration(1, errorViewModelErrorDescription);

                    // read errorViewModel.errorDescription.get()
                    errorViewModelErrorDescriptionR = (errorViewModelErrorDescription != null) ? (String) errorViewModelErrorDescription.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read errorViewModel != null ? errorViewModel.isActionVisible : null
                    errorViewModelIsActionVisible = (errorViewModel != null) ? errorViewModel.isActionVisible : null;

                    updateRegistration(2, errorViewModelIsActionVisible);

                    // read errorViewModel.isActionVisible.get()
                    errorViewModelIsActionVisibleR = (errorViewModelIsActionVisible != null) ? errorViewModelIsActionVisible.get() : false;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read errorViewModel != null ? errorViewModel.errorTitle : null
                    errorViewModelErrorTitle = (errorViewModel != null) ? errorViewModel.errorTitle : null;

                    updateRegistration(3, errorViewModelErrorTitle);

                    // read errorViewModel.errorTitle.get()
                    errorViewModelErrorTitleR = (errorViewModelErrorTitle != null) ? (String) errorViewModelErrorTitle.get() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read errorViewModel != null ? errorViewModel.errorIcon : null
                    errorViewModelErrorIcon = (errorViewModel != null) ? errorViewModel.errorIcon : null;

                    updateRegistration(4, errorViewModelErrorIcon);

                    // read errorViewModel.errorIcon.get()
                    errorViewModelErrorIconR = (errorViewModelErrorIcon != null) ? errorViewModelErrorIcon.get() : 0;
            }
        }
        // One-time setup on a full rebind: the two click listeners, the layout listener and
        // outline clipping.
        if ((dirtyFlags & 0x40L) != 0) {

            this.errorImage.setOnClickListener(firstClickListener);
            View actionImageView = this.actionImage;
            if (actionImageLayoutListener == null) {
                actionImageLayoutListener = new HeightVisibilityListener(actionImageView, 150.0F);
                actionImageView.addOnLayoutChangeListener(actionImageLayoutListener);
            }
            this.retryText.setOnClickListener(secondClickListener);
            // setClipToOutline exists only from API 21.
            if (getBuildSdkInt() >= 21) {

                this.retryText.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // errorImage's visibility follows isActionVisible, and actionImage's visibility
            // follows isRetryVisible, as the masks 0x64 and 0x61 show.
            ViewBindingAdaptersKt.setVisibleOrGone(this.errorImage, errorViewModelIsActionVisibleR);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindingAdaptersKt.setVisibleOrGone(this.actionImage, errorViewModelIsRetryVisibleR);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives 0 when the state or its errorIcon is null. What counts as valid is decided
            // by the adapter.
            ViewBindingAdaptersKt.setImageResourceIfValid(this.actionImage, errorViewModelErrorIconR);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null state or errorTitle passes null as the text.
            TextViewBindingAdapter.setText(this.errorTitle, errorViewModelErrorTitleR);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.errorDescription, errorViewModelErrorDescriptionR);
        }
    }
    /* flag mapping
        flag 0 (0x1L): errorViewModel.isRetryVisible
        flag 1 (0x2L): errorViewModel.errorDescription
        flag 2 (0x4L): errorViewModel.isActionVisible
        flag 3 (0x8L): errorViewModel.errorTitle
        flag 4 (0x10L): errorViewModel.errorIcon
        flag 5 (0x20L): errorViewModel
        flag 6 (0x40L): all (invalidateAll)
    flag mapping end*/
}
