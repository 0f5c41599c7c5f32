/*
 * Layers three text views that show the same text, one per Position, and lets each layer have its
 * own font fill, colour and highlight colour. The init block builds the layers in enum order and
 * adds them to the frame in that order, so Top is added last and drawn above the others.
 * applyStyle records a layer's colour resource ids in its ViewData. setTextColor then leaves those
 * layers alone, and the companion extensions animate a layer's colour between such ids or its fill
 * upward from zero.
 */
package com.jalvevel.manager.ui.shared

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.jalvevel.manager.R
import app.dialog.SegmentAnimationListener

/**
 * Stacks one text view per [Position] whose font fill and colours can be set and animated separately.
 */
class JalvevelFontTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    enum class Position { Bottom, Middle, Top }

    /**
     * startColor and tappedColor hold colour resource ids, not colour values, and 0 means none has
     * been set.
     */
    data class ViewData(val textView: AppCompatTextView, var startColor: Int = 0, var tappedColor: Int = 0)
    private val textViewsByPosition = mutableMapOf<Position, ViewData>()

    init {
        Position.values().forEach {
            textViewsByPosition[it] =
                ViewData(AppCompatTextView(context, null))

            // On API 26 and up the variable-font style is used, and each layer starts fully
            // filled.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    textViewsByPosition[it]?.textView?.setTextAppearance(R.style.JalvevelBrandNumbersVariable)
                    setFontFill(position = it, value = 100f)
                }
                else -> textViewsByPosition[it]?.textView?.setTextAppearance(R.style.JalvevelBrandNumbers)
            }

            // Only the Top layer is exposed to accessibility, so the shared text is read once
            // rather than three times.
            if (it != Position.Top) {
                textViewsByPosition[it]?.textView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            addView(textViewsByPosition[it]?.textView)
        }
    }

    fun applyStyle(position: Position, value: Float, normalColor: Int, highlightedColor: Int) {
        setFontFill(position = position, value = value)

        textViewsByPosition[position]?.textView?.setTextColor(ContextCompat.getColor(context, normalColor))
        textViewsByPosition[position]?.startColor = normalColor
        textViewsByPosition[position]?.tappedColor = highlightedColor
    }

    /**
     * The float is formatted by Kotlin, so value 100f gives "'fill' 100.0".
     */
    fun setFontFill(position: Position, value: Float) {
        // sets the 'fill' variation axis of the font
        textViewsByPosition[position]?.textView?.fontVariationSettings = "'fill' $value"
    }

    fun setText(text: String?) {
        for ((_, value) in textViewsByPosition) {
            value.textView.text = text
        }
    }

    fun setTextColor(color: Int) {
        for ((_, value) in textViewsByPosition) {
            // Layers styled through applyStyle keep their colours, and only layers with no start
            // resource id take this raw colour value.
            if (value.startColor == 0) {
                value.textView.setTextColor(color)
            }
        }
    }

    fun setTextSize(size: Float) {
        for ((_, value) in textViewsByPosition) {
            value.textView.textSize = size
        }
    }

    companion object {
        fun JalvevelFontTextView.animateTextColor(textView: AppCompatTextView, startColor: Int, endColor: Int, reverse: Boolean = false, startDelay: Long = 0L) {
            // Both arguments are colour resource ids, and if either is 0 nothing is animated.
            if (startColor != 0 && endColor != 0) {
                val originalColor = ContextCompat.getColor(context, startColor)
                val replacementColor = ContextCompat.getColor(context, endColor)
                // Runs only when the view currently shows the start colour, so a layer showing any
                // other colour is left as it is.
                if (textView.currentTextColor == originalColor) {
                    ValueAnimator.ofObject(ArgbEvaluator(), originalColor, replacementColor).apply {
                        duration = 500L
                        this.startDelay = startDelay
                        addUpdateListener {
                            val value = it.animatedValue as Int
                            textView.setTextColor(value)
                        }
                        // The listener gets the reverse flag along with the end and start ids, in
                        // swapped order.
                        addListener(
                            ConditionalAnimatorListener(
                                reverse,
                                this@animateTextColor,
                                textView,
                                endColor,
                                startColor
                            )
                        )
                        start()
                    }.also { textView.animate() }
                }
            }
        }

        /**
         * Fill always starts at 0 and eases to end over duration ms after startDelay, and each
         * frame goes to SegmentAnimationListener with this view and position.
         */
        fun JalvevelFontTextView.animateFill(position: Position, end: Float, duration: Long = 1500L, startDelay: Long) {
            ValueAnimator.ofFloat(0f, end).apply {
                this.duration = duration
                this.startDelay = startDelay
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(SegmentAnimationListener(this@animateFill, position))
                start()
            }
        }
    }
}
