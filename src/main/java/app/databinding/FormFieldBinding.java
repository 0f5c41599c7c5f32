/*
 * Binds a MagicLinkStep form: an email field with two-way text, an error message on the input
 * layout, a button and counter enabled by email validity, a progress bar tied to loading, and an
 * included error view, a view switcher and description text. The view model's observable fields
 * are registered in six local slots. Each change sets one bit in dirtyFlags and requests a rebind,
 * and executeBindings takes and clears the bits and updates only the views whose mask matches. The
 * keyboard done action and the button click lead to load and onItemClick, which both call
 * requestMagicLink, while typed text flows back into the view model's email through textWatcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SpannedTextView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

import app.auth.flow.MagicLinkStep;
import ui.callbacks.IndexedCallable;
import ui.callbacks.IndexedClickListener;
import app.dialog.DialogState;
import app.dialog.SpannedText;
import app.dialog.StateHolder;
import kotlin.jvm.functions.Function0;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Unit;

/**
 * Implements both callback interfaces so that the IndexedCallable and IndexedClickListener built
 * in the constructor can hold this binding as their handler.
 */
public class FormFieldBinding extends ScreenBinding implements IndexedCallable.ItemProvider, IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final Object errorBar;
    public final Object textInput;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final SpannedTextView descriptionView;
    public final ProgressBar progressBar;
    public final FrameLayout buttonContainer;
    public final TextView counterView;
    public final TextInputLayout inputLayout;
    public final ViewSwitcher viewSwitcher;
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 0x80.
     */
    public long dirtyFlags = -1;
    /**
     * Used only as the text input's done action in executeBindings.
     */
    public final Function0 errorListener;
    /**
     * Installed as the button container's click listener during a full-invalidation pass.
     */
    public final View.OnClickListener clickListener;

    static {
        // Ten binding slots: the root view switcher (slot 0) includes error_view as slot 7, and
        // the content and loading views are found by id in slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"error_view"}, new int[]{7}, new int[]{R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
    }

    public FormFieldBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FormFieldBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Six local field slots, one for each constant 0 to 5 below; the base receives the scroll
        // view, the error view binding, the loading progress bar and the text input from slots 8,
        // 7, 9 and 3.
        super(bindingComponent, root, 6, (NestedScrollView) bindings[8], (ErrorViewBinding) bindings[7], (ProgressBar) bindings[9], (TextInputEditText) bindings[3]);
        this.errorBar = this.second;
        this.textInput = this.fourth;
        final ViewDataBinding binding = (ErrorViewBinding) this.errorBar;
        // The included error view is attached as a contained binding only when it is present.
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.viewSwitcher = (ViewSwitcher) bindings[0];
        this.viewSwitcher.setTag(null);
        this.descriptionView = (SpannedTextView) bindings[1];
        this.descriptionView.setTag(null);
        this.inputLayout = (TextInputLayout) bindings[2];
        this.inputLayout.setTag(null);
        this.buttonContainer = (FrameLayout) bindings[4];
        this.buttonContainer.setTag(null);
        this.counterView = (TextView) bindings[5];
        this.counterView.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        ((TextInputEditText) this.textInput).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both callbacks are created after every view is assigned and hold this binding, whose
        // load and onItemClick both call requestMagicLink.
        this.errorListener = new IndexedCallable(this, 1);
        this.clickListener = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80, the one bit that every mask includes, so the next pass rebinds all
            // views and reinstalls the one-time setup.
            dirtyFlags = 0x80L;
        }
        ((ErrorViewBinding) this.errorBar).invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; it is stored in the base's viewModel field and cast to
        // MagicLinkStep on each read, and other ids return false.
        if (13 == variableId) {
            this.viewModel = (MagicLinkStep) variable;
            synchronized (this) {
                // Bit 0x40 is in every value mask, so a new view model re-reads every observable
                // but skips the 0x80-only setup.
                dirtyFlags |= 0x40L;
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
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((ErrorViewBinding) this.errorBar).setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 holds progressVisible; its change sets 0x1, which in executeBindings only
     * re-registers it and calls focusInput again.
     */
    private boolean onChangeViewModelLoadingProgressFlag(final ObservableBoolean ViewModelLoadingProgressFlag, final int fieldId) {
        switch (fieldId) {
            case (ROOT): {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 0x2 matches no mask in executeBindings, so an error-view change touches no view of this
     * class.
     */
    private boolean onChangeErrorBar(final ErrorViewBinding ErrorBar, final int fieldId) {
        switch (fieldId) {
            case (ROOT): {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 0x4 re-reads emailValid and updates the enabled state of the button container and counter.
     */
    private boolean onChangeViewModelEmailValid(final ObservableBoolean ViewModelEmailValid, final int fieldId) {
        switch (fieldId) {
            case (ROOT): {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 0x8 copies the email text back into the input; the write from textWatcher sets this bit as
     * well.
     */
    private boolean onChangeViewModelEmail(final ObservableField<String> ViewModelEmail, final int fieldId) {
        switch (fieldId) {
            case (ROOT): {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 re-reads loading and toggles the progress bar's visibility.
     */
    private boolean onChangeViewModelLoading(final ObservableBoolean ViewModelLoading, final int fieldId) {
        switch (fieldId) {
            case (ROOT): {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 0x20 re-reads errorMessage and sets it as the input layout's error text.
     */
    private boolean onChangeViewModelErrorMessage(final ObservableField<String> ViewModelErrorMessage, final int fieldId) {
        switch (fieldId) {
            case (ROOT): {
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case maps a local slot to the handler that sets that slot's bit; unknown slots
        // return false.
        switch (localFieldId) {
            case (VIEWMODEL_LOADINGPROGRESSFLAG): {
                return this.onChangeViewModelLoadingProgressFlag((ObservableBoolean) object, fieldId);
            }
            case (ERROR_BAR): {
                return this.onChangeErrorBar((ErrorViewBinding) object, fieldId);
            }
            case (VIEWMODEL_EMAILVALID): {
                return this.onChangeViewModelEmailValid((ObservableBoolean) object, fieldId);
            }
            case (VIEWMODEL_EMAIL): {
                return this.onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            }
            case (VIEWMODEL_LOADING): {
                return this.onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            }
            case (VIEWMODEL_ERRORMESSAGE): {
                return this.onChangeViewModelErrorMessage((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * ROOT is matched against fieldId and the other constants are local slots, so ROOT and
     * VIEWMODEL_LOADINGPROGRESSFLAG share 0 without clashing.
     */
    static final int ROOT = 0;
    static final int VIEWMODEL_LOADINGPROGRESSFLAG = 0;

    static final int ERROR_BAR = 1;
    static final int VIEWMODEL_EMAILVALID = 2;
    static final int VIEWMODEL_EMAIL = 3;
    static final int VIEWMODEL_LOADING = 4;
    static final int VIEWMODEL_ERRORMESSAGE = 5;
    @Override
    public final Unit load(final int page) {
        final MagicLinkStep localVariableViewModel = (MagicLinkStep) this.viewModel;
        if (localVariableViewModel != null) {
            localVariableViewModel.requestMagicLink();
        }
        return null;
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        final MagicLinkStep localVariableViewModel = (MagicLinkStep) this.viewModel;
        if (localVariableViewModel != null) {
            localVariableViewModel.requestMagicLink();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during this pass set bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MagicLinkStep viewModel = (MagicLinkStep) this.viewModel;
        DialogState viewModelBackHandler;
        StateHolder viewModelStateView;
        SpannedText viewModelTitle;
        boolean viewModelEmailValidValue;
        java.lang.String viewModelEmailText;
        java.lang.String viewModelErrorMessageText;
        boolean viewModelLoadingValue;
        // 0xfd is every bit except 0x2, so an error-view change alone skips all reads and falls
        // through to the defaults below.
        if ((dirtyFlags & 0xfdL) != 0) {
            // Re-registers progressVisible in slot 0 on a full or view-model rebind or when it
            // fires; its value is never read here.
            if ((dirtyFlags & 0xc1L) != 0) {
                updateRegistration(VIEWMODEL_LOADINGPROGRESSFLAG, viewModel != null ? viewModel.progressVisible : null);
            }
            // The back handler, state view and title are plain fields rather than observables, so
            // they are read only on 0x40 or 0x80.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelBackHandler = viewModel.backHandler;
                viewModelStateView = viewModel.stateView;
                viewModelTitle = viewModel.title;
            } else {
                viewModelBackHandler = null;
                viewModelStateView = null;
                viewModelTitle = null;
            }
            // Each read mask equals the mask that applies the value further down, so the null or
            // false defaults reach a view only when the source itself is null.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean viewModelEmailValid;
                if (viewModel != null) {
                    viewModelEmailValid = viewModel.emailValid;
                } else {
                    viewModelEmailValid = null;
                }
                updateRegistration(VIEWMODEL_EMAILVALID, viewModelEmailValid);


                // A null field reads as false, which disables the button container and counter.
                if (viewModelEmailValid != null) {
                    viewModelEmailValidValue = viewModelEmailValid.get();
                } else {
                    viewModelEmailValidValue = false;
                }
            } else {
                viewModelEmailValidValue = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> viewModelEmail;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                } else {
                    viewModelEmail = null;
                }
                updateRegistration(VIEWMODEL_EMAIL, viewModelEmail);


                if (viewModelEmail != null) {
                    viewModelEmailText = viewModelEmail.get();
                } else {
                    viewModelEmailText = null;
                }
            } else {
                viewModelEmailText = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(VIEWMODEL_LOADING, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.get();
                } else {
                    viewModelLoadingValue = false;
                }
            } else {
                viewModelLoadingValue = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> viewModelErrorMessage;
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.errorMessage;
                } else {
                    viewModelErrorMessage = null;
                }
                updateRegistration(VIEWMODEL_ERRORMESSAGE, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageText = viewModelErrorMessage.get();
                } else {
                    viewModelErrorMessageText = null;
                }
            } else {
                viewModelErrorMessageText = null;
            }
        } else {
            // Reached only when the flags hold no bit but 0x2, and then no apply block below
            // matches.
            viewModelErrorMessageText = null;
            viewModelBackHandler = null;
            viewModelLoadingValue = false;
            viewModelEmailValidValue = false;
            viewModelEmailText = null;
            viewModelStateView = null;
            viewModelTitle = null;
        }
        // Example: after setVariable the flags are 0x40, which passes 0xc0, 0xe0, 0xc4, 0xd0, 0xc8
        // and 0xc1 but not 0x80, so every value is reapplied while the installed listeners are
        // left as they are.
        if ((dirtyFlags & 0xc0L) != 0) {
            ((ErrorViewBinding) this.errorBar).setViewModel(viewModelBackHandler);
            this.viewSwitcher.setViewSwitcherViewModel(viewModelStateView);
            this.descriptionView.setViewModel(viewModelTitle);
        }
        // Only a full invalidation (0x80) installs the listeners and the view setup, so they are
        // set once per invalidateAll rather than on every change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.inputLayout.setErrorEnabled(true);
            this.buttonContainer.setOnClickListener(clickListener);
            // The keyboard's done action calls errorListener, and textWatcher carries typed text
            // into the view model.
            ViewBindingAdaptersKt.setOnDoneAction((TextInputEditText) this.textInput, errorListener);
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.textInput, null, null, null, textWatcher);
            // setClipToOutline exists only from API 21, hence the build SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.buttonContainer.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdaptersKt.setErrorText(this.inputLayout, viewModelErrorMessageText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.buttonContainer.setEnabled(viewModelEmailValidValue);
            this.counterView.setEnabled(viewModelEmailValidValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.progressBar, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // writing back what textWatcher just stored does not loop or reset the field.
            TextViewBindingAdapter.setText((TextInputEditText) this.textInput, viewModelEmailText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Runs on 0x80, 0x40 or a progressVisible change (0x1), and requests input focus each
            // time.
            ViewBindingAdaptersKt.focusInput((TextInputEditText) this.textInput);
        }
        // The included error view runs its own pending bindings after this binding's views are
        // updated.
        executeBindingsOn((ErrorViewBinding) this.errorBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's flags or the included error view still need a pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (((ErrorViewBinding) this.errorBar).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Field initializers run right after the super constructor returns, so this listener exists
     * before the constructor's invalidateAll and the 0x80 pass that installs it.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the current text into the view model's email; setting that field fires its
            // change and so sets bit 0x8.
            final String textInputText = TextViewBindingAdapter.getTextString((TextInputEditText) FormFieldBinding.this.textInput);
            final MagicLinkStep localVariableViewModel = (MagicLinkStep) FormFieldBinding.this.viewModel;
            // localVariableViewModel is null?
            if (localVariableViewModel != null) {
                // localVariableViewModel.email is null?
                final ObservableField<String> email = localVariableViewModel.email;
                if (email != null) {
                    email.set(textInputText);
                }
            }
        }
    };

}
