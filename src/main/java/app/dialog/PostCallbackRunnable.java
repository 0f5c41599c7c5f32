/*
 * Runnable that, when run, calls observeItems on the data source's callback object. It wraps the
 * paging library's LoadInitialCallback in a NextPageCallback so results flow back to the initial
 * load.
 */
package app.dialog;

import androidx.paging.PageKeyedDataSource;

public final class PostCallbackRunnable implements Runnable {

    public final PagingDataSource dataSource;

    public final PageKeyedDataSource.LoadInitialCallback callback;

    public PostCallbackRunnable(PagingDataSource dataSource, PageKeyedDataSource.LoadInitialCallback initialCallback) {
        this.dataSource = dataSource;
        this.callback = initialCallback;
    }

    @Override
    public final void run() {
        PagingDataSource this$0 = this.dataSource;
        PageKeyedDataSource.LoadInitialCallback callback = this.callback;
        this$0.callback.observeItems(new NextPageCallback(callback));
    }
}
