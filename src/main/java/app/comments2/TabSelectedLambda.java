package app.comments2;

import com.jalvevel.manager.ui.comments.CommentsTabLayoutView;

import androidx.databinding.ObservableField;
import app.comment2.UnreadCount;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabSelectedLambda extends Lambda implements Function1 {
    public final CommentsTabLayoutView tabLayout;

    @Override
    public Object invoke(Object it) {
        // The argument is the observable field itself, not its value, so the current value is read
        // at call time.
        ObservableField field = (ObservableField) it;
        Intrinsics.checkNotNullParameter(field, "it");
        // A field holding null passes null through, because casting null succeeds.
        CommentsTabLayoutView.updateUnreadCount(this.tabLayout, (UnreadCount) field.get());
        return Unit.INSTANCE;
    }

    public TabSelectedLambda(CommentsTabLayoutView tabLayout) {
        super(1);
        this.tabLayout = tabLayout;
    }
}
