/*
 * Failure callback for an acknowledge request: clears loading and turns selection back on so a
 * type can be picked again, leaving the comment data as it was.
 */
package com.jalvevel.manager.ui.comment;

import kotlin.Unit;

import task.TranslatedException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda<Unit> implements Function1<TranslatedException, Unit> {
    public final CommentViewModel owner;

    public ErrorHandler(CommentViewModel commentViewModel) {
        super(1);
        this.owner = commentViewModel;
    }

    @Override
    public final Unit invoke(TranslatedException translatedException) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translatedException, "it");
        owner.loading.set(false);
        owner.selectionEnabled.set(true);
        return Unit.INSTANCE;
    }
}
