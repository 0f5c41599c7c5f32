package com.jalvevel.manager.ui.comments;

import lang.Unit;

import java.util.List;

import app.dialog.DiffableItem;
import app.dialog.LoadingState;

import functions.Action;
import functions.Callback2;

import intrinsics.Lambda;

import pagination.Page;

/**
 * Retry for a failed later page. It shows loading again, then requests the same page with the
 * original onComplete, so the result lands where the first attempt would have.
 */
public final class RetryPageAction extends Lambda implements Action {
    public final CommentsListPresenter owner;
    public final Page page;
    public final Callback2<List<? extends DiffableItem>, Page, Unit> onComplete;

    public RetryPageAction(CommentsListPresenter presenter, Page page, Callback2<? super List<? extends DiffableItem>, ? super Page, Unit> callback) {
        super(0);
        this.owner = presenter;
        this.page = page;
        this.onComplete = (Callback2<List<? extends DiffableItem>, Page, Unit>) (Callback2) callback;
    }

    @Override
    public Unit invoke() {
        this.owner.viewState.setState(LoadingState.INSTANCE);
        this.owner.loadAfter(this.page, this.onComplete);

        return Unit.INSTANCE;
    }
}
