package com.jalvevel.manager.ui.improve.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.slider.Slider

class PlayerSeekBar(context: Context, attrs: AttributeSet?) : Slider(context, attrs) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent):Boolean = false

    override fun setValueTo(valueTo: Float) {
        // A valueTo of 0 becomes 100. Every other value passes through as is.
        if(valueTo == 0f) super.setValueTo(100f)
        else super.setValueTo(valueTo)
    }
}
