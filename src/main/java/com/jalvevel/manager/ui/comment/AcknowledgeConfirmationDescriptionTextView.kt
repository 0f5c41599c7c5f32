/*
 * Highlights the given words in the view's current text by colouring them black and making them
 * bold, and leaves the rest of the text as it is.
 */
package com.jalvevel.manager.ui.comment

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.shared.replaceWords

class AcknowledgeConfirmationDescriptionTextView(
    context: Context,
    attributeSet: AttributeSet
) : AppCompatTextView(context, attributeSet) {

    fun setBoldStyleWords(boldWords: List<String>) {
        // The spans go on a copy of the text as it is now, so call this after the text is set;
        // text assigned later replaces the highlighted copy.
        SpannableStringBuilder(text).also { ssb ->
            text.toString().replaceWords(boldWords) { _, start, end ->
                ssb.setSpan(ForegroundColorSpan(context.getColor(R.color.black)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                null
            }
            text = ssb
        }
    }
}
