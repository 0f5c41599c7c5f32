/*
 * Shared do-nothing Function0; UnregisterPageCallback installs it as the owner's cleanup after its
 * single run.
 */
package app.driver2;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }
}
