/*
 * Tracks whether the conversation view can send, based on the shared view-switcher state and the
 * item list. A listener on the switcher state recomputes canSend against itemBinding each time the
 * state changes. The switcher field and text field are owned by ConversationInputViewModel and
 * shared here, and visible is written from outside this class.
 */
package com.jalvevel.manager.ui.conversation;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.conversation2.ConversationInteractor;
import app.conversation2.MentionTracker;
import app.conversation4.ConversationItem;
import app.conversation4.ItemDiffCallback;
import app.conversation4.SharedDefault;
import app.dialog.ActionEvent;
import app.dialog.ScaleProvider;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import kotlin.Unit;

import app.common.ContextId;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ConversationLayoutState {
    public final ObservableField<ActionEvent> viewSwitcherState;
    public final ObservableField<String> fieldText;
    public final ObservableBoolean canSend;
    public final ScaleProvider dimensions;
    public final ContextId threadRef;
    public final ConversationInteractor conversationInteractor;
    /**
     * A diffing observable list that uses ItemDiffCallback. updateCanSend reads its size.
     */
    public final me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<ConversationItem> itemBinding;
    public final ObservableField<MentionTracker.ReplaceResult.Succeeded> commentHeader;
    /**
     * The presenter sets this from the mentioning permission. This class only stores it.
     */
    public boolean visible;

    public ConversationLayoutState(ConversationInteractor conversationInteractor, ObservableField<ActionEvent> viewSwitcherState, ObservableField<String> fieldText,
                                   ContextId threadRef, ScaleProvider dimensionsConverter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewSwitcherState, "viewSwitcherState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensionsConverter, "dimensionsConverter");
        this.conversationInteractor = conversationInteractor;
        this.viewSwitcherState = viewSwitcherState;
        this.fieldText = fieldText;
        this.threadRef = threadRef;
        this.dimensions = dimensionsConverter;
        canSend = new ObservableBoolean(false);
        itemBinding = new me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<>(new ItemDiffCallback());
        commentHeader = new ObservableField<>();

        // Runs only when the switcher state changes. Changes to itemBinding alone do not recompute
        // canSend.
        final class ViewSwitcherListener extends Lambda<Unit> implements kotlin.jvm.functions.Function1<ObservableField<ActionEvent>, Unit> {
            @Override
            public Unit invoke(ObservableField<ActionEvent> it){
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                ConversationLayoutState.updateCanSend(ConversationLayoutState.this, itemBinding);
                return Unit.INSTANCE;
            }

            public ViewSwitcherListener(){
                super(1);
            }
        }

        SharedExtensionsKt.addCallback(viewSwitcherState, new ViewSwitcherListener());
    }

    /**
     * canSend is true only when the switcher is not at SharedDefault and the list is non-empty.
     * For example, EmptyDefault with 2 items gives true, while SharedDefault gives false whatever
     * the list holds.
     */
    public static final void updateCanSend(ConversationLayoutState layoutState, List items){
        boolean canSend = !kotlin.jvm.internal.Intrinsics.areEqual(layoutState.viewSwitcherState.get(), SharedDefault.INSTANCE) && !items.isEmpty();
        ObservableBoolean field = layoutState.canSend;
        if(field.get() != canSend){
            field.set(canSend);
        }
    }
}
