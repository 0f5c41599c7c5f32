/*
 * Binds an EmailLoginStep to an email form: a title text, an icon, an input inside a
 * TextInputLayout, a clickable overlay, a counter view and a progress bar. It watches five fields:
 * errorMessage 0x1, emailValid 0x2, email 0x4, emailErrorVisible 0x8 and loading 0x10. Bit 0x20
 * marks a new view model and 0x40 a full refresh. Typing flows back into viewModel.email through
 * textObserver, and email flows forward into the input on each 0x4 pass. The overlay click and the
 * editor action both end in submit, and the icon reaches the dialog presenter through a touch
 * handler.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SpannedTextView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.auth.flow.EmailLoginStep;
import app.root.UiEvent2;
import app.touch.TouchHandlerListener;
import app.dialog.ClickAction;
import app.dialog.SpannedText;
import app.views.TouchHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.callbacks.IndexedCallable;
import ui.callbacks.IndexedClickListener;

@SuppressWarnings({"unchecked", "deprecation"})
public class FormBinding extends TextInputBinding implements IndexedClickListener.ClickHandler, IndexedCallable.ItemProvider  {
    public long dirtyFlags = -1;
    // Links the input back to the model: on each text change it copies the current text into
    // viewModel.email. The write is skipped when the view model or its email field is null.
    public InverseBindingListener textObserver =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                String input = TextViewBindingAdapter.getTextString(FormBinding.this.input);
                EmailLoginStep viewModel = FormBinding.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    final ObservableField<String> email = viewModel.email;
                    boolean emailJavaLangObjectNull = false;
                    emailJavaLangObjectNull = (email) != (null);


                    if ((emailJavaLangObjectNull)) {



                        // Setting email fires local field 2, so the following pass writes this
                        // same string back into input.
                        email.set(input);
                    }
                }
            }
        };
    @SuppressWarnings("UnusedDeclaration")
    public final ImageView icon;
    @SuppressWarnings("UnusedDeclaration")
    public final SpannedTextView text;
    @SuppressWarnings("UnusedDeclaration")
    public final TextInputLayout inputLayout;
    @SuppressWarnings("UnusedDeclaration")
    public final FrameLayout overlay;
    @SuppressWarnings("UnusedDeclaration")
    public final TextView counterView;
    @SuppressWarnings("UnusedDeclaration")
    public final ProgressBar progressBar;


    public FormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 0 CoordinatorLayout root, 1 icon, 2 text, 3 inputLayout, 4 input, 5
        // overlay, 6 counterView and 7 progressBar. input goes to TextInputBinding, and 5 is the
        // number of observed fields.
        super(bindingComponent, root, 5, (TextInputEditText) bindings[4]);
        input.setTag(null);
        ((CoordinatorLayout) bindings[0])
                .setTag(null);
        icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        text = (SpannedTextView) bindings[2];
        this.text.setTag(null);
        inputLayout = (TextInputLayout) bindings[3];
        this.inputLayout.setTag(null);
        overlay = (FrameLayout) bindings[5];
        this.overlay.setTag(null);
        counterView = (TextView) bindings[6];
        this.counterView.setTag(null);
        progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
            // Each listener carries the index that picks its branch: 3 for the overlay and 1 for
            // the icon in onItemClick, and 2 for the editor action in load.
            clearClickListener = new IndexedClickListener(this, 3);
            toggleClickListener = new IndexedClickListener(this, 1);
            errorListener = new IndexedCallable(this, 2);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 overlaps every mask in executeBindings, so a full refresh also reattaches all
            // listeners and the text watcher.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls: 0 errorMessage, 1 emailValid, 2
        // email, 3 emailErrorVisible and 4 loading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorMessage((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailValid((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailErrorVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(ObservableField<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailValid(ObservableBoolean ViewModelEmailValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailErrorVisible(ObservableBoolean ViewModelEmailErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelSet = false;
        // Only id 13 is accepted. The new model sets 0x20, which lies in every model-driven mask,
        // so all observed fields are re-read and re-registered against it.
        if (13 == variableId) {

            this.viewModel = (EmailLoginStep) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(13);
            requestRebind();
            viewModelSet = true;
        }
        return viewModelSet;
    }

    @Override
    public final Unit load(int index) {

        EmailLoginStep viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submit();
        }
        return null;
    }

    @Override
    public final void onItemClick(int index, View walkThroughView) {

        // Index 3 comes from the overlay and submits. Index 1 comes from the icon and sends a NoOp
        // event to the dialog presenter. Any other index does nothing.
        switch(index) {
            case 3 : {

                EmailLoginStep viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submit();
                }
                return;
            }
            case 1 : {
                EmailLoginStep viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dialogPresenter.handleEvent(UiEvent2.NoOp.INSTANCE);
                }
            }
        }

    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelEmailValidField0 = false;
        java.lang.String errorMessageFieldViewModelErrorMessage = null;
        ObservableBoolean viewModelEmailErrorVisible = null;
        ObservableField<String> viewModelErrorMessage = null;
        boolean viewModelLoadingField0 = false;
        ObservableBoolean viewModelEmailValid = null;
        SpannedText viewModelTitle = null;
        ObservableBoolean viewModelLoading = null;
        java.lang.String emailFieldViewModelEmail = null;
        ObservableField<String> viewModelEmail = null;
        EmailLoginStep viewModel = this.viewModel;


        // 0x7f covers every bit, so the model is not read at all when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block below pairs one field bit with 0x60, a new model or a full refresh. For
            // example, a loading change gives 0x10, which matches only 0x70, so only the progress
            // bar is updated.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(0, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    errorMessageFieldViewModelErrorMessage = viewModelErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelEmailValid = viewModel.emailValid;
                }
                updateRegistration(1, viewModelEmailValid);

                if (viewModelEmailValid != null) {
                    viewModelEmailValidField0 = viewModelEmailValid.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
                updateRegistration(2, viewModelEmail);

                if (viewModelEmail != null) {
                    emailFieldViewModelEmail = viewModelEmail.get();
                }
            }
            // emailErrorVisible is registered, but its value is not read anywhere here; its bit
            // only triggers the keyboard call below.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelEmailErrorVisible = viewModel.emailErrorVisible;
                }
                updateRegistration(3, viewModelEmailErrorVisible);
        
            }
            // title is read without registration, so it refreshes only when the view model is
            // replaced or a full refresh runs.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }

            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(4, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingField0 = viewModelLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.input, emailFieldViewModelEmail);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                // This runs on every change of emailErrorVisible, in either direction, and also on
                // a new model or a full refresh.
                ViewBindingAdaptersKt.hideKeyboardAndClearFocus(this.input);
        }
        // The listener fields are final and set in the constructor, so they are attached only on
        // the full refresh pass.
        if ((dirtyFlags & 0x40L) != 0) {
                ViewBindingAdaptersKt.setOnEditorAction(this.input, errorListener);
                // Only the InverseBindingListener slot is filled, with textObserver, so each text
                // change in input runs its onChange.
                TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, textObserver);
                // icon clicks are delivered through a touch listener
                View iconView = this.icon;
                View.OnClickListener listener = toggleClickListener;
                TouchHandler touchHandler = new TouchHandler(4, new ClickAction(listener, iconView));
                iconView.setOnTouchListener(new TouchHandlerListener(touchHandler));
                // Error display is enabled once here; the errorMessage block below supplies the
                // text.
                FormBinding.this.inputLayout.setErrorEnabled(true);
                this.overlay.setOnClickListener(clearClickListener);
            // setClipToOutline exists from API 21, so older devices skip outline clipping.
            if (getBuildSdkInt() >= 21) {
                this.overlay.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                this.text.setViewModel(viewModelTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // A null view model or errorMessage passes null as the error text.
                ViewBindingAdaptersKt.setErrorText(this.inputLayout, errorMessageFieldViewModelErrorMessage);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // With no view model, emailValid reads as false, which disables both the overlay
                // and the counter view.
                this.overlay.setEnabled(viewModelEmailValidField0);
                this.counterView.setEnabled(viewModelEmailValidField0);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                // loading false, including the case with no view model, is passed to
                // setVisibleOrGone for the progress bar.
                ViewBindingAdaptersKt.setVisibleOrGone(this.progressBar, viewModelLoadingField0);
        }
    }

    public final android.view.View.OnClickListener toggleClickListener;
    public final android.view.View.OnClickListener clearClickListener;
    // Holds the IndexedCallable built with index 2; its load runs submit.
    public final Function0 errorListener;
}
