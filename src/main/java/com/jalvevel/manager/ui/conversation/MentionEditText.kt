package com.jalvevel.manager.ui.conversation

import android.content.Context
import android.os.Parcelable
import android.text.ParcelableSpan
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import ui.callbacks.ConversationMessageSender
import com.jalvevel.manager.R
import app.conversation4.ConversationActionHandler
import app.conversation4.MentionEditTextSavedState
import java.util.Locale
import app.conversation2.MentionTracker
import app.conversation2.StringSearchKt.findOccurrences
import kotlin.ranges.IntRange

class MentionEditText(context: Context, attributeSet: AttributeSet) :
    AppCompatEditText(context, attributeSet) {
    @JvmField var spansByRange = LinkedHashMap<IntRange, List<ParcelableSpan>>()

    @JvmField var mentionNames = ArrayList<String>()

    @JvmField val blackColor = context.getColor(R.color.black)

    @JvmField val mentionTracker = MentionState()

    private var cursorIndexChangeListener: ConversationActionHandler? = null

    private var mentionMatcher: MentionRangeFinder? = MentionRangeFinder()


    init {
        // Tracker and matcher get this list instance itself, not a copy.
        mentionTracker.mentionIds = mentionNames
        mentionMatcher?.mentions = mentionNames
        // TextView calls each listener's beforeTextChanged in registration order, so this watcher
        // sees the pre-edit text first.
        addTextChangedListener(MentionTextWatcher2(this))
        addTextChangedListener(MentionTextWatcher(this))
        val locale = Locale.getDefault()
        // Direction comes from the default locale once, at construction. A later locale change
        // doesn't update it.
        val isLtr = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_LTR
        textDirection = if (isLtr) {
            TEXT_DIRECTION_LTR
        } else {
            TEXT_DIRECTION_RTL
        }
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Any other state type goes to super untouched.
        val savedState = parcelable as? MentionEditTextSavedState
        if (savedState == null) {
            super.onRestoreInstanceState(parcelable)
            return
        }

        mentionNames = ArrayList(savedState.selectedMentions)
        mentionTracker.mentionIds = mentionNames
        mentionMatcher?.mentions = mentionNames

        super.onRestoreInstanceState(savedState.baseState)
    }

    override fun onSaveInstanceState(): Parcelable =
        MentionEditTextSavedState(mentionNames, super.onSaveInstanceState())

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        mentionMatcher?.let {
            val currentInput = this.text?.toString() ?: ""
            // Occurrence ranges are rebuilt only when the text differs from the last query. Pure
            // cursor moves reuse them.
            val resolvedSpan = if (it.query == currentInput) {
                it.resolveSpanRange(selStart, selEnd)
            } else {
                it.apply {
                    query = currentInput
                    ranges = mentions.flatMap { mentionName ->
                        findOccurrences(currentInput, mentionName)
                    }
                }.resolveSpanRange(selStart, selEnd)
            }

            // A selection that resolves to a mention is widened to the whole span. The listener
            // then gets the span end instead of selEnd.
            if (resolvedSpan != null) {
                // The handler must also be a ConversationMessageSender, or this cast throws.
                cursorIndexChangeListener?.let { listener ->
                    (listener as ConversationMessageSender).sendMessageAt(resolvedSpan.last)
                }
                setSelection(resolvedSpan.first, resolvedSpan.last)
                return
            }
        }
        cursorIndexChangeListener?.let { listener ->
            (listener as ConversationMessageSender).sendMessageAt(selEnd)
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            // Each time the view becomes visible it takes focus and asks for the soft keyboard
            // with flags 0.
            requestFocus()
            context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, DEFAULT_INDEX)}
        }
    }

    fun setCursorIndexChangeListener(onCursorChangeListener: ConversationActionHandler) {
        cursorIndexChangeListener = onCursorChangeListener
    }

    fun setReplaceResult(result: MentionTracker.ReplaceResult.Succeeded?) {
        if (result == null) return

        // The mention is recorded before the text is replaced, so watchers fired by the replace
        // already see it.
        mentionNames.add(result.mention)

        text?.let {
            // The whole text is swapped for updatedText, and then the cursor moves to cursorIndex.
            it.replace(DEFAULT_INDEX, it.length, result.updatedText)
        }

        setSelection(result.updatedCursorIndex)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
