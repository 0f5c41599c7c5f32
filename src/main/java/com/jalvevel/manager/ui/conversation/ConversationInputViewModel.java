/*
 * Holds the observable state of the conversation input area for data binding: text, hint, hint
 * color, permission flags and which sub-view is shown. Two callbacks link the fields. Text changes
 * recompute emptyFlag. Input-kind changes switch replyChooser between the choose-reply view and
 * the input field, and set the hint and color for notes and replies. The same switcher field and
 * text field go to ConversationLayoutState, so its own listener sees every switch made here.
 */
package com.jalvevel.manager.ui.conversation;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.conversation2.ConversationInteractor;
import app.conversation2.MessageKind;
import app.conversation4.ClearAndNavigateAction;
import app.conversation4.EmptyDefault;
import app.conversation4.SharedDefault;
import app.dialog.ActionEvent;
import app.dialog.AppDependencies;
import app.dialog.Availability;
import app.dialog.BackPressCallback;
import app.dialog.IntArrayHolder;
import app.dialog.StateHolder;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import app.root.UiEvent2;

import app.common.ContextId;

import kotlin.jvm.internal.Lambda;

public final class ConversationInputViewModel implements Availability {
    public final AppDependencies serviceHelpers;
    public final ConversationInteractor conversationInteractor;
    public BackPressCallback listener;
    public final ObservableField<String> hintText;
    public final ContextId threadRef;
    public final MessageKind inputTypeSource;
    public final ObservableBoolean hasReply;
    public final ObservableBoolean emptyFlag;
    public final ObservableBoolean hasNote;
    public final ObservableBoolean replyFlag;
    public final ObservableBoolean replyFieldFlag;
    public final ObservableBoolean noteFlag;
    public final ObservableField<String> text;
    public final ConversationLayoutState layoutState;
    public final ObservableField<MessageKind> inputTypeState;
    public final StateHolder replyChooser;
    public final ObservableInt colorState;

    public ConversationInputViewModel(AppDependencies serviceHelpers, ConversationInteractor conversationInteractor,
            BackPressCallback listener, ContextId threadRef, MessageKind inputType){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationInteractor, "conversationInteractor");
        this.serviceHelpers = serviceHelpers;
        this.conversationInteractor = conversationInteractor;
        this.listener = listener;
        this.threadRef = threadRef;
        inputTypeSource = inputType;
        hasNote = new ObservableBoolean();
        hasReply = new ObservableBoolean(false);
        // SharedDefault shows the choose-reply view and EmptyDefault shows the input field. The
        // switcher starts at SharedDefault, so the chooser is visible until a known input kind is
        // set.
        replyChooser = new StateHolder(MapsKt.mapOf(new kotlin.Pair<>(SharedDefault.INSTANCE, new IntArrayHolder(R.id.conversation_choose_reply_view)),
                new kotlin.Pair<>(EmptyDefault.INSTANCE, new IntArrayHolder(R.id.conversation_input_field_view))), SharedDefault.INSTANCE);
        // Starting at unknown matches the initial SharedDefault state of the switcher.
        inputTypeState = new ObservableField<>(MessageKind.unknown);
        replyFlag = new ObservableBoolean();
        text = new ObservableField<>();
        emptyFlag = new ObservableBoolean(false);
        replyFieldFlag = new ObservableBoolean(false);
        noteFlag = new ObservableBoolean(true);
        // The switcher state and text passed here are the same objects, not copies.
        layoutState = new ConversationLayoutState(conversationInteractor, replyChooser.state, text, threadRef,
                serviceHelpers.getDpConverter());
        colorState = new ObservableInt();
        hintText = new ObservableField<>();

        final class TextListener extends Lambda<Unit> implements kotlin.jvm.functions.Function1<ObservableField<String>, Unit> {
            @Override
            public Unit invoke(ObservableField<String> it){
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // emptyFlag receives hasText(), so it is true when the field holds at least one
                // character.
                emptyFlag.set(hasText());
                return Unit.INSTANCE;
            }

            public TextListener(){
                super(1);
            }
        }
        SharedExtensionsKt.addCallback(text, new TextListener());

        final class InputTypeListener extends Lambda<Unit> implements kotlin.jvm.functions.Function1<ObservableField<MessageKind>, Unit> {
            @Override
            public Unit invoke(ObservableField<MessageKind> it){
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                MessageKind mk = (MessageKind)it.get();
                // Setting the input kind to null makes this check throw.
                kotlin.jvm.internal.Intrinsics.checkNotNull(mk);
                ObservableField<ActionEvent> state = replyChooser.state;
                // unknown returns to the chooser, and any other kind opens the input field.
                ActionEvent newState = mk == MessageKind.unknown ? SharedDefault.INSTANCE : EmptyDefault.INSTANCE;
                state.set(newState);
                // A note uses the yellow note hint and a reply uses the white reply hint. Any
                // other kind keeps whatever hint and color were already set.
                if(mk == MessageKind.note){
                    showNoteHint();
                }
                if(mk == MessageKind.reply){
                    colorState.set(R.color.white);
                    hintText.set(serviceHelpers.getStringResources().getString(R.string.conversation_input_field_hint_reply));
                }
                return Unit.INSTANCE;
            }

            public InputTypeListener(){
                super(1);
            }
        }
        SharedExtensionsKt.addCallback(inputTypeState, new InputTypeListener());
        // The note hint is applied first, so a hint and color exist even when inputType is null or
        // unknown. The listener is registered before the set below, so that set runs it.
        showNoteHint();
        if(inputType != null){
            inputTypeState.set(inputType);
        }
    }

    public final boolean hasText(){
        CharSequence text = this.text.get();
        // Null and empty text both count as no text. Whitespace counts as text.
        boolean var = text == null || text.length() == 0 ? true : false;
        return !var;
    }

    public final void showNoteHint(){
        colorState.set(R.color.yellow_FFC339);
        hintText.set(serviceHelpers.getStringResources().getString(R.string.conversation_input_field_hint_note));
    }

    @Override
    public boolean isEnabled(){
        // Unsent text asks for confirmation before leaving
        if(hasText()){
            serviceHelpers.getViewComponent().handleEvent(new UiEvent2.ConfirmationEvent.ShowReplyDiscardWarning(new ClearAndNavigateAction(this)));
            return true;
        }
        return false;
    }
}
