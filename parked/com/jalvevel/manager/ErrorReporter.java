package com.jalvevel.manager;

import android.util.Log;

import com.rollbar.api.payload.data.Level;

import ie.b0_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import rd.b_2;

import text.ScriptBuilder;

import tracking.Logger;

import ue.l_2;

/**
 * Sends log calls to the error-reporting client at DEBUG, INFO or ERROR level.
 */
public final class ErrorReporter implements Logger {

    @Override
    public void debug(String message) {
        l_2.e(message, "message");
        b_2 rollbar = b_2.a();
        // A fresh exception is created so that a debug report carries the caller's stack even
        // though nothing was thrown.
        Exception exception = new Exception("DEBUG STACKTRACE");
        rollbar.b(exception, null, message, Level.DEBUG);
    }

    @Override
    public void info(Exception exception, String message) {
        l_2.e(message, "message");
        b_2 rollbar = b_2.a();
        rollbar.b(exception, null, message, Level.INFO);
    }

    @Override
    public void error(Exception exception, String message) {
        l_2.e(exception, "exception");
        l_2.e(message, "message");
        b_2 rollbar = b_2.a();
        Map allStackTraces = Thread.getAllStackTraces();
        l_2.d(allStackTraces, "getAllStackTraces()");
        LinkedHashMap stackTracesByThread = new LinkedHashMap(b0_2.a(allStackTraces.size()));
        // Keys take the form "ThreadName(main)", with "UnknownThread" used when a thread has no
        // name. Threads sharing a name collapse into one key, and the later entry wins.
        for (Map.Entry entry : (Set<Map.Entry>) allStackTraces.entrySet()) {
            Object key = entry.getKey();
            Thread thread = (Thread) key;
            String name = thread.getName();
            stackTracesByThread.put(ScriptBuilder.concat("ThreadName(", name != null ? name : "UnknownThread", ")"), entry.getValue());
        }
        LinkedHashMap stackTraceTexts = new LinkedHashMap(b0_2.a(stackTracesByThread.size()));
        for (Map.Entry entry : (Set<Map.Entry>) stackTracesByThread.entrySet()) {
            Object key = entry.getKey();
            // A throwaway Throwable carries each thread's frames so Log.getStackTraceString can
            // render them as text.
            Throwable throwable = new Throwable();
            throwable.setStackTrace((StackTraceElement[]) entry.getValue());
            stackTraceTexts.put(key, Log.getStackTraceString(throwable));
        }
        rollbar.b(exception, stackTraceTexts, message, Level.ERROR);
    }

}
