package com.jalvevel.manager.ui.comment;

import app.comment2.Comment;

import he.t_2;

import te.l_2;

import ue.n_2;

public final class CommentDataChangeHandler extends n_2 implements l_2 {
    public final CommentViewModel owner;

    public CommentDataChangeHandler(CommentViewModel commentViewModel) {
        super(1);
        this.owner = commentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Comment comment = (Comment) obj;
        ue.l_2.e(comment, "it");
        // Only updates for the comment this view model shows are applied, and other comments are
        // ignored.
        if (ue.l_2.a(owner.data.commentId, comment.commentId)) {
            CommentViewModel viewModel = owner;
            ue.l_2.e(comment, "<set-?>");
            viewModel.data = comment;
            // Rebinds every field, since the whole comment may have changed.
            owner.notifyChange();
        }

        return t_2.a;
    }
}
