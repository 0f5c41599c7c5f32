/*
 * Uncaught-exception handler that first reports the throwable to Rollbar, then hands the same
 * thread and throwable to the wrapped default handler, if one was given.
 */
package crashhandler;

import com.rollbar.notifier.Rollbar;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final Rollbar crashReporter;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Rollbar crashReporter, Thread.UncaughtExceptionHandler defaultHandler) {
        this.crashReporter = crashReporter;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        crashReporter.log(e, null, null, null, true);
        // Without a default handler, the report is the only thing that happens to the exception.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
