/*
 * Error callback for a conversation presenter. Whatever TranslatedException arrives is only
 * null-checked, then ConversationPresenter.showError is called on the stored presenter before Unit
 * is returned.
 */
package app.conversation4;

import com.jalvevel.manager.ui.conversation.ConversationPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import task.TranslatedException;

public final class OnErrorRetryHandler extends Lambda implements Function1 {
    public final ConversationPresenter viewModel;

    public OnErrorRetryHandler(ConversationPresenter conversationPresenter) {
        super(1);
        this.viewModel = conversationPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        TranslatedException error = (TranslatedException) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        ConversationPresenter.showError(this.viewModel);
        return Unit.INSTANCE;
    }
}
