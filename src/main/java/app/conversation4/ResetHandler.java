/*
 * Resets the conversation input after a Unit signal. The text field is cleared to null, then the
 * reply-field flag and the note flag are both passed to toggle. The incoming Unit is only
 * null-checked and never read.
 */
package app.conversation4;

import com.jalvevel.manager.ui.conversation.ConversationInputViewModel;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetHandler extends Lambda implements Function1 {
    public final ConversationInputViewModel viewModel;

    public ResetHandler(ConversationInputViewModel conversationInputViewModel) {
        super(1);
        this.viewModel = conversationInputViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        this.viewModel.text.set(null);
        ConversationInputViewModel conversationInputViewModel = this.viewModel;
        SharedExtensionsKt.toggle(conversationInputViewModel.replyFieldFlag);
        SharedExtensionsKt.toggle(conversationInputViewModel.noteFlag);
        return Unit.INSTANCE;
    }
}
