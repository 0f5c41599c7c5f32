package app.dialog;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.common.Page;

/**
 * Paging source whose loads all start on a later main-thread turn, never inside the calling
 * method.
 */
public final class PagingDataSource extends androidx.paging.PageKeyedDataSource<Page, DiffableItem> {
    @NotNull
    public final ListLoader callback;

    public PagingDataSource(@NotNull ListLoader listLoader) {
        Intrinsics.e(listLoader, "paginationCallback");
        this.callback = listLoader;
    }

    // Nothing is loaded in this direction.
    @Override
    public void e(@NotNull androidx.paging.PageKeyedDataSource.LoadParams<Page> keyParams, androidx.paging.PageKeyedDataSource.LoadCallback<Page, DiffableItem> loadCallback) {
        Intrinsics.e(keyParams, "params");
    }

    @Override
    public void d(@NotNull androidx.paging.PageKeyedDataSource.LoadParams<Page> keyParams, androidx.paging.PageKeyedDataSource.LoadCallback<Page, DiffableItem> loadCallback) {
        Intrinsics.e(keyParams, "params");
        // The fetch is posted to the main looper, so loadCallback is invoked after d returns and
        // not during it.
        PostFetchRunnable postFetchRunnable = new PostFetchRunnable(this, keyParams, loadCallback);
        new Handler(Looper.getMainLooper()).post(postFetchRunnable);
    }

    @Override
    public void f(@NotNull androidx.paging.PageKeyedDataSource.LoadInitialParams<Page> initialParams, androidx.paging.PageKeyedDataSource.LoadInitialCallback<Page, DiffableItem> initialCallback) {
        Intrinsics.e(initialParams, "params");
        // The initial load is posted the same way as d, so the first page also arrives
        // asynchronously on the main thread.
        PostCallbackRunnable postCallbackRunnable = new PostCallbackRunnable(this, initialCallback);
        new Handler(Looper.getMainLooper()).post(postCallbackRunnable);
    }
}
