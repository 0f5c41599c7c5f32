/*
 * Lays children out in a row, and switches to a full-width column when the row would be too wide.
 * Every measure pass starts again from the row layout, so the layout goes back to a row once
 * enough width is offered.
 */
package com.jalvevel.manager.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlin.math.max

/**
 * Falls back to vertical alignment if the widths won't fit on one line.
 */
class DynamicOrientationLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private fun setStacked(stacked: Boolean) {
        orientation = if (stacked) VERTICAL else HORIZONTAL
        for (i in childCount - 1 downTo 0) {
            getChildAt(i).layoutParams.width = if (stacked) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun getMinimumHeight() = max(0, super.getMinimumHeight())

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setStacked(false)
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        var needsMeasure = false
        val newWidthSpec =
            if (orientation != VERTICAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
                // LinearLayout only sets MEASURED_STATE_TOO_SMALL when measuring under AT_MOST, so
                // an EXACTLY spec is loosened here or the overflow would go unreported.
                MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.AT_MOST).also { needsMeasure = true }
            } else {
                widthMeasureSpec
            }

        super.onMeasure(newWidthSpec, heightMeasureSpec)

        // For example, with exactly 300 px offered and children wanting 180 + 180, TOO_SMALL is
        // set, so the children are stacked and measured again at 300 exactly.
        if (orientation != VERTICAL && measuredWidthAndState and MEASURED_STATE_MASK == MEASURED_STATE_TOO_SMALL) {
            needsMeasure = true
            setStacked(true)
        }

        if (needsMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
