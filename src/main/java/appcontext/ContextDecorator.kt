package appcontext

import android.content.Context

/** What the root activity wraps its base context in; the app adds nothing to it. */
object ContextDecorator {
    fun wrap(context: Context): Context = context
}
