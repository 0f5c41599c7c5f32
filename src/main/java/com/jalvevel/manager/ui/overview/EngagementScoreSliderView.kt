/*
 * Draws a horizontal score bar: a grey track, a coloured fill ending at the score fraction of the
 * width with a darker marker at its end, and a yellow handle at the benchmark fraction.
 * setViewModel stores the data, rebuilds the paints and invalidates, so it must run before the
 * first draw. Drawing runs in one closure, mirrored for right-to-left layouts.
 */
package com.jalvevel.manager.ui.overview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.jalvevel.manager.R
import overview.engagement.EngagementScoreViewModel.ScoreSlider
import app.dialog.DimensionsKt.dpToPx

class EngagementScoreSliderView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    private var progressEndX: Float = 0.toFloat()
    private val barHeight = dpToPx(7)
    /**
     * The bar starts one bar height below the top, so the handle, three bar heights tall from y 0,
     * sticks out above and below it.
     */
    private var barTop: Float = barHeight
    private var barBottom: Float = 0.toFloat()
    private val handleHeight = barHeight * 3
    private val handleWidth = dpToPx(7)
    private val markerWidth = dpToPx(5)
    private val cornerRadius = 30F

    /**
     * With a null score the progress and marker paints are null and those parts are skipped, while
     * the track and handle paints are always created.
     */
    private class SliderPaints(score: ScoreSlider?, val context: Context) {
        val progressPaint = if (score!= null) {
            // Above the benchmark the fill is green, otherwise red, and the marker uses a darker
            // shade of the same choice.
            val colorId = if (score.aboveBenchmark) {
                R.color.green_8EC845
            } else {
                R.color.red_4AFF5500
            }
            createPaint(colorId)
        } else {
            null
        }

        val markerPaint = if (score!= null) {
            val colorId = if (score.aboveBenchmark) {
                R.color.green_3E841B
            } else {
                R.color.red_C24000
            }
            createPaint(colorId)
        } else {
            null
        }

        val trackPaint = createPaint(R.color.grey_E6E6E6)
        val handlePaint = createPaint(R.color.yellow_FFC339)

        private fun createPaint(color: Int) = Paint().apply {
            setColor(context.getColor(color))
            setStyle(Paint.Style.FILL)
            isAntiAlias = true
        }
    }

    private var viewModel: ScoreSlider? = null
    private lateinit var sliderPaint: SliderPaints

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (canvas == null) return

        // The fill ends at scoreFraction times the view width, e.g. 0.4 × 500 px = 200 px; with no
        // fraction it spans the full width.
        val drawHandler = {
            progressEndX = viewModel?.scoreFraction?.toFloat()?.times(width) ?: width.toFloat()
            barBottom = barTop + barHeight

            //Draw track
            canvas.drawRoundRect(
                RectF(0F, barTop, canvas.width.toFloat(), barBottom),
                cornerRadius,
                cornerRadius,
                sliderPaint.trackPaint
            )

            //Draw progress
            sliderPaint.progressPaint?.let {
                canvas.drawRoundRect(
                    RectF(
                        0F, barTop, progressEndX,
                        barBottom
                    ),
                    cornerRadius,
                    cornerRadius,
                    it
                )
            }

            //Draw marker
            sliderPaint.markerPaint?.let {
                canvas.drawRect(
                    RectF(progressEndX - markerWidth, barTop, progressEndX, barBottom),
                    it
                )
            }

            //Draw handle
            viewModel?.benchmarkFraction?.let {
                // The handle's right edge lands at benchmarkFraction of the canvas width, e.g.
                // 0.75 × 400 = 300, so it spans 300 − handleWidth to 300.
                val rightmostPoint = canvas.width * it.toFloat()
                val rect = RectF(
                    rightmostPoint - handleWidth, 0f,
                    rightmostPoint,
                    handleHeight.toFloat()
                )
                canvas.drawRoundRect(
                    rect, cornerRadius, cornerRadius,
                    sliderPaint.handlePaint
                )
            }
        }

        canvas.save()
        // Mirror horizontally for right-to-left layouts
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            // Scaling by −1 about the centre flips x, so the same left-to-right coordinates draw
            // from the right.
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
        }
        drawHandler()
        // Restoring undoes the mirroring so it does not carry into later drawing on this canvas.
        canvas.restore()
    }

    fun setViewModel(scoreSlider: ScoreSlider?) {
        viewModel = scoreSlider
        sliderPaint = SliderPaints(scoreSlider, context)
        invalidate()
    }
}
