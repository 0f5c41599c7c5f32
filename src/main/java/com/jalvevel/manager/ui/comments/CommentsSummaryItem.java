/*
 * Wraps an unread-count summary as the list item shown at the top of a comments list's first page,
 * together with the interactor and string resolver it was built with.
 */
package com.jalvevel.manager.ui.comments;

import androidx.databinding.ObservableBoolean;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.DiffableItem;
import app.dialog.StringResolver;

import app.comment2.CommentsInteractorApi;
import app.comment2.UnreadCountSummary;

public final class CommentsSummaryItem implements DiffableItem {
    public final UnreadCountSummary summary;
    public final CommentsInteractorApi commentsInteractor;
    public final StringResolver stringResResolver;

    public final String simpleName;

    public final ObservableBoolean selected;

    public CommentsSummaryItem(UnreadCountSummary summary, CommentsInteractorApi commentsInteractor, StringResolver stringResResolver) {
        Intrinsics.checkNotNullParameter(commentsInteractor, "commentsInteractor");
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        this.summary = summary;
        this.commentsInteractor = commentsInteractor;
        this.stringResResolver = stringResResolver;
        // Every instance returns this same id, so all summary items share one identity, and
        // isSameItem then compares the summaries themselves.
        this.simpleName = CommentsSummaryItem.class.getSimpleName();
        this.selected = new ObservableBoolean(false);
    }

    @Override
    public String getItemId() {
        return this.simpleName;
    }

    @Override
    public boolean isSameItem(Object other) {
        Intrinsics.checkNotNullParameter(other, "other");
        CommentsSummaryItem it = other instanceof CommentsSummaryItem ? (CommentsSummaryItem)other : null;
        // Intrinsics.areEqual is null-safe, so two items whose summaries are both null count as
        // the same. An item of any other type never matches.
        return it == null ? false : Intrinsics.areEqual(this.summary, it.summary);
    }
}
