/*
 * Shows a SpannedText by marking each non-empty listed substring found in its text as bold or
 * coloured. Matching is done by replaceMatches over the original text, and a null view model
 * clears the text.
 */
package com.jalvevel.manager.ui.shared

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.HighlightSpan
import app.dialog.SpannedText

class SpannedTextView(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {

    fun setViewModel(viewModel: SpannedText?) {
        viewModel?.let { s ->
            val t = SpannableStringBuilder(s.text)
            val subStrings = s.spans.map { it.substring to it.onlyFirstInstance }
            // don't pick up empty ranges
            val matches = subStrings.filter { it.first.length > 0 }

            // For each match, every span whose substring equals the found word is applied to that
            // range, so two entries for one word both take effect. Span types other than bold or
            // coloured throw.
            val callback = { wordFound: String, i: Int, i2: Int ->
                val flags = defaultFlags

                s.spans.filter { it.substring == wordFound }.forEach {
                    val characterStyle: CharacterStyle = when (it) {
                        is HighlightSpan.BoldHighlight -> StyleSpan(Typeface.BOLD)
                        is HighlightSpan.ColoredHighlight -> ForegroundColorSpan(context.getColor(it.colorRes))
                        else -> throw IllegalArgumentException(it.toString())
                    }
                    t.setSpan(characterStyle, i, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                null
            }

            // The callback only adds spans to t and never edits its characters, so match indices
            // taken from s.text stay valid in t.
            replaceMatches(s.text, matches, false, true, callback)

            text = t
        } ?: run {
            text = null
        }
    }
    companion object {
        const val defaultFlags = 0
    }
}
