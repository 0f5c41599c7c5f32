package app.comments2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared callback that does nothing; pager cleanup installs it as the detach hook.
 */
public final class NoOpLambda extends Lambda implements Function0 {
    public static final NoOpLambda NO_OP = new NoOpLambda();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpLambda() {
        super(0);
    }
}
