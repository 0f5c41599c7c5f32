package com.jalvevel.manager.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Hosts one horizontally scrolling child inside a scrolling parent. A horizontal drag stays with
 * the child while it can still scroll that way; at the end of its range the parent takes over,
 * unless setDisallowParentScrollOnChildEndRange(true) keeps the parent out. Vertical drags go to
 * the parent.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var disallowOnEndRange = false
    private var initialX = 0f
    private var initialY = 0f

    fun setDisallowParentScrollOnChildEndRange(disallow: Boolean) {
        disallowOnEndRange = disallow
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child: View? = if (childCount > 0) getChildAt(0) else null
        if (child != null && parent != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = e.x
                    initialY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - initialX
                    val dy = e.y - initialY
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(
                            abs(dx) >= abs(dy) &&
                                (disallowOnEndRange || child.canScrollHorizontally(if (dx > 0) -1 else 1))
                        )
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
