package com.jalvevel.manager.ui.comment;

import he.t_2;

import task.TranslatedException;

import te.l_2;

import ue.n_2;

/**
 * Failure path of acknowledge: it stops loading and re-enables selection so the user can try
 * again.
 */
public final class ErrorHandler extends n_2 implements l_2<TranslatedException, t_2> {
    public final CommentViewModel owner;

    public ErrorHandler(CommentViewModel commentViewModel) {
        super(1);
        this.owner = commentViewModel;
    }

    @Override
    public final t_2 invoke(TranslatedException translatedException) {
        ue.l_2.e(translatedException, "it");
        owner.loading.set(false);
        owner.selectionEnabled.set(true);
        return t_2.a;
    }
}
