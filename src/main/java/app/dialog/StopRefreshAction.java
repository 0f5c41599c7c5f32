/*
 * No-argument function that turns off the refreshing indicator of a
 * SwipeRefreshLayoutWithRefreshCallback. It can be passed wherever a Function0 completion callback
 * is taken.
 */
package app.dialog;

import com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopRefreshAction extends Lambda implements Function0 {

    public final SwipeRefreshLayoutWithRefreshCallback refreshLayout;

    public StopRefreshAction(SwipeRefreshLayoutWithRefreshCallback swipeRefreshLayoutWithRefreshCallback) {
        super(0);
        this.refreshLayout = swipeRefreshLayoutWithRefreshCallback;
    }

    @Override
    public Object invoke() {
        this.refreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
