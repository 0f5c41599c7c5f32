/*
 * No-op Function0 singleton that CommentsListPresenter uses as onDataChanged until its pager
 * creates the first data source.
 */
package com.jalvevel.manager.ui.comments;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
