/*
 * Acts as a deferred factory: a zero-argument function that builds a ConversationPresenter only
 * when it is invoked. It passes in the conversation id, the optional reply id and the input kind,
 * plus services taken from the view model's appComponent. It attaches the back-press listener
 * through a weak reference and can start a page refresh right away.
 */
package com.jalvevel.manager.ui.conversation;

import app.conversation2.MessageKind;
import app.conversation4.ConversationAndroidViewModel;
import app.dialog.BackPressCallback;

import app.common.ContextId;

import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class ConversationCreator extends Lambda<ConversationPresenter> implements kotlin.jvm.functions.Function0<ConversationPresenter> {
    public final String conversationId;
    public final String replyId;
    public final MessageKind inputType;
    public final ConversationAndroidViewModel viewModel;
    public final BackPressCallback listener;
    public final boolean loadOnCreate;

    public ConversationCreator(String conversationId, String replyId, MessageKind inputType, ConversationAndroidViewModel viewModel, BackPressCallback listener, boolean loadOnCreate)
    {
        // An arity of 0 matches the Function0 contract that this Lambda implements.
        super(0);
        this.conversationId = conversationId;
        this.replyId = replyId;
        this.inputType = inputType;
        this.viewModel = viewModel;
        this.listener = listener;
        this.loadOnCreate = loadOnCreate;
    }

    @Override
    public ConversationPresenter invoke(){
        // A null replyId becomes a null reply context rather than an empty ContextId. The argument
        // order matters: getSurveys() fills the EntityMapper slot, appComponent fills
        // AppDependencies, and getLocaleManager() fills CommentInteractorProvider.
        ConversationPresenter presenter = new ConversationPresenter(new ContextId(conversationId), replyId == null ? null : new ContextId(replyId),
                inputType, viewModel.appComponent.getSurveys(), viewModel.appComponent, viewModel.appComponent.getLocaleManager());
        // The presenter's back-press relay reads this reference and does nothing once it has been
        // cleared.
        presenter.viewRef = new WeakReference<>(listener);
        if(loadOnCreate){
            presenter.conversationInteractor.refreshPages();
        }
        return presenter;
    }
}
