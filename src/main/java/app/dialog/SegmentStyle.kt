/*
 * Holds the colours, opacity and image-or-initials flags for a segment badge as observables for
 * data binding. The colour pair is chosen once, at construction, from the abbreviation's first and
 * last code points. The same index reads both arrays, so the text colour array needs at least as
 * many entries as the background one.
 */
package app.dialog

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.jalvevel.manager.R

class SegmentStyle(
    val selected: Boolean = false,
    val abbreviation: String,
    val imageUrl: String?,
    val backgroundColorArray: Array<Int> = arrayOf(
        R.color.segment_background_blue,
        R.color.segment_background_green,
        R.color.segment_background_purple,
        R.color.segment_background_pink,
        R.color.segment_background_yellow
    ),
    val textColorArray: Array<Int> = arrayOf(
        R.color.segment_text_color_blue,
        R.color.segment_text_color_green,
        R.color.segment_text_color_purple,
        R.color.segment_text_color_pink,
        R.color.segment_text_color_yellow
    ),
) : LoadingViewState {

    val backgroundColor = ObservableInt()
    val textColor = ObservableInt()
    val alpha = ObservableFloat()

    override val showImage = ObservableBoolean(imageUrl != null)
    override val showInitials = ObservableBoolean(imageUrl == null)

    val clickHandler: LoadingStateListener = ViewStateController(this)

    init {
        // For "AB", 65 + 66 = 131 and 131 % 5 = 1, which picks the green pair; an empty
        // abbreviation gives 1 + 1 = 2, which picks purple.
        val colourIndex = (characterCode(0) + characterCode(abbreviation.lastIndex)) % backgroundColorArray.size
        backgroundColor.set(backgroundColorArray[colourIndex])
        textColor.set(textColorArray[colourIndex])

        if (selected) alpha.set(0f) else alpha.set(0.2f)
    }

    /**
     * Returns the code point at [index] of the abbreviation, or 1 when the abbreviation is empty.
     */
    fun characterCode(index: Int): Int {
        var code = 1
        if (abbreviation.isNotEmpty()) {
            code = Character.codePointAt(abbreviation.toCharArray(), index)
        }
        return code
    }

}
