/*
 * A swipe-to-refresh layout that keeps its refresh handler, so the refresh listener can be
 * detached while the view is not visible and restored when it becomes visible again.
 */
package com.jalvevel.manager.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.CallbackRegistry
import app.dialog.StopRefreshAction
import app.dialog.SwipeRefreshHandler

class SwipeRefreshLayoutWithRefreshCallback(context: Context, attributeSet: AttributeSet) :
    SwipeRefreshLayout(context, attributeSet) {

    private var refreshHandler: CallbackRegistry? = null
    @Suppress("UNCHECKED_CAST") val pullToRefreshCallback: () -> Unit = StopRefreshAction(this) as () -> Unit

    fun setPullToRefreshHandler(pullToRefreshHandler: CallbackRegistry) {
        // The handler is stored so that setVisibility can rebuild the listener later.
        refreshHandler = pullToRefreshHandler
        setOnRefreshListener(SwipeRefreshHandler(pullToRefreshHandler, this))
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            // Any non-visible state drops the listener, so a hidden layout cannot start a refresh.
            // Becoming visible with no handler stored attaches nothing.
            View.VISIBLE -> refreshHandler?.let { setPullToRefreshHandler(it) }
            else -> setOnRefreshListener(null)
        }
    }

    companion object { const val defaultFlags = 0 }
}
