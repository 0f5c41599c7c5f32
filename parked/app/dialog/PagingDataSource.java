package app.dialog;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import ue.Intrinsics;

import w8.Page;

/**
 * Paging source whose loads all start on a later main-thread turn, never inside the calling
 * method.
 */
public final class PagingDataSource extends c1.x_2<Page, DiffableItem> {
    @NotNull
    public final ListLoader callback;

    public PagingDataSource(@NotNull ListLoader listLoader) {
        Intrinsics.e(listLoader, "paginationCallback");
        this.callback = listLoader;
    }

    // Nothing is loaded in this direction.
    @Override
    public void e(@NotNull c1.x_2.d_2<Page> keyParams, c1.x_2.a_2<Page, DiffableItem> loadCallback) {
        Intrinsics.e(keyParams, "params");
    }

    @Override
    public void d(@NotNull c1.x_2.d_2<Page> keyParams, c1.x_2.a_2<Page, DiffableItem> loadCallback) {
        Intrinsics.e(keyParams, "params");
        // The fetch is posted to the main looper, so loadCallback is invoked after d returns and
        // not during it.
        PostFetchRunnable postFetchRunnable = new PostFetchRunnable(this, keyParams, loadCallback);
        new Handler(Looper.getMainLooper()).post(postFetchRunnable);
    }

    @Override
    public void f(@NotNull c1.x_2.c_2<Page> initialParams, c1.x_2.b_2<Page, DiffableItem> initialCallback) {
        Intrinsics.e(initialParams, "params");
        // The initial load is posted the same way as d, so the first page also arrives
        // asynchronously on the main thread.
        PostCallbackRunnable postCallbackRunnable = new PostCallbackRunnable(this, initialCallback);
        new Handler(Looper.getMainLooper()).post(postCallbackRunnable);
    }
}
