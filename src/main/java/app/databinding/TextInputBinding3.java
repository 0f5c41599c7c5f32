/*
 * Binds a PasswordViewModel to a password screen: a title text, a text input inside a
 * TextInputLayout, a login action row with a label and a progress bar, and retryButton. Observable
 * fields of the view model set bits in mDirtyFlags through onFieldChange. executeBindings reads
 * only the dirty fields, re-registers them and updates the matching views. The password is
 * two-way: textAttrChanged copies typed text into the password field, and rebinds push that field
 * back to the input. Keyboard editor actions and the action row both call login; retryButton opens
 * the forgot-password step with the current email.
 */
package app.databinding;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.auth.flow.AuthStep;
import app.auth.flow.PasswordViewModel;
import app.dialog.SpannedText;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SpannedTextView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import ui.callbacks.IndexedCallable;
import ui.callbacks.IndexedClickListener;

/**
 * mDirtyFlags bits: 0x1 isLoading, 0x2 errorMessage, 0x4 forgotPasswordVisible, 0x8 password, 0x10
 * isLoginEnabled, 0x20 viewModel, 0x40 full rebind. Every field mask in executeBindings contains
 * both 0x20 and 0x40.
 */
public class TextInputBinding3 extends PasswordInputBinding implements IndexedCallable.ItemProvider, IndexedClickListener.ClickHandler {

    @NonNull
    public final SpannedTextView descriptionView;
    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * The editor-action callback is an IndexedCallable with id 1 that calls load(1); the two click
     * listeners below carry ids 2 and 3 for onItemClick.
     */
    @NonNull
    public final Function0 mCallback1;
    @NonNull
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.view.View.OnClickListener mCallback3;
    @NonNull
    public final FrameLayout actionContainer;
    @NonNull
    public final TextView actionLabel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView retryButton;

    public long mDirtyFlags = -1L;

