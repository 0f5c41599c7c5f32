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
 * Adapts a two-argument function to the held load callback. The list and the page, even a null
 * one, are forwarded unchanged.
 */
public final class InitialPageCallback extends Lambda implements Function2 {
    public final c1.x_2.a_2<Page, DiffableItem> $callback;

    public InitialPageCallback(c1.x_2.a_2<Page, DiffableItem> loadCallback) {
        super(2);
        this.$callback = loadCallback;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // This untyped entry point casts and delegates. It returns Unit to satisfy Function2.
        invoke((List<? extends DiffableItem>) (List) obj, (Page) obj2);
        return Unit.a;
    }

    public final void invoke(@NotNull List<? extends DiffableItem> list, @Nullable Page page) {
        Intrinsics.e(list, "pageOfItems");
        this.$callback.a(list, page);
    }
}
