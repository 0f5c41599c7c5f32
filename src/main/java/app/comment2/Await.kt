@file:JvmName("Await")

package app.comment2

import task.Deferred

/**
 * Deferred.DefaultImpls.awaitWithDefaults for the comments code written in Java: the Kotlin
 * originals declared no checked exception, so a TranslatedException goes on to the worker that
 * runs the caller, which fails its promise with it.
 */
@Suppress("UNUSED_PARAMETER")
fun awaitWithDefaults(deferred: Deferred<*>, timeout: Long?, mask: Int, marker: Any?): Any? = deferred.await(null)
