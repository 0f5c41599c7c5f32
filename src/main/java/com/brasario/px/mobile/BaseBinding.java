package com.brasario.px.mobile;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

/**
 * The background thread that queues events; shutdown quits its looper.
 */
public class BaseBinding {
    public final Looper looper;

    public BaseBinding() {
        HandlerThread thread = new HandlerThread("BrasarioPX-Dispatcher", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        looper = thread.getLooper();
    }
}
