@file:JvmName("Awaits")

package improve2

import task.Deferred

/**
 * Deferred.await for the improve code written in Java, whose Kotlin originals declared no checked
 * exception: a TranslatedException goes on to the worker running the caller, which fails its
 * promise with it.
 */
fun <T> await(deferred: Deferred<T>): T = deferred.await(null)
