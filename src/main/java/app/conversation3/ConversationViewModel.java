package app.conversation3;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.conversation5.ConversationRepository;
import app.dialog.IntArrayHolder;
import app.dialog.StateHolder;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import conversation.ViewStateClosed;
import conversation.ViewStateOpen;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * The personal conversation's input: closed it shows a reply label, open a text field with a send
 * button that is enabled while there is text; pending shows the send icon and dismissed the
 * progress while a reply goes out.
 */
public final class ConversationViewModel {
    public final ConversationRepository repository;
    public final Function0<Unit> onOpen;
    public final StateHolder viewState = new StateHolder(MapsKt.mapOf(
            new Pair<>(ViewStateClosed.INSTANCE, new IntArrayHolder(R.id.conversation_reply)),
            new Pair<>(ViewStateOpen.INSTANCE, new IntArrayHolder(R.id.conversation_input_field))), ViewStateClosed.INSTANCE);
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableBoolean canSend = new ObservableBoolean(false);
    public final ObservableBoolean pending = new ObservableBoolean(true);
    public final ObservableBoolean dismissed = new ObservableBoolean(false);
    public final ObservableBoolean visible = new ObservableBoolean(false);

    public ConversationViewModel(ConversationRepository repository, Function0<Unit> onOpen) {
        this.repository = repository;
        this.onOpen = onOpen;
        SharedExtensionsKt.addCallback(message, field -> {
            String text = field.get();
            canSend.set(text != null && !text.isEmpty());
            return Unit.INSTANCE;
        });
    }

    /** Back closes an open input (hiding the keyboard) and is consumed; a closed one lets it through. */
    public final boolean goBack() {
        if (viewState.state.get() != ViewStateOpen.INSTANCE) {
            return false;
        }
        SharedExtensionsKt.toggle(visible);
        viewState.setState(ViewStateClosed.INSTANCE);
        return true;
    }
}
