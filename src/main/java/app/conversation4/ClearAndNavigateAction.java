/*
 * Clears the input view model's text to null, then calls its listener's onBackPressed and returns
 * Unit. The text is emptied before navigation is triggered.
 */
package app.conversation4;

import com.jalvevel.manager.ui.conversation.ConversationInputViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAndNavigateAction extends Lambda implements Function0 {
    public final ConversationInputViewModel viewModel;

    public ClearAndNavigateAction(ConversationInputViewModel conversationInputViewModel) {
        super(0);
        this.viewModel = conversationInputViewModel;
    }

    @Override
    public Object invoke() {
        this.viewModel.text.set(null);
        this.viewModel.listener.onBackPressed();
        return Unit.INSTANCE;
    }
}
