/*
 * Handles a ConversationActionHandler callback by asking the conversation interactor for
 * mentionable results at a given text position. Success is wired to EmployeeListHandler and
 * failure to ErrorHandler, both bound to the same layout state. The host is read as a
 * MentionEditBinding to reach the input view model, and the callbackId argument is not stored.
 */
package ui.callbacks;

import com.jalvevel.manager.ui.conversation.ConversationInputViewModel;
import com.jalvevel.manager.ui.conversation.ConversationLayoutState;

import app.conversation4.ConversationActionHandler;
import app.conversation4.EmployeeListHandler;
import app.conversation4.ErrorHandler;
import app.conversation4.SharedDefault;

import app.databinding.MentionEditBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationMessageSender implements ConversationActionHandler {
    public final ConversationHost host;

    public ConversationMessageSender(ConversationHost host, int callbackId) {
        this.host = host;
    }

    @Override
    public void sendMessageAt(int index) {
        // The host must be a MentionEditBinding, or this cast throws.
        ConversationInputViewModel viewModel = ((MentionEditBinding) host).viewModel;
        if (viewModel != null) {
            ConversationLayoutState layoutState = viewModel.layoutState;
            if (layoutState != null) {
                String text = layoutState.fieldText.get();
                // A null field text is treated as empty, so only index 0 passes the bound check
                // below.
                if (text == null)
                    text = "";
                // index may equal the text length, which allows a position just after the last
                // character.
                if (index <= text.length()) {
                    // A request is made only while the layout is visible and the view switcher is
                    // not showing SharedDefault.INSTANCE; otherwise the call does nothing.
                    if (layoutState.visible
                            && !Intrinsics.areEqual(layoutState.viewSwitcherState.get(), SharedDefault.INSTANCE)) {
                        layoutState.conversationInteractor.getMentionable(text, index, layoutState.threadRef)
                                .onSuccess(new EmployeeListHandler(layoutState))
                                .onError(new ErrorHandler(layoutState));
                    }
                }
            }
        }
    }

    public interface ConversationHost {
    }

}
