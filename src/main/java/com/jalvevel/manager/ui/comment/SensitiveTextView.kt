/*
 * Marks the given words in the view's current text with a light red background and leaves the rest
 * of the text unstyled by this view.
 */
package com.jalvevel.manager.ui.comment

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.shared.replaceWords

class SensitiveTextView(
    context: Context,
    attributeSet: AttributeSet
) : AppCompatTextView(context, attributeSet) {
    fun setSensitiveWords(sensitiveWords: List<String>) {
        // Works on the text already set, so call it after assigning text; text assigned later
        // loses the marks.
        SpannableStringBuilder(text).also { ssb ->
            text.toString().replaceWords(sensitiveWords) { _, start, end ->
                ssb.setSpan(BackgroundColorSpan(context.getColor(R.color.red_F8CFCE)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                null
            }

            text = ssb
        }
    }
}
