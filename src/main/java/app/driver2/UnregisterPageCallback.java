package app.driver2;

import androidx.viewpager2.widget.ViewPager2;

public final class UnregisterPageCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ViewPager2 pager;
    public final ViewPager2.OnPageChangeCallback callback;
    public final CategoryFragment owner;

    public UnregisterPageCallback(ViewPager2 pager, ViewPager2.OnPageChangeCallback callback, CategoryFragment owner) {
        super(0);
        this.pager = pager;
        this.callback = callback;
        this.owner = owner;
    }

    /**
     * Unregisters the callback once, then swaps the owner's cleanup for NoOpAction so repeating cleanup does
     * not repeat it.
     */
    @Override
    public Object invoke() {
        this.pager.unregisterOnPageChangeCallback(this.callback);
        this.owner.pageCallbackCleanup = NoOpAction.INSTANCE;
        return kotlin.Unit.INSTANCE;
    }
}
