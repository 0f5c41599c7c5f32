package com.brasario.px.mobile;

/**
 * How much the SDK writes to logcat, from nothing to everything.
 */
public enum LogLevel {
    NONE,
    INFO,
    DEBUG,
    VERBOSE
}
