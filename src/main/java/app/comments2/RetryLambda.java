package app.comments2;

import com.jalvevel.manager.ui.comments.CommentsListPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryLambda extends Lambda implements Function1 {
    public final CommentsListPresenter item;

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((Unit) p1, "it");
        // Uses the same refresh path as a filter change in FilterRetryLambda.
        this.item.onDataChanged.invoke();
        return Unit.INSTANCE;
    }

    public RetryLambda(CommentsListPresenter item) {
        super(1);
        this.item = item;
    }
}
