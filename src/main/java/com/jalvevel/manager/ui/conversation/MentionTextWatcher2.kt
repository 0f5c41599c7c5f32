package com.jalvevel.manager.ui.conversation

import android.text.Editable
import android.text.TextWatcher

class MentionTextWatcher2(private val editText: MentionEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val mentionState = editText.mentionTracker

        if (s == null) return
        if (mentionState.filterText == s) return

        mentionState.filterText = s.toString()

        // Only edits that remove more characters than they insert count.
        if ((count - after) > 0) {
            // For example, start 5 with count 1 gives cursor 6, the end of the removed range.
            val cursor = start + count

            mentionState.mentionIds.forEach { mention ->
                val textEnd = s.subSequence(0, cursor)

                if (!textEnd.endsWith(mention)) return@forEach
                // Removing the whole mention length or more isn't treated as a partial mention
                // delete.
                if (count >= mention.length) return@forEach

                // Deleting inside a mention - keep the text with the whole mention removed
                mentionState.pendingMention = s.toString()
                    .removeRange(cursor - mention.length, cursor)
                // For example, mention "@Ann" (4) at cursor 10 drops characters 6 to 10, leaving
                // the cursor at 6.
                mentionState.pendingCursor = cursor - mention.length
                return
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {}
}
