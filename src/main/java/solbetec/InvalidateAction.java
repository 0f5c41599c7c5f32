/*
 * Zero-argument action that invalidates one PagingDataSource. The presenter installs it as its
 * retry action whenever paging creates a new source, so a retry makes paging build a fresh source.
 */
package solbetec;

import app.dialog.PagingDataSource;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InvalidateAction extends Lambda implements Function0 {
    public final PagingDataSource pager;

    @Override
    public Object invoke() {
        this.pager.invalidate();
        return Unit.INSTANCE;
    }

    public InvalidateAction(PagingDataSource pager) {
        super(0);
        this.pager = pager;
    }
}
