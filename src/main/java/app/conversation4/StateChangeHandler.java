/*
 * Applies the outcome of a mention selection, which EmployeeClickFunction hands over on success,
 * to the layout state's comment header. A Succeeded result is stored in commentHeader, the Failed
 * singleton clears it to null, and any other ReplaceResult throws NoWhenBranchMatchedException.
 */
package app.conversation4;

import app.conversation2.MentionTracker;
import com.jalvevel.manager.ui.conversation.ConversationLayoutState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateChangeHandler extends Lambda implements Function1 {
    public final ConversationLayoutState viewModel;

    public StateChangeHandler(ConversationLayoutState conversationLayoutState) {
        super(1);
        this.viewModel = conversationLayoutState;
    }

    @Override
    public Object invoke(Object obj) {
        MentionTracker.ReplaceResult result = (MentionTracker.ReplaceResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        if (result instanceof MentionTracker.ReplaceResult.Succeeded) {
            this.viewModel.commentHeader.set((MentionTracker.ReplaceResult.Succeeded) result);
            return Unit.INSTANCE;
        } else if (Intrinsics.areEqual(result, MentionTracker.ReplaceResult.Failed.INSTANCE)) {
            this.viewModel.commentHeader.set(null);
            return Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
