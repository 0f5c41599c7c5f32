/*
 * Makes a ViewPager as tall as its tallest child. Each child is first measured with unconstrained
 * height, and the largest height becomes an EXACTLY spec. The pager is then measured again with
 * that spec.
 */
package com.jalvevel.manager.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapHeightViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
 
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val childrenCount = childCount
        var height = 0
        var lastChild: View? = null
        if (childrenCount > 0) {
            var i = 0
            while (i < childrenCount) {
                val child = getChildAt(i)
                lastChild = child
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (h > height)
                    height = h

                i++
            }
        }
 
        // Example: children measuring 120 and 300 give an exact height of 300; if every child
        // reports 0, the parent's own spec is kept.
        val modHeightMeasureSpec = if (height != 0)
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        else 
            heightMeasureSpec

        super.onMeasure(widthMeasureSpec, modHeightMeasureSpec)

        val w = getMeasuredWidth()
        val heightMode = MeasureSpec.getMode(modHeightMeasureSpec)
        var heightSize = MeasureSpec.getSize(modHeightMeasureSpec)

        // Without an exact height, fall back to the last child's measured height
        if (heightMode == MeasureSpec.EXACTLY)
        else if (heightMode == MeasureSpec.AT_MOST) {
            // Only reached when no child had height, so the last child's height, as re-measured by
            // the second super call, is capped by the AT_MOST size.
            heightSize = Math.min(lastChild?.measuredHeight ?: 0, heightSize)
        } else {
            heightSize = lastChild?.measuredHeight ?: 0
        }

        setMeasuredDimension(w, heightSize)
    }
}
