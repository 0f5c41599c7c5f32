/*
 * Binds an authentication method picker to a SelectMethodStep. Two observable booleans control
 * whether the loading container and the progress bar are shown. Three click listeners lead to SSO
 * login, the password step or the magic link step. setVariable and the two observables set bits in
 * mDirtyFlags and request a rebind. executeBindings consumes those bits: it attaches listeners and
 * outline clipping only on a full rebind, and updates each visibility only when its own field, the
 * step, or everything changed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.auth.flow.AuthStep;
import app.auth.flow.CredentialsSubmitHandler;
import app.auth.flow.SelectMethodStep;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import ui.callbacks.IndexedClickListener;

/**
 * Implements ClickHandler so the three IndexedClickListeners can hand clicks back to onItemClick
 * by id.
 */
public class ProgressActionBinding extends VariableBindingBase implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public SelectMethodStep dataHolder;

    @NonNull
    public final LinearLayout loadingContainer;
    @NonNull
    public final LinearLayout leftActionContainer;
    @NonNull
    public final LinearLayout rightActionContainer;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView leftActionText;
    @NonNull
    public final TextView rightActionText;
    @NonNull
    public final ProgressBar progressBar;
    public long mDirtyFlags = -1L;

    public ProgressActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field slots: 0 for isLoading and 1 for isSsoAvailable.
        super(bindingComponent, root, 2, 0);
        // Eight tagged views, with the root LinearLayout at index 0 and the progress bar at index
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.loadingContainer = (LinearLayout) bindings[1];
        this.loadingContainer.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.leftActionContainer = (LinearLayout) bindings[4];
        this.leftActionContainer.setTag(null);
        this.leftActionText = (TextView) bindings[5];
        this.leftActionText.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.rightActionContainer = (LinearLayout) bindings[6];
        this.rightActionContainer.setTag(null);
        this.rightActionText = (TextView) bindings[7];
        this.rightActionText.setTag(null);
        setRootTag(root);
        // listeners
        leftActionListener = new IndexedClickListener(this, 2);
        rightActionListener = new IndexedClickListener(this, 3);
        // Ids 1, 2 and 3 are the cases of onItemClick. 1 sits on loadingContainer and starts SSO,
        // 2 on the left container opens the password step, and 3 on the right container opens the
        // magic link step.
        containerClickListener = new IndexedClickListener(this, 1);
        // Runs after all three listeners are assigned, so the first full pass can attach them.
        invalidateAll();
    }
    @Nullable
    public final View.OnClickListener leftActionListener;
    @Nullable
    public final View.OnClickListener rightActionListener;
    @Nullable
    public final View.OnClickListener containerClickListener;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit, and every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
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
        // Slot 0 maps to isLoading and slot 1 to isSsoAvailable. Other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeDataHolderIsLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDataHolderIsSsoAvailable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1, which updates only the progress bar.
     */
    private boolean onChangeDataHolderIsLoading(ObservableBoolean dataHolderIsLoading, int fieldId) {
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
     * Bit 0x2, which updates only the loading container.
     */
    private boolean onChangeDataHolderIsSsoAvailable(ObservableBoolean dataHolderIsSsoAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores the step and sets bit 0x4, so both observables are re-read and re-registered on
        // the next pass, then notifies property 13.
        if (13 == variableId) {
            this.dataHolder = (SelectMethodStep) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each case reads dataHolder once into a local so the null check and the use see the same
     * step. A null step makes the click do nothing.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        switch (callbackId) {
            case 3:
            {
                // localize variables for thread safety
                SelectMethodStep dataHolder = (SelectMethodStep) this.dataHolder;
                // dataHolder != null
                boolean dataHolderJavaLangObjectNull = false;

                dataHolderJavaLangObjectNull = (dataHolder) != (null);
                if (dataHolderJavaLangObjectNull) {
                    // The magic link step starts from the step's prefillEmail.
                    dataHolder.navigator.navigateTo(new AuthStep.MagicLinkStep(dataHolder.prefillEmail));
                }
                break;
            }
            case 2:
            {
                // localize variables for thread safety
                SelectMethodStep dataHolder = (SelectMethodStep) this.dataHolder;
                // dataHolder != null
                boolean dataHolderJavaLangObjectNull = false;

                dataHolderJavaLangObjectNull = (dataHolder) != (null);
                if (dataHolderJavaLangObjectNull) {
                    // The password step also starts from prefillEmail.
                    dataHolder.navigator.navigateTo(new AuthStep.EnterPasswordStep(dataHolder.prefillEmail));
                }
                break;
            }
            case 1:
            {
                // localize variables for thread safety
                SelectMethodStep dataHolder = (SelectMethodStep) this.dataHolder;
                // dataHolder != null
                boolean dataHolderJavaLangObjectNull = false;
                // dataHolder.companyHint
                String dataHolderCompanyHint = null;
                // dataHolder.companyHint != null
                boolean dataHolderCompanyHintJavaLangObjectNull = false;

                // SSO starts only when both the step and its companyHint are non-null; otherwise
                // the tap is ignored. The CredentialsSubmitHandler is built from the same step.
                dataHolderJavaLangObjectNull = (dataHolder) != (null);
                if (dataHolderJavaLangObjectNull) {
                    dataHolderCompanyHint = dataHolder.companyHint;

                    dataHolderCompanyHintJavaLangObjectNull = (dataHolderCompanyHint) != (null);
                    if (dataHolderCompanyHintJavaLangObjectNull) {
                        dataHolder.ssoLoginHelper.startSsoLogin(dataHolderCompanyHint, new CredentialsSubmitHandler(dataHolder));
                    }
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
        // localize variables for thread safety
        // dataHolder.isLoading
        ObservableBoolean dataHolderIsLoading = null;
        // dataHolder.isLoading.get()
        boolean dataHolderIsLoadingR = false;
        // dataHolder
        SelectMethodStep dataHolder = (SelectMethodStep) this.dataHolder;
        // dataHolder.isSsoAvailable.get()
        boolean dataHolderIsSsoAvailableR = false;
        // dataHolder.isSsoAvailable
        ObservableBoolean dataHolderIsSsoAvailable = null;

        // 0xf is every bit. 0xd is isLoading, step or full; 0xe is isSsoAvailable, step or full.
        // Example: a change to isSsoAvailable sets 0x2. 0x2 & 0xd is 0, so isLoading is neither
        // re-read nor re-registered and the progress bar keeps its state. 0x2 & 0xe is nonzero, so
        // the loading container's visibility is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                // read dataHolder.isLoading
                dataHolderIsLoading = (dataHolder != null) ? dataHolder.isLoading : null;

                updateRegistration(0, dataHolderIsLoading);

                // read dataHolder.isLoading.get()
                dataHolderIsLoadingR = (dataHolderIsLoading != null) ? dataHolderIsLoading.get() : false;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read dataHolder.isSsoAvailable
                dataHolderIsSsoAvailable = (dataHolder != null) ? dataHolder.isSsoAvailable : null;

                updateRegistration(1, dataHolderIsSsoAvailable);

                // read dataHolder.isSsoAvailable.get()
                dataHolderIsSsoAvailableR = (dataHolderIsSsoAvailable != null) ? dataHolderIsSsoAvailable.get() : false;
            }
        }
        // Listeners and clipping are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.loadingContainer.setOnClickListener(containerClickListener);
            this.leftActionContainer.setOnClickListener(leftActionListener);
            this.rightActionContainer.setOnClickListener(rightActionListener);
            // setClipToOutline exists only from API 21.
            if (getBuildSdkInt() >= 21) {

                this.contentFrame.setClipToOutline(true);
                this.leftActionText.setClipToOutline(true);
                this.rightActionText.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // loadingContainer follows isSsoAvailable, which is false when the step or the
            // observable is null.
            ViewBindingAdaptersKt.setVisibleOrGone(this.loadingContainer, dataHolderIsSsoAvailableR);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The progress bar follows isLoading, also false when the step or the observable is
            // null.
            ViewBindingAdaptersKt.setVisibleOrGone(this.progressBar, dataHolderIsLoadingR);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dataHolder.isLoading
        flag 1 (0x2L): dataHolder.isSsoAvailable
        flag 2 (0x4L): dataHolder
        flag 3 (0x8L): all (invalidateAll)
    flag mapping end*/
}
