/*
 * Success handler for CommentsListPresenter.loadAfter. It maps a later page of comments into list
 * items and hands them, with the next page key, to the pager's callback.
 */
package com.jalvevel.manager.ui.comments;

import kotlin.Unit;

import java.util.List;

import app.dialog.ContentState;
import app.dialog.DiffableItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.comment2.InteractorGetPageResponse;

import app.common.Page;

public final class PageLoadCallback extends Lambda implements Function1 {
    public final Function2<List<? extends DiffableItem>, Page, Unit> callback;
    public final CommentsListPresenter owner;

    public PageLoadCallback(Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback, CommentsListPresenter presenter) {
        super(1);
        // The double cast only widens the callback's wildcard type so it can be invoked with the
        // mapped list.
        this.callback = (Function2<List<? extends DiffableItem>, Page, Unit>) (Function2) callback;
        this.owner = presenter;
    }

    @Override
    public Object invoke(Object value) {
        InteractorGetPageResponse it = (InteractorGetPageResponse)value;
        Intrinsics.checkNotNullParameter(it, "it");

        this.callback.invoke(CommentsListPresenter.mapComments(this.owner, it, it.endOfNewCommentsIndex), it.nextPage);
        // Set after delivery, so the view leaves a loading or error state once a retried page
        // arrives.
        this.owner.viewState.setState(ContentState.INSTANCE);
        return Unit.INSTANCE;
    }
}
