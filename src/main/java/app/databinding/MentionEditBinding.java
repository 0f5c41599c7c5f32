/*
 * Binds a message-input row to a ConversationInputViewModel. Eight observable fields of the model
 * drive the input's text, hint, enabled and visible states, background and mention replacement,
 * while clicks on the send and attach areas and edits to the text flow back into the model.
 * Observable callbacks and setViewModel only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose bits were
 * set. The constructor must end with invalidateAll, because only its 0x200 bit makes a pass wire
 * the click and text listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.Objects;

import app.analytics.SelectionEvents;
import app.conversation2.ConversationInteractor;
import app.conversation2.MentionTracker;
import app.conversation2.MessageKind;
import app.conversation4.ConversationActionHandler;
import app.conversation4.ResetHandler;
import app.conversation4.ShowStateHandler;
import com.jalvevel.manager.ui.conversation.ConversationInputViewModel;
import com.jalvevel.manager.ui.conversation.ConversationLayoutState;
import com.jalvevel.manager.ui.conversation.MentionEditText;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.callbacks.ConversationMessageSender;
import ui.callbacks.IndexedClickListener;

public class MentionEditBinding extends MentionEditTextBinding implements ConversationMessageSender.ConversationHost, IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ConversationInputViewModel viewModel;

    /**
     * Bit map of pending work: 0x1 to 0x80 mark the eight observed fields in registration order
     * (emptyFlag, hasNote, commentHeader, noteFlag, text, hintText, colorState, replyFieldFlag),
     * 0x100 a new view model and 0x200 a full refresh; always read and written under
     * synchronized(this). It starts at -1, but the constructor's invalidateAll replaces that with
     * 0x200.
     */
    public long dirtyFlags = -1;
    public final LinearLayout backgroundLayout;
    public final FrameLayout contentFrame;
    public final FrameLayout sendContainer;
    public final ImageView iconView;
    public final ProgressBar progressBar;

    /**
     * Listeners built once in the constructor, each with a fixed id: 1 and 3 come back through
     * onItemClick (attach and send), and the id-2 listener is handed to mentionInput's
     * cursor-index hook.
     */
    public final ConversationActionHandler cursorIndexListener;
    public final View.OnClickListener sendClickListener;
    public final View.OnClickListener attachClickListener;

    public MentionEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 7 tagged views into an array whose indexes the private
        // constructor reads below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private MentionEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the MentionEditText, which the base holds as mentionInput; 8 is the number of
        // observable fields that updateRegistration may track, ids 0 to 7.
        super(bindingComponent, root, 8, (MentionEditText) bindings[3]);
        ((LinearLayout) bindings[0])
            .setTag(null);
        // Each captured view has its tag cleared, removing the layout tag that was used to find
        // it.
        contentFrame = (FrameLayout) bindings[1];
        contentFrame.setTag(null);
        backgroundLayout = (LinearLayout) bindings[2];
        backgroundLayout.setTag(null);
        sendContainer = (FrameLayout) bindings[4];
        sendContainer.setTag(null);
        iconView = (ImageView) bindings[5];
        iconView.setTag(null);
        progressBar = (ProgressBar) bindings[6];
        progressBar.setTag(null);
        mentionInput.setTag(null);
        setRootTag(root);
        cursorIndexListener = new ConversationMessageSender(this, 2);
        sendClickListener = new IndexedClickListener(this, 3);
        attachClickListener = new IndexedClickListener(this, 1);
        // Schedules the first executeBindings with the full-refresh bit, which is the pass that
        // installs the click and text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 alone suffices, because every field mask in
            // executeBindings includes it, so all eight fields are re-read and the listeners are
            // reattached.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, even a bare 0x100 left by setViewModel, means a binding pass is
            // still owed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEmptyFlag((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelHasNote((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeViewModelLayoutStateCommentHeader((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeViewModelNoteFlag((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeViewModelText((ObservableField) object, fieldId);
            }
            case 5: {
                return onChangeViewModelHintText((ObservableField) object, fieldId);
            }
            case 6: {
                return onChangeViewModelColorState((ObservableInt) object, fieldId);
            }
            case 7: {
                return onChangeViewModelReplyFieldFlag((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Every handler below follows this pattern: only fieldId 0, the whole-value notification that
     * set() on these observables sends, sets the field's bit (0x1 here, doubling up to 0x80 for
     * replyFieldFlag); other field ids are ignored and return false.
     */
    private boolean onChangeViewModelEmptyFlag(ObservableBoolean ViewModelEmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2; executeBindings answers it by hiding the keyboard, not by reading the value.
     */
    private boolean onChangeViewModelHasNote(ObservableBoolean ViewModelHasNote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4; the registered field is layoutState.commentHeader, one level deeper than the
     * others.
     */
    private boolean onChangeViewModelLayoutStateCommentHeader(ObservableField ViewModelLayoutStateCommentHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoteFlag(ObservableBoolean ViewModelNoteFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelText(ObservableField ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHintText(ObservableField ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelColorState(ObservableInt ViewModelColorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReplyFieldFlag(ObservableBoolean ViewModelReplyFieldFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the only variable this binding accepts; any other id leaves state untouched and
        // returns false.
        if (13 == variableId) {
            setViewModel((ConversationInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ConversationInputViewModel ViewModel) {
        // Stored before the bit is set so the rebind reads the new model; 0x100 is in every field
        // mask, so all eight observables are re-registered against it, or unregistered when it is
        // null.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        // Notifies anything observing this binding that variable 13 changed.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a field change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ConversationInputViewModel viewModel = this.viewModel;
        boolean viewModelEmptyFlagR;
        boolean viewModelNoteFlagR;
        String viewModelTextR;
        String viewModelHintTextR;
        MentionTracker.ReplaceResult.Succeeded entityViewModelLayoutStateCommentHeaderR;
        boolean viewModelReplyFieldFlagR;
        int viewModelColorStateR;

        // 0x3ff covers all ten bits. Each inner mask is the field's own bit plus 0x100 and 0x200,
        // e.g. 0x301 = emptyFlag | new model | full refresh. A null model, a null field or an
        // unset bit leaves the defaults false, null or 0.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.emptyFlag
                ObservableBoolean viewModelEmptyFlag;
                if (viewModel != null) {
                    viewModelEmptyFlag = viewModel.emptyFlag;
                } else {
                    viewModelEmptyFlag = null;
                }
                // Registering under id 0 routes later emptyFlag changes to onFieldChange case 0;
                // passing null drops any earlier registration.
                updateRegistration(0, viewModelEmptyFlag);

                // read viewModel.emptyFlag.get()
                if (viewModelEmptyFlag != null) {
                    viewModelEmptyFlagR = viewModelEmptyFlag.get();
                } else {
                    viewModelEmptyFlagR = false;
                }
            } else {
                viewModelEmptyFlagR = false;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.hasNote
                updateRegistration(1, viewModel != null ? viewModel.hasNote : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.noteFlag
                ObservableBoolean viewModelNoteFlag;
                if (viewModel != null) {
                    viewModelNoteFlag = viewModel.noteFlag;
                } else {
                    viewModelNoteFlag = null;
                }
                updateRegistration(3, viewModelNoteFlag);

                // read viewModel.noteFlag.get()
                if (viewModelNoteFlag != null) {
                    viewModelNoteFlagR = viewModelNoteFlag.get();
                } else {
                    viewModelNoteFlagR = false;
                }
            } else {
                viewModelNoteFlagR = false;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.text
                ObservableField viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.text;
                } else {
                    viewModelText = null;
                }
                updateRegistration(4, viewModelText);

                // read viewModel.text.get()
                if (viewModelText != null) {
                    viewModelTextR = (String) viewModelText.get();
                } else {
                    viewModelTextR = null;
                }
            } else {
                viewModelTextR = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.hintText
                ObservableField viewModelHintText;
                if (viewModel != null) {
                    viewModelHintText = viewModel.hintText;
                } else {
                    viewModelHintText = null;
                }
                updateRegistration(5, viewModelHintText);

                // read viewModel.hintText.get()
                if (viewModelHintText != null) {
                    viewModelHintTextR = (String) viewModelHintText.get();
                } else {
                    viewModelHintTextR = null;
                }
            } else {
                viewModelHintTextR = null;
            }
            // Reached through layoutState; a null model or a null layoutState both end in
            // registering null and binding null.
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.layoutState
                ConversationLayoutState entityViewModelLayoutState;
                if (viewModel != null) {
                    entityViewModelLayoutState = viewModel.layoutState;
                } else {
                    entityViewModelLayoutState = null;
                }

                // read viewModel.layoutState.commentHeader
                ObservableField viewModelLayoutStateCommentHeader;
                if (entityViewModelLayoutState != null) {
                    viewModelLayoutStateCommentHeader = entityViewModelLayoutState.commentHeader;
                } else {
                    viewModelLayoutStateCommentHeader = null;
                }
                updateRegistration(2, viewModelLayoutStateCommentHeader);

                // read viewModel.layoutState.commentHeader.get()
                if (viewModelLayoutStateCommentHeader != null) {
                    // The cast throws ClassCastException if the field holds any other type.
                    entityViewModelLayoutStateCommentHeaderR = (MentionTracker.ReplaceResult.Succeeded) viewModelLayoutStateCommentHeader.get();
                } else {
                    entityViewModelLayoutStateCommentHeaderR = null;
                }
            } else {
                entityViewModelLayoutStateCommentHeaderR = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.colorState
                ObservableInt viewModelColorState;
                if (viewModel != null) {
                    viewModelColorState = viewModel.colorState;
                } else {
                    viewModelColorState = null;
                }
                updateRegistration(6, viewModelColorState);

                // read viewModel.colorState.get()
                if (viewModelColorState != null) {
                    viewModelColorStateR = viewModelColorState.get();
                } else {
                    viewModelColorStateR = 0;
                }
            } else {
                viewModelColorStateR = 0;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.replyFieldFlag
                ObservableBoolean viewModelReplyFieldFlag;
                if (viewModel != null) {
                    viewModelReplyFieldFlag = viewModel.replyFieldFlag;
                } else {
                    viewModelReplyFieldFlag = null;
                }
                updateRegistration(7, viewModelReplyFieldFlag);

                // read viewModel.replyFieldFlag.get()
                if (viewModelReplyFieldFlag != null) {
                    viewModelReplyFieldFlagR = viewModelReplyFieldFlag.get();
                } else {
                    viewModelReplyFieldFlagR = false;
                }
            } else {
                viewModelReplyFieldFlagR = false;
            }
        } else {
            entityViewModelLayoutStateCommentHeaderR = null;
            viewModelTextR = null;
            viewModelHintTextR = null;
            viewModelReplyFieldFlagR = false;
            viewModelEmptyFlagR = false;
            viewModelNoteFlagR = false;
            viewModelColorStateR = 0;
        }
        // Listener wiring runs only when invalidateAll has set 0x200. textAttrChanged is already
        // non-null here, because field initializers run right after the super call.
        if ((dirtyFlags & 0x200L) != 0) {
            contentFrame.setOnClickListener(attachClickListener);
            this.sendContainer.setOnClickListener(sendClickListener);
            this.mentionInput.setCursorIndexChangeListener(cursorIndexListener);
            // Only the after-text-changed slot is filled, so each edit calls textAttrChanged,
            // which copies the text into viewModel.text.
            TextViewBindingAdapter.setTextWatcher(this.mentionInput, null, null, null, textAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // colorState goes to setBackgroundFromRes as a resource value; with no model it is 0.
            ViewBindingAdaptersKt.setBackgroundFromRes(this.backgroundLayout, viewModelColorStateR);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The send area and icon are enabled only while emptyFlag is true, and the send click
            // sets it to false.
            this.sendContainer.setEnabled(viewModelEmptyFlagR);
            this.iconView.setEnabled(viewModelEmptyFlagR);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewBindingAdaptersKt.setVisibleOrGone(this.iconView, viewModelNoteFlagR);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindingAdaptersKt.setVisibleOrGone(this.progressBar, viewModelReplyFieldFlagR);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mentionInput.setHint(viewModelHintTextR);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Text that came from the input itself is written back here, but
            // TextViewBindingAdapter.setText leaves the view alone when the contents match, so the
            // two-way loop ends.
            TextViewBindingAdapter.setText(this.mentionInput, viewModelTextR);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Runs whenever hasNote's bit is set, which the attach click causes, and on every
            // refresh, whatever hasNote's value is.
            ViewBindingAdaptersKt.hideKeyboardAndClearFocus(this.mentionInput);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Passes the current comment header to the input, or null when the model or
            // layoutState is missing.
            this.mentionInput.setReplaceResult(entityViewModelLayoutStateCommentHeaderR);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int _internalCallbackOtherEvent1, View callbackArg_0) {
        // Ids come from the constructor's listeners: 1 (attach, on contentFrame) takes the else
        // branch, 3 (send, on sendContainer) takes the inner branch, and any other id does
        // nothing.
        if (!(_internalCallbackOtherEvent1 == 1)) {
            if (_internalCallbackOtherEvent1 == 3) {
                // send button
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ConversationInputViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // These writes fire onFieldChange, so the next pass disables the send area and
                    // icon and re-applies the visibility of the icon and progress bar.
                    viewModel.emptyFlag.set(false);
                    SharedExtensionsKt.toggle(viewModel.noteFlag);
                    SharedExtensionsKt.toggle(viewModel.replyFieldFlag);
                    // The event records whether the current input type is MessageKind.note.
                    viewModel.serviceHelpers.getAnalytics().track(new SelectionEvents.ConversationSelection(viewModel.inputTypeState.get() == MessageKind.note));
                    ConversationInteractor interactor = viewModel.conversationInteractor;
                    Object text = viewModel.text.get();
                    // A null text or input type throws NullPointerException here, after the flags
                    // above have already changed and before anything is posted.
                    Objects.requireNonNull(text);
                    String message = (String) text;
                    Object messageKind = viewModel.inputTypeState.get();
                    Objects.requireNonNull(messageKind);
                    // ResetHandler handles the success outcome and ShowStateHandler the error
                    // outcome; both receive the model.
                    interactor.postMessage(message, (MessageKind) messageKind, viewModel.threadRef)
                            .onSuccess(new ResetHandler(viewModel))
                            .onError(new ShowStateHandler(viewModel));
                }
            }
        }
        else {
            // attach button
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ConversationInputViewModel viewModel = this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Changing hasNote sets bit 0x2, so the next pass hides the keyboard and clears
                // focus; the input type is then set to MessageKind.unknown.
                SharedExtensionsKt.toggle(viewModel.hasNote);
                ObservableField messageKind = viewModel.inputTypeState;
                messageKind.set(MessageKind.unknown);
            }
        }
    }
    // Inverse Binding Event Handlers
    private void setTextAttrChanged() {
        // current text of the input
        String setListenerIndex1GetTextOrEmptyReceiverIndex1 = TextViewBindingAdapter.getTextString(mentionInput);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ConversationInputViewModel viewModel = this.viewModel;
        // viewModel.text
        ObservableField<String> viewModelText = null;
        // viewModel.text != null
        boolean viewModelTextJavaLangObjectNull = false;

        // The input's text is read first but reaches viewModel.text only when both the model and
        // its text field exist; otherwise the edit is not stored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelText = viewModel.text;

            viewModelTextJavaLangObjectNull = (viewModelText) != (null);
            if (viewModelTextJavaLangObjectNull) {
                // Setting the field marks bit 0x10 and schedules a pass that writes the same text
                // back to the input.
                viewModelText.set(setListenerIndex1GetTextOrEmptyReceiverIndex1);
            }
        }
    }
    /**
     * This initializer runs before the constructor body, so the listener exists when
     * executeBindings installs it.
     */
    public InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.text.get()
            setTextAttrChanged();
        }
    };
}
