/*
 * Callback that takes a changed Comment and, only when its commentId equals that of the owner's
 * current data, stores it in the owner and calls notifyChange so every bound property refreshes.
 * Comments with any other id are ignored.
 */
package com.jalvevel.manager.ui.comment;

import app.comment2.Comment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CommentDataChangeHandler extends Lambda implements Function1 {
    public final CommentViewModel owner;

    public CommentDataChangeHandler(CommentViewModel commentViewModel) {
        super(1);
        this.owner = commentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Comment comment = (Comment) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "it");
        if (kotlin.jvm.internal.Intrinsics.areEqual(owner.data.commentId, comment.commentId)) {
            CommentViewModel viewModel = owner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "<set-?>");
            viewModel.data = comment;
            owner.notifyChange();
        }

        return Unit.INSTANCE;
    }
}
