package app.dialog

import android.animation.ValueAnimator
import com.jalvevel.manager.ui.shared.JalvevelFontTextView

/**
 * Applies the animated fill value for [position] to [target] and redraws it.
 */
class SegmentAnimationListener(
    private val target: JalvevelFontTextView,
    private val position: JalvevelFontTextView.Position,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws unless the animator produces Float values. invalidate() makes the new
        // fill visible.
        target.setFontFill(position, animation.animatedValue as Float)
        target.invalidate()
    }

}
