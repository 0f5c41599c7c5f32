package app.comments2;

import app.dialog.PagingDataSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument callback that refreshes the held paging data source each time it is invoked.
 */
public final class ReloadLambda extends Lambda implements Function0 {
    public final PagingDataSource refreshable;

    @Override
    public Object invoke() {
        this.refreshable.invalidate();
        return Unit.INSTANCE;
    }

    public ReloadLambda(PagingDataSource refreshable) {
        super(0);
        this.refreshable = refreshable;
    }
}
