/*
 * Runnable that, when run, asks the data source's callback object to fetch the page named by the
 * load parameters. It wraps the paging library's LoadCallback in an InitialPageCallback to return
 * the results.
 */
package app.dialog;

import androidx.paging.PageKeyedDataSource;
import app.common.Page;

public final class PostFetchRunnable implements Runnable {

    public final PagingDataSource dataSource;

    public final PageKeyedDataSource.LoadParams params;

    public final PageKeyedDataSource.LoadCallback callback;

    public PostFetchRunnable(PagingDataSource dataSource, PageKeyedDataSource.LoadParams loadParams, PageKeyedDataSource.LoadCallback loadCallback) {
        this.dataSource = dataSource;
        this.params = loadParams;
        this.callback = loadCallback;
    }

    @Override
    public final void run() {
        PagingDataSource this$0 = this.dataSource;
        PageKeyedDataSource.LoadParams params = this.params;
        PageKeyedDataSource.LoadCallback callback = this.callback;
        // The load key is cast to Page, so this data source's keys must be Page instances.
        this$0.callback.fetchItems((Page) params.key, new InitialPageCallback(callback));
    }
}
