package app.comments2;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PagerCleanupLambda extends Lambda implements Function0 {
    public final ViewPager2 pager;
    public final ViewPager2.OnPageChangeCallback pageListener;
    public final CommentsTabsFragment viewModel;

    @Override
    public Object invoke() {
        this.pager.unregisterOnPageChangeCallback(this.pageListener);
        // Once reset to NO_OP, later calls through tabMediatorDetach do nothing, so the callback
        // is not unregistered twice.
        this.viewModel.tabMediatorDetach = NoOpLambda.NO_OP;
        return Unit.INSTANCE;
    }

    public PagerCleanupLambda(ViewPager2 pager, ViewPager2.OnPageChangeCallback pageListener, CommentsTabsFragment viewModel) {
        super(0);
        this.pager = pager;
        this.pageListener = pageListener;
        this.viewModel = viewModel;
    }
}
