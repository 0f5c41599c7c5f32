package app.observer;

import core.Unit;

import task.Launcher;

import functions.Callback;

/**
 * Callback plus the worker Observable schedules its notifications on.
 */
public interface Observer<T> {
    Callback<T, Unit> getCallback();

    Launcher getWorker();
}
