package app.dialog;

import com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs a refresh layout with the callback registry. It holds only these two references and
 * declares no methods of its own.
 */
public final class SwipeRefreshHandler implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    @NotNull
    public final CallbackRegistry callbackRegistry;
    @NotNull
    public final SwipeRefreshLayoutWithRefreshCallback swipeRefreshLayout;

    public SwipeRefreshHandler(@NotNull CallbackRegistry callbackRegistry, @NotNull SwipeRefreshLayoutWithRefreshCallback swipeRefreshLayout) {
        this.callbackRegistry = callbackRegistry;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Asks the registry to refresh; it stops the layout's indicator when done, through a weak
     * reference to the layout's own callback.
     */
    @Override
    public void onRefresh() {
        callbackRegistry.register(new WeakReference<>(swipeRefreshLayout.getPullToRefreshCallback()));
    }
}
