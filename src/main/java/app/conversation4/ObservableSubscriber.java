/*
 * Registers a dialog-driven flow on an ObserverRegistry for a conversation presenter. The
 * presenter's dialog helper builds the flow around an ActionInvoker, so each Unit handed to it
 * runs the onChanged callback. The registration is added under the presenter's disposables.
 */
package app.conversation4;

import app.observer.ObserverRegistry;
import com.jalvevel.manager.ui.conversation.ConversationPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObservableSubscriber extends Lambda implements Function1 {
    public final Function0<Unit> onChanged;
    public final ConversationPresenter viewModel;

    public ObservableSubscriber(ConversationPresenter conversationPresenter, Function0<Unit> updateCallback) {
        super(1);
        this.viewModel = conversationPresenter;
        this.onChanged = updateCallback;
    }

    @Override
    public Object invoke(Object obj) {
        ObserverRegistry observable = (ObserverRegistry) obj;
        Intrinsics.checkNotNullParameter(observable, "observable");
        ConversationPresenter conversationPresenter = this.viewModel;
        ObserverRegistry.Defaults.add(observable, conversationPresenter.disposables, false, false, conversationPresenter.serviceHelpers.getDialogs().asFlow(new ActionInvoker(this.onChanged)), 4, null);
        return Unit.INSTANCE;
    }
}
