/*
 * Formats messages with String.format in Locale.US and sends them to android.util.Log. Each method
 * writes only when logLevel reaches that method's own level by enum order. subLog makes a logger
 * with a longer tag and the same level.
 */
package com.brasario.px.mobile;

import android.util.Log;

import java.util.Locale;

/**
 * Writes to logcat under "BrasarioPX" (or "BrasarioPX-tag") what logLevel lets through; errors
 * are written at every level but NONE.
 */
public final class Logger {
    public final String tag;
    public final LogLevel logLevel;

    public Logger(String tag, LogLevel logLevel) {
        this.tag = tag;
        this.logLevel = logLevel;
    }

    public static Logger with(LogLevel logLevel) {
        return new Logger("BrasarioPX", logLevel);
    }

    public Logger subLog(String tag) {
        return new Logger("BrasarioPX-" + tag, logLevel);
    }

    public void verbose(String format, Object... extra) {
        // Levels compare by declaration order, NONE < INFO < DEBUG < VERBOSE; at DEBUG, debug and
        // info are written but verbose is not.
        if (logLevel.ordinal() >= LogLevel.VERBOSE.ordinal()) {
            Log.v(tag, format(format, extra));
        }
    }

    public void debug(String format, Object... extra) {
        if (logLevel.ordinal() >= LogLevel.DEBUG.ordinal()) {
            Log.d(tag, format(format, extra));
        }
    }

    public void info(String format, Object... extra) {
        if (logLevel.ordinal() >= LogLevel.INFO.ordinal()) {
            Log.i(tag, format(format, extra));
        }
    }

    public void error(Throwable error, String format, Object... extra) {
        if (logLevel != LogLevel.NONE) {
            Log.e(tag, format(format, extra), error);
        }
    }

    private static String format(String format, Object... extra) {
        // With no arguments, the text is used as is, so a literal % in it needs no escaping; a
        // null format prints "null".
        if (format == null || extra.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(Locale.US, format, extra);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
