/*
 * Sets or clears the header item that leads one comments list, using a tabs-config response.
 * CommentsTabsPresenter.loadTabs creates it and invokes it on the list whose filter is the "all"
 * filter.
 */
package com.jalvevel.manager.ui.comments;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.comment2.InteractorResponse;

public final class ApplyBadgeAction extends Lambda implements Function1 {
    public final boolean clearBadge;
    public final CommentsTabsPresenter tabsPresenter;
    public final InteractorResponse interactorResponse;

    public ApplyBadgeAction(boolean clearBadge, CommentsTabsPresenter presenter, InteractorResponse it) {
        super(1);
        this.clearBadge = clearBadge;
        this.tabsPresenter = presenter;
        this.interactorResponse = it;
    }

    @Override
    public Object invoke(Object value) {
        CommentsListPresenter it = (CommentsListPresenter)value;
        Intrinsics.checkNotNullParameter(it, "it");
        // A null header also results when createPrioritiesItem returns null, and setSelectedItem
        // then drops any current header.
        it.setSelectedItem(this.clearBadge ? null : this.tabsPresenter.createPrioritiesItem(this.interactorResponse));
        return Unit.INSTANCE;
    }
}
