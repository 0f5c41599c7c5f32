/*
 * A page-keyed data source for DiffableItem lists that only pages forward. Both load methods post
 * their work to the main thread through a new Handler and return at once. Results therefore reach
 * the paging callbacks later, from the posted runnables. Those runnables are built with this
 * source, whose ListLoader they can reach, and the paging callback.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.common.Page;

public final class PagingDataSource extends androidx.paging.PageKeyedDataSource<Page, DiffableItem> {
    @NotNull
    public final ListLoader callback;

    public PagingDataSource(@NotNull ListLoader listLoader) {
        Intrinsics.checkNotNullParameter(listLoader, "paginationCallback");
        this.callback = listLoader;
    }

    // Nothing is loaded in this direction.
    @Override
    public void loadBefore(@NotNull androidx.paging.PageKeyedDataSource.LoadParams<Page> keyParams, androidx.paging.PageKeyedDataSource.LoadCallback<Page, DiffableItem> loadCallback) {
        // Never calls loadCallback, so the list never grows at the front.
        Intrinsics.checkNotNullParameter(keyParams, "params");
    }

    @Override
    public void loadAfter(@NotNull androidx.paging.PageKeyedDataSource.LoadParams<Page> keyParams, androidx.paging.PageKeyedDataSource.LoadCallback<Page, DiffableItem> loadCallback) {
        Intrinsics.checkNotNullParameter(keyParams, "params");
        PostFetchRunnable postFetchRunnable = new PostFetchRunnable(this, keyParams, loadCallback);
        // The work runs on the main thread even when the paging library calls loadAfter on a
        // background thread.
        new Handler(Looper.getMainLooper()).post(postFetchRunnable);
    }

    @Override
    public void loadInitial(@NotNull androidx.paging.PageKeyedDataSource.LoadInitialParams<Page> initialParams, androidx.paging.PageKeyedDataSource.LoadInitialCallback<Page, DiffableItem> initialCallback) {
        Intrinsics.checkNotNullParameter(initialParams, "params");
        PostCallbackRunnable postCallbackRunnable = new PostCallbackRunnable(this, initialCallback);
        new Handler(Looper.getMainLooper()).post(postCallbackRunnable);
    }
}
