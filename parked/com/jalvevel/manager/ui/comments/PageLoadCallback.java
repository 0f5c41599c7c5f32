package com.jalvevel.manager.ui.comments;

import lang.Unit;

import java.util.List;

import presentation.ContentState;
import app.dialog.DiffableItem;

import functions.Callback;
import functions.Callback2;

import intrinsics.Intrinsics;
import intrinsics.Lambda;

import app.comment2.InteractorGetPageResponse;

import pagination.Page;

/**
 * Success handler for pages after the first. It delivers the mapped comments with the next page
 * key to the paged list.
 */
public final class PageLoadCallback extends Lambda implements Callback {
    public final Callback2<List<? extends DiffableItem>, Page, Unit> callback;
    public final CommentsListPresenter owner;

    public PageLoadCallback(Callback2<? super List<? extends DiffableItem>, ? super Page, Unit> callback, CommentsListPresenter presenter) {
        super(1);
        this.callback = (Callback2<List<? extends DiffableItem>, Page, Unit>) (Callback2) callback;
        this.owner = presenter;
    }

    @Override
    public Object invoke(Object value) {
        InteractorGetPageResponse it = (InteractorGetPageResponse)value;
        Intrinsics.checkNotNullParameter(it, "it");

        this.callback.invoke(CommentsListPresenter.mapComments(this.owner, it, it.endOfNewIndex), it.nextPage);
        // Setting content here also replaces an error state left by a failed attempt at this page.
        this.owner.viewState.setState(ContentState.INSTANCE);
        return Unit.INSTANCE;
    }
}
