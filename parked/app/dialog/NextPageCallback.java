package app.dialog;

import he.Unit;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import te.Function2;

import ue.Intrinsics;
import ue.Lambda;

import w8.Page;

/**
 * Wraps the held initial callback as a two-argument function. It forwards the list and the page
 * given.
 */
public final class NextPageCallback extends Lambda implements Function2 {
    public final c1.x_2.b_2<Page, DiffableItem> $callback;

    public NextPageCallback(c1.x_2.b_2<Page, DiffableItem> initialCallback) {
        super(2);
        this.$callback = initialCallback;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((List<? extends DiffableItem>) (List) obj, (Page) obj2);
        return Unit.a;
    }

    public final void invoke(@NotNull List<? extends DiffableItem> list, @Nullable Page page) {
        Intrinsics.e(list, "firstPageOfItems");
        // The middle argument is always null. Only the page supplied by the caller is passed on.
        this.$callback.b(list, (Page) null, page);
    }
}
