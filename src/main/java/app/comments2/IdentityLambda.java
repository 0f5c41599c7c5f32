package app.comments2;

import app.comment2.UnreadCount;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda extends Lambda implements Function1 {
    public static final IdentityLambda IDENTITY = new IdentityLambda();

    @Override
    public Object invoke(Object p1) {
        // Any other argument type throws ClassCastException.
        UnreadCount unreadCount = (UnreadCount) p1;
        Intrinsics.checkNotNullParameter(unreadCount, "it");
        return unreadCount;
    }

    public IdentityLambda() {
        super(1);
    }
}
