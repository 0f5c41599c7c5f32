/*
 * AtomicBoolean subclass that only passes its initial value through.
 */
package app.format;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BooleanFlag extends AtomicBoolean {
    public BooleanFlag(boolean b) {
        super(b);
    }
}
