/*
 * Handles a failure for the conversation input. The TranslatedException is only null-checked,
 * emptyFlag is set to true, and the reply-field and note flags are both passed to toggle, the same
 * pair ResetHandler toggles. Unlike ResetHandler, it leaves the text as it is.
 */
package app.conversation4;

import com.jalvevel.manager.ui.conversation.ConversationInputViewModel;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import task.TranslatedException;

public final class ShowStateHandler extends Lambda implements Function1 {
    public final ConversationInputViewModel viewModel;

    public ShowStateHandler(ConversationInputViewModel conversationInputViewModel) {
        super(1);
        this.viewModel = conversationInputViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TranslatedException) obj, "it");
        this.viewModel.emptyFlag.set(true);
        ConversationInputViewModel conversationInputViewModel = this.viewModel;
        SharedExtensionsKt.toggle(conversationInputViewModel.replyFieldFlag);
        SharedExtensionsKt.toggle(conversationInputViewModel.noteFlag);
        return Unit.INSTANCE;
    }
}
