/*
 * Retry action for a failed first page. It posts Unit to the owner's refreshTrigger, which the
 * owner subscribed to in its constructor.
 */
package com.jalvevel.manager.ui.comments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.observer.ObserverRegistry;

public final class RefreshCommentsAction extends Lambda implements Function0 {
    public final CommentsListPresenter owner;

    public RefreshCommentsAction(CommentsListPresenter presenter) {
        super(0);
        this.owner = presenter;
    }

    @Override
    public Unit invoke() {
        ObserverRegistry<Unit> trigger = this.owner.refreshTrigger;
        // The field is not final, so a null trigger is skipped instead of posted to.
        if (trigger != null) {
            trigger.postValue(Unit.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
