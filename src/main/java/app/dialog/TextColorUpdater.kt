/*
 * On each animation frame, applies the animated value, cast to an Int, as the text view's colour.
 */
package app.dialog

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatTextView

class TextColorUpdater(private val textView: AppCompatTextView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        textView.setTextColor(animation.animatedValue as Int)
    }

}
