package app.views;

import android.os.SystemClock;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action once a view has been tapped the given number of times in a row, each tap within
 * a second of the one before.
 */
public final class TouchHandler {
    public static final long TAP_WINDOW_MS = 1000L;
    public final int taps;
    public final Function0<?> action;
    public int count;
    public long lastTapAt;

    public TouchHandler(int taps, Function0<?> action) {
        this.taps = taps;
        this.action = action;
    }

    public final void onTap() {
        long now = SystemClock.uptimeMillis();
        count = count > 0 && now - lastTapAt <= TAP_WINDOW_MS ? count + 1 : 1;
        lastTapAt = now;
        if (count >= taps) {
            count = 0;
            action.invoke();
        }
    }
}
