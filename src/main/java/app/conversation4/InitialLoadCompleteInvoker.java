/*
 * Passes the presenter's page callback to observeItems and returns Unit. If that callback was
 * never set, it throws UninitializedPropertyAccessException naming onLoadInitialComplete instead,
 * so the presenter must have the callback assigned before this runs.
 */
package app.conversation4;

import com.jalvevel.manager.ui.conversation.ConversationPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InitialLoadCompleteInvoker extends Lambda implements Function0 {
    public final ConversationPresenter viewModel;

    public InitialLoadCompleteInvoker(ConversationPresenter conversationPresenter) {
        super(0);
        this.viewModel = conversationPresenter;
    }

    @Override
    public Object invoke() {
        ConversationPresenter conversationPresenter = this.viewModel;
        Function2 initialLoadCallback = conversationPresenter.pagesCallback;
        if (initialLoadCallback != null) {
            conversationPresenter.observeItems(initialLoadCallback);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onLoadInitialComplete");
        throw null;
    }
}
