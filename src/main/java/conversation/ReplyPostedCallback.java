package conversation;

import app.conversation3.ConversationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A reply went out: the input empties, shows its send icon again and closes. */
public final class ReplyPostedCallback implements Function1<Unit, Unit> {
    public final ConversationViewModel viewModel;

    public ReplyPostedCallback(ConversationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Unit unit) {
        viewModel.message.set(null);
        viewModel.pending.set(true);
        viewModel.dismissed.set(false);
        viewModel.goBack();
        return Unit.INSTANCE;
    }
}
