/*
 * Rewrites the text passed to setText so that marker-wrapped runs become bold or italic spans in
 * the current text colour, with the markers removed. Bold patterns run before italic ones, and
 * each pass works on the builder the previous pass has already edited. As a result, double
 * asterisks are gone before the single-asterisk pattern reads the text.
 */
package com.jalvevel.manager.ui.shared

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * Turns **bold**, {bold}, __italic__ and *italic* markers into styled spans.
 */
class MarkdownTextView(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {

    private fun setBoldSpans(s: SpannableStringBuilder) {
        // Matches runs wrapped in double asterisks that contain no asterisk, with a marker length
        // of 2.
        s.toString().replaceWords(listOf("\\*\\*[^\\*\\*]+\\*\\*")) { _, startIndex, endIndex ->
            applySpan(this, s, Typeface.BOLD, 2, startIndex, endIndex)
        }
        s.toString().replaceWords(listOf("\\{[^\\{&^\\}]+\\}")) { _, startIndex, endIndex ->
            applySpan(this, s, Typeface.BOLD, 1, startIndex, endIndex)
        }
    }

    private fun setItalicSpans(s: SpannableStringBuilder) {
        s.toString().replaceWords(listOf("__[^_]+__")) { _, startIndex, endIndex ->
            applySpan(this, s, Typeface.ITALIC, 2, startIndex, endIndex)
        }
        s.toString().replaceWords(listOf("\\*[^\\*]+\\*")) { _, startIndex, endIndex ->
            applySpan(this, s, Typeface.ITALIC, 1, startIndex, endIndex)
        }
    }

    override fun setText(s: CharSequence?, type: TextView.BufferType?) {
        var textSequence = s
        // Null or empty text is passed through without building spans.
        if (!textSequence.isNullOrEmpty()) {
            val text = SpannableStringBuilder(textSequence)
            setBoldSpans(text)
            setItalicSpans(text)
            textSequence = SpannableString.valueOf(text)
        }
        super.setText(textSequence, type)
    }

    companion object {
        /**
         * Applies ForegroundColorSpan and StyleSpan to the specified range and removes the surrounding markers.
         */
        private fun applySpan(
            view: MarkdownTextView,
            s: SpannableStringBuilder,
            style: Int,
            textCommandLength: Int,
            startIndex: Int,
            endIndex: Int
        ): String {
            // The colour is read once here, so a later change of text colour does not reach these
            // spans.
            s.setSpan(ForegroundColorSpan(view.currentTextColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            s.setSpan(StyleSpan(style), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Example: for "a **b** c" with start 2, end 7 and length 2, removing [2,4) gives "a
            // b** c". The closing marker has moved left by 2, so [3,5) is removed next, giving "a
            // b c", and the builder shrinks the spans from [2,7) to [2,3), covering b.
            s.replace(startIndex, startIndex + textCommandLength, "")
            s.replace(endIndex - textCommandLength * 2, endIndex - textCommandLength, "")
            return s.toString()
        }
    }
}
