package com.jalvevel.manager.ui.conversation;

import androidx.databinding.l_2;
import androidx.databinding.m_2;
import androidx.databinding.o_2;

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

import he.t_2;

import ie.c0_2;

import app.root.UiEvent2;

import models.ContextId;

import ue.n_2;

/**
 * Input field state: which of chooser or field is shown, the hint text and colour, and the reply
 * and note flags.
 */
public final class ConversationInputViewModel implements Availability {
    public final AppDependencies serviceHelpers;
    public final ConversationInteractor conversationInteractor;
    public BackPressCallback listener;
    public final m_2<String> hintText;
    public final ContextId threadRef;
    public final MessageKind inputTypeSource;
    public final l_2 hasReply;
    public final l_2 emptyFlag;
    public final l_2 hasNote;
    public final l_2 replyFlag;
    public final l_2 replyFieldFlag;
    public final l_2 noteFlag;
    public final m_2<String> text;
    public final ConversationLayoutState layoutState;
    public final m_2<MessageKind> inputTypeState;
    public final StateHolder replyChooser;
    public final o_2 colorState;

    public ConversationInputViewModel(AppDependencies serviceHelpers, ConversationInteractor conversationInteractor,
            BackPressCallback listener, ContextId threadRef, MessageKind inputType){
        ue.l_2.e(conversationInteractor, "conversationInteractor");
        this.serviceHelpers = serviceHelpers;
        this.conversationInteractor = conversationInteractor;
        this.listener = listener;
        this.threadRef = threadRef;
        inputTypeSource = inputType;
        hasNote = new l_2();
        hasReply = new l_2(false);
        // SharedDefault shows the reply chooser and EmptyDefault shows the input field. It starts
        // on the chooser.
        replyChooser = new StateHolder(c0_2.e(new he.i_2<>(SharedDefault.INSTANCE, new IntArrayHolder(R.id.conversation_choose_reply_view)),
                new he.i_2<>(EmptyDefault.INSTANCE, new IntArrayHolder(R.id.conversation_input_field_view))), SharedDefault.INSTANCE);
        inputTypeState = new m_2<>(MessageKind.unknown);
        replyFlag = new l_2();
        text = new m_2<>();
        emptyFlag = new l_2(false);
        replyFieldFlag = new l_2(true);
        noteFlag = new l_2(false);
        // The layout state observes replyChooser.state, so switching between chooser and field
        // also recomputes canSend.
        layoutState = new ConversationLayoutState(conversationInteractor, replyChooser.state, text, threadRef,
                serviceHelpers.getDpConverter());
        colorState = new o_2();
        hintText = new m_2<>();

        final class TextListener extends n_2 implements te.l_2<m_2<String>, t_2> {
            @Override
            public t_2 invoke(m_2<String> it){
                ue.l_2.e(it, "it");
                // Receives hasText(), which is true when the text is non-empty.
                emptyFlag.o(hasText());
                return t_2.a;
            }

            public TextListener(){
                super(1);
            }
        }
        SharedExtensionsKt.addCallback(text, new TextListener());

        final class InputTypeListener extends n_2 implements te.l_2<m_2<MessageKind>, t_2> {
            @Override
            public t_2 invoke(m_2<MessageKind> it){
                ue.l_2.e(it, "it");
                MessageKind mk = (MessageKind)it.r;
                ue.l_2.c(mk);
                m_2<ActionEvent> state = replyChooser.state;
                // An unknown kind shows the chooser. Any other kind shows the input field.
                ActionEvent newState = mk == MessageKind.unknown ? SharedDefault.INSTANCE : EmptyDefault.INSTANCE;
                // Writes the field directly and notifies only when the state differs, so observers
                // are not notified when nothing changed.
                if(newState != state.r){
                    state.r = newState;
                    state.m();
                }
                // Note uses the yellow note hint and reply the white reply hint. Unknown leaves
                // the hint as it was.
                if(mk == MessageKind.note){
                    showNoteHint();
                }
                if(mk == MessageKind.reply){
                    colorState.o(R.color.white);
                    hintText.o(serviceHelpers.getStringResources().getString(R.string.conversation_input_field_hint_reply));
                }
                return t_2.a;
            }

            public InputTypeListener(){
                super(1);
            }
        }
        SharedExtensionsKt.addCallback(inputTypeState, new InputTypeListener());
        // The note hint is the default, so a hint exists even when no kind is ever chosen.
        showNoteHint();
        // The listener is registered first, so a non-null initial kind drives the chooser and
        // hint. A null or unknown kind triggers no notification.
        if(inputType != null && inputType != inputTypeState.r){
            inputTypeState.r = inputType;
            inputTypeState.m();
        }
    }

    public final boolean hasText(){
        CharSequence text = this.text.r;
        // Null and empty both count as no text.
        boolean var = text == null || text.length() == 0 ? true : false;
        return !var;
    }

    public final void showNoteHint(){
        colorState.o(R.color.yellow_FFC339);
        hintText.o(serviceHelpers.getStringResources().getString(R.string.conversation_input_field_hint_note));
    }

    @Override
    public boolean isEnabled(){
        // Unsent text asks for confirmation before leaving
        if(hasText()){
            serviceHelpers.getViewComponent().i(new UiEvent2.ConfirmationEvent.ShowReplyDiscardWarning(new ClearAndNavigateAction(this)));
            return true;
        }
        return false;
    }
}
