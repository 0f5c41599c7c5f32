/*
 * A LinearLayout that, once inflated, posts a TabSetupRunnable built with itself, so tab setup
 * runs later on the view's message queue.
 */
package com.jalvevel.manager.ui.overview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.overview.binding.TabSetupRunnable

class TabLayoutMediatorAttacher(context: Context, attributeSet: AttributeSet)
    : LinearLayout(context, attributeSet) {

    companion object {
        const val defaultSelection = 0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        post(TabSetupRunnable(this))
    }
}
