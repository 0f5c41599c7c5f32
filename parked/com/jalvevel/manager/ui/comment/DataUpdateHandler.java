package com.jalvevel.manager.ui.comment;

import app.comment2.Comment;

import he.t_2;

import te.l_2;

import ue.n_2;

/**
 * Success path of acknowledge: it stops loading and takes the returned comment.
 */
public final class DataUpdateHandler extends n_2 implements l_2<Comment, t_2> {
    public final CommentViewModel owner;

    public DataUpdateHandler(CommentViewModel commentViewModel) {
        super(1);
        this.owner = commentViewModel;
    }

    @Override
    public final t_2 invoke(Comment comment) {
        ue.l_2.e(comment, "it");
        owner.loading.set(false);
        // Selection stays disabled here. It is re-enabled only if the data allows it again on
        // rebind, or on error.
        owner.data = comment;
        owner.notifyChange();
        return t_2.a;
    }
}
