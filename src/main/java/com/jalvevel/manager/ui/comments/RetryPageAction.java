/*
 * Retry action installed when a later page fails. It shows the loading view and requests the same
 * page again with the original callback, so the pager still receives that page.
 */
package com.jalvevel.manager.ui.comments;

import kotlin.Unit;

import java.util.List;

import app.dialog.DiffableItem;
import app.dialog.LoadingState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.common.Page;

public final class RetryPageAction extends Lambda implements Function0 {
    public final CommentsListPresenter owner;
    public final Page page;
    public final Function2<List<? extends DiffableItem>, Page, Unit> onComplete;

    public RetryPageAction(CommentsListPresenter presenter, Page page, Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback) {
        super(0);
        this.owner = presenter;
        this.page = page;
        this.onComplete = (Function2<List<? extends DiffableItem>, Page, Unit>) (Function2) callback;
    }

    @Override
    public Unit invoke() {
        this.owner.viewState.setState(LoadingState.INSTANCE);
        // If this attempt fails too, loadAfter installs a fresh RetryPageAction with the same page
        // and callback.
        this.owner.loadAfter(this.page, this.onComplete);

        return Unit.INSTANCE;
    }
}
