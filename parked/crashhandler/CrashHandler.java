package crashhandler;

import reporting.CrashReporter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final CrashReporter crashReporter;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(CrashReporter crashReporter, Thread.UncaughtExceptionHandler defaultHandler) {
        this.crashReporter = crashReporter;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Reports before delegating, since the default handler usually ends the process.
        crashReporter.report(e, null, null, null, true);
        // With no default handler the exception is only reported.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
