/*
 * Success callback for an acknowledge request: clears the owner's loading flag, replaces its
 * comment with the returned one and calls notifyChange, leaving selectionEnabled false.
 */
package com.jalvevel.manager.ui.comment;

import app.comment2.Comment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DataUpdateHandler extends Lambda<Unit> implements Function1<Comment, Unit> {
    public final CommentViewModel owner;

    public DataUpdateHandler(CommentViewModel commentViewModel) {
        super(1);
        this.owner = commentViewModel;
    }

    @Override
    public final Unit invoke(Comment comment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "it");
        owner.loading.set(false);
        owner.data = comment;
        owner.notifyChange();
        return Unit.INSTANCE;
    }
}
