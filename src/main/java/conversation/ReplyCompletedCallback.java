package conversation;

import app.conversation3.ConversationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import task.TranslatedException;

/** A reply failed: the text stays and the send button comes back, so it can be sent again. */
public final class ReplyCompletedCallback implements Function1<TranslatedException, Unit> {
    public final ConversationViewModel viewModel;

    public ReplyCompletedCallback(ConversationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(TranslatedException error) {
        viewModel.pending.set(true);
        viewModel.dismissed.set(false);
        viewModel.canSend.set(true);
        return Unit.INSTANCE;
    }
}
