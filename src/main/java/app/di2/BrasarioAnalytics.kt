package app.di2

import android.content.Context
import com.brasario.px.mobile.Account
import com.brasario.px.mobile.BrasarioPX
import com.brasario.px.mobile.User
import task.Launcher
import tracking.TrackingEvent

/**
 * The app's analytics on the BrasarioPX SDK (the instance MainApp sets up). Each call runs on
 * the worker, in the order made; the SDK queues the events and uploads them.
 */
class BrasarioAnalytics(private val context: Context, private val worker: Launcher) {

    private fun px(call: BrasarioPX.() -> Unit) = worker.execute { BrasarioPX.with(context).call() }

    /**
     * The SDK builds events on its network thread and queues them from there, while its flush and
     * reset act at once. Run on that thread, they come after the events tracked before them.
     */
    private fun afterEarlierEvents(call: BrasarioPX.() -> Unit) = px { networkExecutor.execute { call() } }

    fun trackUser(userId: String, accountId: String) = px { identify(User(userId), Account(accountId)) }

    /** A custom event named by the event's name; its category goes with its params. */
    fun scope(event: TrackingEvent) = px {
        val properties = LinkedHashMap<String, Any?>(event.params ?: emptyMap<String, Any?>())
        properties["category"] = event.category
        custom(event.name, properties)
    }

    fun trackScreen(name: String) = px { screen(name) }

    fun flush() = afterEarlierEvents { flush() }

    fun reset() = afterEarlierEvents { reset() }
}
