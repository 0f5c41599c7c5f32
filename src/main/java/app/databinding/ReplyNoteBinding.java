/*
 * Binds a ConversationInputViewModel to two buttons that choose between a reply and a note. Each
 * tap logs an analytics selection and writes the matching MessageKind into the view model's
 * inputTypeState. The note button's visibility follows the view model's replyFlag. executeBindings
 * observes that flag, so a later change to it schedules a new pass, while invalidateAll triggers
 * the full pass that attaches the listeners and clipping.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.analytics.selection.ConversationSelection;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.ui.conversation.ConversationInputViewModel;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import app.conversation2.MessageKind;

/**
 * Reply and note choice for conversation input. Dirty bits: 0x1 replyFlag (notes allowed), 0x2 view
 * model, 0x4 full rebind; 0x7 means any of them.
 */
public class ReplyNoteBinding extends ConversationBinding implements IndexedClickListener.ClickHandler {

    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1;

    public final TextView noteButton;
    public final TextView replyButton;
    public final android.view.View.OnClickListener noteClickListener;
    public final android.view.View.OnClickListener replyClickListener;

    public ReplyNoteBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the container, the note button and the reply button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ReplyNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        container.setTag(null);
        this.noteButton = (TextView) bindings[1];
        this.noteButton.setTag(null);
        this.replyButton = (TextView) bindings[2];
        this.replyButton.setTag(null);
        setRootTag(root);
        // listeners
        noteClickListener = new IndexedClickListener(this, 1);
        replyClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // Goes through setViewModel, so the 0x2 bit is marked and id 13 is notified.
            setViewModel((ConversationInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ConversationInputViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is used; a true return makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasNote((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasNote(ObservableBoolean ViewModelHasNote, int fieldId) {
        // fieldId 0 is the id used for a change of the whole ObservableBoolean value.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewModelHasNote = null;
        ConversationInputViewModel viewModel = this.viewModel;
        boolean viewModelHasNoteGet = false;
        int androidxDatabindingViewDataBindingSDKINT = 0;

        // Example: a flag change gives 0x1, so the flag is re-read and visibility updated, but the
        // 0x4 block that attaches listeners is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // The flag the presenter sets from the company's collaboration_notes feature.
                viewModelHasNote = viewModel.replyFlag;
            }
            // Observes only the current view model's flag; a null field unregisters slot 0.
            updateRegistration(0, viewModelHasNote);
            // With no view model or no flag, the value stays false.
            if (viewModelHasNote != null) {
                viewModelHasNoteGet = viewModelHasNote.get();
            }
            // Read here because this block runs whenever the 0x4 block below does (0x4 is inside
            // 0x7), so the value is always set before it is used.
            androidxDatabindingViewDataBindingSDKINT = getBuildSdkInt();
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.noteButton.setOnClickListener(noteClickListener);
            this.replyButton.setOnClickListener(replyClickListener);
            // setClipToOutline exists only from API 21, so older devices skip the clipping.
            if (androidxDatabindingViewDataBindingSDKINT >= 21) {
                this.noteButton.setClipToOutline(true);
                this.replyButton.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes false when there is no view model or no flag.
            ViewBindingAdaptersKt.setVisibleOrGone(this.noteButton, viewModelHasNoteGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Both cases track the selection before changing the input type, and both do nothing
        // without a view model.
        switch (sourceId) {
            case 2: {
                ConversationInputViewModel viewModel = this.viewModel;
                boolean hasViewModel = (viewModel != null);

                if (hasViewModel) {
                    viewModel.serviceHelpers.getAnalytics().track(ConversationSelection.SelectReply.INSTANCE);
                    ObservableField messageKind = viewModel.inputTypeState;
                    // ObservableField.set notifies listeners only when the new value differs from
                    // the current one, so tapping the already selected kind triggers no change.
                    messageKind.set(MessageKind.reply);
                }
                break;
            }
            case 1: {
                ConversationInputViewModel viewModel = this.viewModel;
                boolean hasViewModel = (viewModel != null);

                if (hasViewModel) {
                    viewModel.serviceHelpers.getAnalytics().track(ConversationSelection.SelectNote.INSTANCE);
                    ObservableField messageKind = viewModel.inputTypeState;
                    messageKind.set(MessageKind.note);
                }
                break;
            }
        }

    }
}
