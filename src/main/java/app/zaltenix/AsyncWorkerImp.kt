/*
 * Runs suspend blocks as coroutines in GlobalScope on the dispatcher of the given
 * PromiseDispatcher. execute starts a block at once and returns nothing. create wraps a lazily
 * started job in a PromiseImp. A TranslatedException counts as an expected failure. Other
 * exceptions are logged with the worker name, and those from execute or create are rethrown after
 * the promise fails.
 */
package app.zaltenix

import logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import task.Deferred
import task.Launcher
import task.Pipeline
import task.TranslatedException

class AsyncWorkerImp(
        private val name: String,
        private val logger: Logger,
        private val threadSpec: PromiseDispatcher)  : Launcher {

    override val pipeline: Pipeline = PromiseCombiner.instance

    private fun handleException(e: Exception) {
        logger.error(e, "[AsyncWorker] Caught unhandled non-AsyncError exception in worker $name with threadSpec $threadSpec")
    }

    override fun execute(block: suspend () -> Unit) {
        // The job is not returned, so callers cannot cancel or await it.
        startJob(CoroutineStart.DEFAULT) {
            try {
                block()
            } catch (e: TranslatedException) {
                // expected failures are ignored; any other exception is logged and rethrown
            } catch(e: Exception) {
                handleException(e)
                throw e
            }
        }
    }

    private fun startJob(start: CoroutineStart, block: suspend () -> Unit): Job {
        // GlobalScope ties the job to no lifecycle.
        return GlobalScope.launch(threadSpec.dispatcher, start) {
            block()
        }
    }

    override fun <Value> create(block: suspend () -> Value): Deferred<Value> {
        val promise = PromiseImp<Value>(name, 0L, 2)
        // With LAZY the block does not run until the job is started. Nothing here starts it.
        val job = startJob(CoroutineStart.LAZY) {
            try {
                val value = block()
                promise.set(value)
            } catch (e: TranslatedException) {
                promise.fail(e)
            } catch (e: CancellationException) {
                promise.fail(TranslatedException(e))
            } catch (e: Exception) {
                handleException(e)
                promise.fail(TranslatedException(e))
                throw e
            }
        }
        // The job is stored under the promise lock, so other code that synchronizes on that lock
        // sees it.
        synchronized(promise.lock) { promise.job = job }
        return promise
    }
}
