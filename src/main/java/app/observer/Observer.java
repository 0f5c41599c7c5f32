package app.observer;

import kotlin.Unit;

import task.Launcher;

import kotlin.jvm.functions.Function1;

/**
 * Function1 plus the worker Observable schedules its notifications on.
 */
public interface Observer<T> {
    Function1<T, Unit> getCallback();

    Launcher getWorker();
}
