package com.jalvevel.manager.ui.conversation;

import androidx.databinding.l_2;
import androidx.databinding.m_2;

import app.conversation2.ConversationInteractor;
import app.conversation2.MentionTracker;
import app.conversation4.ConversationItem;
import app.conversation4.ItemDiffCallback;
import app.conversation4.SharedDefault;
import app.dialog.ActionEvent;
import app.dialog.ScaleProvider;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import he.t_2;

import models.ContextId;

import ue.n_2;

import java.util.List;

/**
 * State for the input layout. canSend is recomputed whenever the chooser state changes.
 */
public final class ConversationLayoutState {
    public final m_2<ActionEvent> viewSwitcherState;
    public final m_2<String> fieldText;
    public final l_2 canSend;
    public final ScaleProvider dimensions;
    public final ContextId threadRef;
    public final ConversationInteractor conversationInteractor;
    public final xh.c_2<ConversationItem> itemBinding;
    public final m_2<MentionTracker.ReplaceResult.Succeeded> commentHeader;
    /**
     * Set by the presenter from the mentioning permission.
     */
    public boolean visible;

    public ConversationLayoutState(ConversationInteractor conversationInteractor, m_2<ActionEvent> viewSwitcherState, m_2<String> fieldText,
                                   ContextId threadRef, ScaleProvider dimensionsConverter) {
        ue.l_2.e(viewSwitcherState, "viewSwitcherState");
        ue.l_2.e(dimensionsConverter, "dimensionsConverter");
        this.conversationInteractor = conversationInteractor;
        this.viewSwitcherState = viewSwitcherState;
        this.fieldText = fieldText;
        this.threadRef = threadRef;
        this.dimensions = dimensionsConverter;
        canSend = new l_2(false);
        itemBinding = new xh.c_2<>(new ItemDiffCallback());
        commentHeader = new m_2<>();

        final class ViewSwitcherListener extends n_2 implements te.l_2<m_2<ActionEvent>, t_2> {
            @Override
            public t_2 invoke(m_2<ActionEvent> it){
                ue.l_2.e(it, "it");
                // canSend is computed against the bound item list.
                ConversationLayoutState.updateCanSend(ConversationLayoutState.this, itemBinding);
                return t_2.a;
            }

            public ViewSwitcherListener(){
                super(1);
            }
        }

        SharedExtensionsKt.addCallback(viewSwitcherState, new ViewSwitcherListener());
    }

    /**
     * canSend is true only when the state is not SharedDefault and the items list is non-empty. An
     * empty list always disables sending.
     */
    public static final void updateCanSend(ConversationLayoutState layoutState, List items){
        boolean canSend = !ue.l_2.a(layoutState.viewSwitcherState.r, SharedDefault.INSTANCE) && !items.isEmpty();
        l_2 field = layoutState.canSend;
        // Observers are notified only when the value actually changes.
        if(field.r != canSend){
            field.o(canSend);
        }
    }
}
