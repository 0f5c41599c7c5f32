/*
 * Adapts a paging LoadInitialCallback to a two-argument function that receives the first page of
 * items and the key of the next page.
 */
package app.dialog;

import kotlin.Unit;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.Page;

public final class NextPageCallback extends Lambda implements Function2 {
    public final androidx.paging.PageKeyedDataSource.LoadInitialCallback<Page, DiffableItem> $callback;

    public NextPageCallback(androidx.paging.PageKeyedDataSource.LoadInitialCallback<Page, DiffableItem> initialCallback) {
        super(2);
        this.$callback = initialCallback;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((List<? extends DiffableItem>) (List) obj, (Page) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull List<? extends DiffableItem> list, @Nullable Page page) {
        Intrinsics.checkNotNullParameter(list, "firstPageOfItems");
        // The previous-page key is always null, so nothing is requested before the first page,
        // matching loadBefore doing nothing. A null next key ends paging.
        this.$callback.onResult((List) list, (Page) null, page);
    }
}
