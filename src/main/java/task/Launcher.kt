/*
 * Runs suspend blocks, either returning a Deferred of the block's value or with no result.
 */
package task;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface Launcher {

    val pipeline: Pipeline

    fun <Value> create(callback: suspend () -> Value): Deferred<Value>

    fun execute(callback: suspend () -> Unit)
}
