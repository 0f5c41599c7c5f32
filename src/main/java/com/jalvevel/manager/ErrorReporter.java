/*
 * Logger that sends each message to the shared Rollbar instance at the matching level. debug
 * attaches a freshly made exception so the report carries the calling stack; info passes the
 * caller's exception, which is not null-checked. error also adds a snapshot of every live thread's
 * stack, turned into text and keyed by thread name, as the custom data of the report.
 */
package com.jalvevel.manager;

import android.util.Log;

import com.rollbar.api.payload.data.Level;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.rollbar.android.Rollbar;


import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorReporter implements Logger {

    @Override
    public void debug(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Rollbar rollbar = Rollbar.instance();
        // Made only to capture the current stack; it is never thrown.
        Exception exception = new Exception("DEBUG STACKTRACE");
        rollbar.log(exception, null, message, Level.DEBUG);
    }

    @Override
    public void info(Exception exception, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Rollbar rollbar = Rollbar.instance();
        rollbar.log(exception, null, message, Level.INFO);
    }

    @Override
    public void error(Exception exception, String message) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(message, "message");
        Rollbar rollbar = Rollbar.instance();
        // A snapshot taken at this call; threads started later are not in it.
        Map allStackTraces = Thread.getAllStackTraces();
        Intrinsics.checkNotNullExpressionValue(allStackTraces, "getAllStackTraces()");
        LinkedHashMap stackTracesByThread = new LinkedHashMap(MapsKt.mapCapacity(allStackTraces.size()));
        for (Map.Entry entry : (Set<Map.Entry>) allStackTraces.entrySet()) {
            Object key = entry.getKey();
            Thread thread = (Thread) key;
            String name = thread.getName();
            // Two threads with the same name give the same key, so the later one in iteration
            // order replaces the earlier.
            stackTracesByThread.put("ThreadName(" + (name != null ? name : "UnknownThread") + ")", entry.getValue());
        }
        LinkedHashMap stackTraceTexts = new LinkedHashMap(MapsKt.mapCapacity(stackTracesByThread.size()));
        for (Map.Entry entry : (Set<Map.Entry>) stackTracesByThread.entrySet()) {
            Object key = entry.getKey();
            // A throwaway Throwable lets Log.getStackTraceString format the raw frames; its own
            // type name heads each text as well.
            Throwable throwable = new Throwable();
            throwable.setStackTrace((StackTraceElement[]) entry.getValue());
            stackTraceTexts.put(key, Log.getStackTraceString(throwable));
        }
        rollbar.log(exception, stackTraceTexts, message, Level.ERROR);
    }

}
