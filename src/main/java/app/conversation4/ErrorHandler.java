package app.conversation4;

import com.jalvevel.manager.ui.conversation.ConversationLayoutState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import task.TranslatedException;

/**
 * On any error the rows are replaced with kotlin.collections.EmptyList.INSTANCE and sending is disabled. The error itself is
 * not read.
 */
public final class ErrorHandler extends Lambda implements Function1 {
    public final ConversationLayoutState viewModel;

    public ErrorHandler(ConversationLayoutState conversationLayoutState) {
        super(1);
        this.viewModel = conversationLayoutState;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TranslatedException) obj, "it");
        this.viewModel.itemBinding.update(kotlin.collections.EmptyList.INSTANCE);
        this.viewModel.canSend.set(false);
        return Unit.INSTANCE;
    }
}
