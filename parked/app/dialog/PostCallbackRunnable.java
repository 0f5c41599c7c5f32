package app.dialog;

import androidx.paging.PageKeyedDataSource;

public final class PostCallbackRunnable implements Runnable {

    public final ListDataSource dataSource;

    public final PageKeyedDataSource.LoadInitialCallback callback;

    public PostCallbackRunnable(ListDataSource dataSource, PageKeyedDataSource.LoadInitialCallback initialCallback) {
        this.dataSource = dataSource;
        this.callback = initialCallback;
    }

    @Override
    public final void run() {
        ListDataSource this$0 = this.dataSource;
        PageKeyedDataSource.LoadInitialCallback callback = this.callback;
        // Observes items instead of fetching once, passing each result through NextPageCallback
        // wrapped around the initial-load callback.
        this$0.listLoader.observeItems(new NextPageCallback(callback));
    }
}
