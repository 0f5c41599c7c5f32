package com.jalvevel.manager.ui.comments;

import functions.Action;

import intrinsics.Lambda;

import lang.Unit;

/**
 * No-op action used as onDataChanged until a data source exists to invalidate.
 */
public final class EmptyAction extends Lambda implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
