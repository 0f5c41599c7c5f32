/*
 * java.util.Date subclass; the no-argument form holds the current time.
 */
package app.format;

import java.util.Date;

public final class Timestamp extends Date {
    public Timestamp(long timestamp) {
        super(timestamp);
    }

    public Timestamp() {
        super();
    }
}