    public TextInputBinding3(DataBindingComponent bindingComponent, View root) {
        // Eight mapped views: index 0 is the NestedScrollView root, 3 is the input handed to the
        // base class, and the rest are stored in the fields below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private TextInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, matching cases 0 to 4 of onFieldChange.
        super(bindingComponent, root, 5, (TextInputEditText) bindings[3]);

        ((NestedScrollView) bindings[0]).setTag(null);
        this.descriptionView = (SpannedTextView) bindings[1];
        this.descriptionView.setTag(null);
        this.inputLayout = (TextInputLayout) bindings[2];
        this.inputLayout.setTag(null);
        this.actionContainer = (FrameLayout) bindings[4];
        this.actionContainer.setTag(null);
        this.actionLabel = (TextView) bindings[5];
        this.actionLabel.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.retryButton = (TextView) bindings[7];
        this.retryButton.setTag(null);
        // The input is held by the base class field, so its tag is cleared here after super has
        // stored it.
        this.input.setTag(null);


        root.setTag(R.id.dataBinding, this);

        this.mCallback1 = new IndexedCallable(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 3);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every mask tested in executeBindings contains it.
            this.mDirtyFlags = 0x40L;
        }


        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // The variable is stored and bit 0x20 is set, so the next pass re-reads every field
            // and the title.
            this.viewModel = (PasswordViewModel) variable;

            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }

            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebindStatus = false;

        // Local field ids follow the updateRegistration calls: 0 isLoading, 1 errorMessage, 2
        // forgotPasswordVisible, 3 password, 4 isLoginEnabled. Only fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0: {
                final ObservableBoolean field = (ObservableBoolean) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1;
                    }

                    rebindStatus = true;
                }
                break;
            }
            case 1: {
                final ObservableField<String> field = (ObservableField<String>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2;
                    }

                    rebindStatus = true;
                }
                break;
            }
            case 2: {
                final ObservableBoolean field = (ObservableBoolean) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4;
                    }

                    rebindStatus = true;
                }
                break;
            }
            case 3: {
                final ObservableField<String> field = (ObservableField<String>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8;
                    }

                    rebindStatus = true;
                }
                break;
            }
            case 4: {
                final ObservableBoolean field = (ObservableBoolean) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10;
                    }

                    rebindStatus = true;
                }
                break;
            }

        }
        return rebindStatus;
    }

    @Override
    @Nullable
    public final Unit load(int index) {
        // Runs for the keyboard editor action. The index is ignored and null is returned in every
        // case, so with no view model the action does nothing.
        final PasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.login();
        }
        return null;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        final PasswordViewModel viewModel;

        // The view model is read at click time; when none is set, clicks do nothing.
        switch (sourceId) {
            case 2: {
                viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.login();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;

                if (viewModel != null) {
                    // Builds the forgot-password step from the email the view model holds at that
                    // moment and hands it to the view model's navigator.
                    viewModel.getNavigator().navigateTo(new AuthStep.ForgotPasswordStep(viewModel.getEmail()));
                }
                break;
            }
            default:
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final PasswordViewModel viewModel = this.viewModel;
        final boolean isLoadingValue;
        final String errorMessageValue;
        final SpannedText titleValue;
        final String passwordValue;
        final boolean loginEnabledValue;

        // 0x7f matches any bit. When no bit is set, all values keep their defaults and every gated
        // write below is skipped.
        if ((0x7fL & dirtyFlags) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                final ObservableBoolean mViewModelIsLoading;
                if (viewModel != null)
                    mViewModelIsLoading = viewModel.isLoading();
                else
                    mViewModelIsLoading = null;

                updateRegistration(0, mViewModelIsLoading);

                if (mViewModelIsLoading != null)
                    isLoadingValue = mViewModelIsLoading.get();
                else
                    isLoadingValue = false;
            } else {
                isLoadingValue = false;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                final ObservableField<String> mViewModelErrorMessage;
                if (viewModel != null)
                    mViewModelErrorMessage = viewModel.getErrorMessage();
                else
                    mViewModelErrorMessage = null;

                updateRegistration(1, mViewModelErrorMessage);

                if (mViewModelErrorMessage != null)
                    errorMessageValue = mViewModelErrorMessage.get();
                else
                    errorMessageValue = null;
            } else {
                errorMessageValue = null;
            }

            // Only the registration happens here; the boolean's value is not read. Any change to
            // it sets 0x4, which leads to the keyboard being hidden at the end of this method.
            if ((dirtyFlags & 0x64L) != 0) {
                final ObservableBoolean mViewModelForgotPasswordVisible;
                if (viewModel != null)
                    mViewModelForgotPasswordVisible = viewModel.getForgotPasswordVisible();
                else
                    mViewModelForgotPasswordVisible = null;

                updateRegistration(2, mViewModelForgotPasswordVisible);
            }

            // The title is not observable, so it is refreshed only when the view model changes or
            // on a full rebind (mask 0x60).
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null)
                titleValue = viewModel.getTitle();
            else
                titleValue = null;

            // Example: while the user types, textAttrChanged sets the password, and onFieldChange
            // case 3 adds 0x8. The mask 0x68 matches here, so the password is re-read and written
            // back to the input, and no other field is touched.
            if ((dirtyFlags & 0x68L) != 0) {
                final ObservableField<String> mViewModelPassword;
                if (viewModel != null)
                    mViewModelPassword = viewModel.getPassword();
                else
                    mViewModelPassword = null;

                updateRegistration(3, mViewModelPassword);

                if (mViewModelPassword != null)
                    passwordValue = mViewModelPassword.get();
                else
                    passwordValue = null;
            } else {
                passwordValue = null;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                final ObservableBoolean mViewModelIsLoginEnabled;
                if (viewModel != null)
                    mViewModelIsLoginEnabled = viewModel.isLoginEnabled();
                else
                    mViewModelIsLoginEnabled = null;

                updateRegistration(4, mViewModelIsLoginEnabled);

                if (mViewModelIsLoginEnabled != null)
                    loginEnabledValue = mViewModelIsLoginEnabled.get();
                else
                    loginEnabledValue = false;
            } else {
                loginEnabledValue = false;
            }
        } else {
            loginEnabledValue = false;
            isLoadingValue = false;
            titleValue = null;
            passwordValue = null;
            errorMessageValue = null;
        }

        if ((0x60L & dirtyFlags) != 0) {
            this.descriptionView.setViewModel(titleValue);
        }

        // One-time setup on a full rebind: error display is enabled before any error text is set,
        // the click and editor-action callbacks are attached, and the text watcher is installed.
        if ((dirtyFlags & 0x40L) != 0) {
            this.inputLayout.setErrorEnabled(true);

            this.actionContainer.setOnClickListener(this.mCallback2);
            this.retryButton.setOnClickListener(this.mCallback3);

            ViewBindingAdaptersKt.setOnEditorAction(this.input, this.mCallback1);
            // No before, on or after text callbacks are set; only textAttrChanged runs on each
            // text change.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.textAttrChanged);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.actionContainer.setClipToOutline(true);
            }
        }
        if ((0x62L & dirtyFlags) != 0) {

            // A null message, from a missing model or field, is passed on as null.
            ViewBindingAdaptersKt.setErrorText(this.inputLayout, errorMessageValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Both the row and its label follow isLoginEnabled; with no model, both are disabled.
            this.actionContainer.setEnabled(loginEnabledValue);
            this.actionLabel.setEnabled(loginEnabledValue);
        }
        if ((0x61L & dirtyFlags) != 0) {

            ViewBindingAdaptersKt.setVisibleOrGone(this.progressBar, isLoadingValue);
        }
        if ((0x68L & dirtyFlags) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, so the
            // value echoed back from textAttrChanged does not reset the input.
            TextViewBindingAdapter.setText(this.input, passwordValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs on a full rebind, on a new view model and on any change of
            // forgotPasswordVisible, after the password has been written.
            ViewBindingAdaptersKt.hideKeyboardAndClearFocus(this.input);
        }
    }

    /**
     * Fires on each text change of the input and stores the text in the view model's password
     * field; with no view model or no field, the typed text is not stored.
     */
    public InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String valueOfPassword = TextViewBindingAdapter.getTextString(input);
            final PasswordViewModel viewModel = TextInputBinding3.this.viewModel;
            final ObservableField<String> mViewModelPassword;

            if (viewModel != null)
                mViewModelPassword = viewModel.getPassword();
            else
                mViewModelPassword = null;

            if (mViewModelPassword != null) {
                mViewModelPassword.set(valueOfPassword);
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
}
