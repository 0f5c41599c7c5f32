/*
 * Adapts a paging LoadCallback to a two-argument function that receives a page of items and the
 * key for the page after it.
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

public final class InitialPageCallback extends Lambda implements Function2 {
    public final androidx.paging.PageKeyedDataSource.LoadCallback<Page, DiffableItem> $callback;

    public InitialPageCallback(androidx.paging.PageKeyedDataSource.LoadCallback<Page, DiffableItem> loadCallback) {
        super(2);
        this.$callback = loadCallback;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The untyped invoke casts its arguments and forwards them to the typed one. Arguments of
        // other types fail with ClassCastException.
        invoke((List<? extends DiffableItem>) (List) obj, (Page) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull List<? extends DiffableItem> list, @Nullable Page page) {
        Intrinsics.checkNotNullParameter(list, "pageOfItems");
        // Passing a null page key tells the paging library there is no further page to load.
        this.$callback.onResult((List) list, page);
    }
}
