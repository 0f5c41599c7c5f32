/*
 * Tracks a mention being typed and swaps it for a chosen employee name. searchEmployees rescans
 * only when the text or cursor differs from the cached lastText and cursor, and detectMention
 * stores the mention start and query. getEmployee splices a name into lastText at that start, so
 * it succeeds only after a search returned Found.
 */
package app.conversation2

import app.conversation2.StringSearchKt.findOccurrences

class MentionTracker(private val mentionSymbol: String = "@") :
        ConversationDataSource {
    /**
     * Index just past the active mention symbol, or -1 when no mention is open.
     */
    private var mentionStart = -1
    private var lastText = ""
    private var cursor: Int? = null
    private var query = ""

    sealed class UpdateResult {
        data class Found(val value: String) : UpdateResult()

        object NotFound : UpdateResult()
    }

    sealed class ReplaceResult {
        object Failed : ReplaceResult()

        data class Succeeded(val updatedText: String, val updatedCursorIndex: Int, val mention: String) : ReplaceResult()
    }

    override fun searchEmployees(updatedText: String, updatedCursorIndex: Int,
            employees: List<String>): UpdateResult {

        val nonNullCursorIndex = if (updatedCursorIndex == -1) updatedText.length else updatedCursorIndex


        val textChange = updatedText != lastText
        val hasCursorChanged = cursor == null || cursor != nonNullCursorIndex
        // When neither text nor cursor moved, the cached result is returned without rescanning.
        val mentionChange = !textChange && !hasCursorChanged

        if (textChange) {
            // An edit that keeps the length, such as replacing one character, clears all cached
            // state before the rescan.
            if (updatedText.length == lastText.length) {
                lastText = ""
                cursor = null
                mentionStart = -1
                query = ""
            }
        }


        return when {
            mentionChange -> {
                when (mentionStart) {
                    -1 -> UpdateResult.NotFound
                    else -> UpdateResult.Found(query)
                }
            }
            textChange -> {
                val detectedMention = detectMention(updatedText, nonNullCursorIndex, employees)

                detectedMention
            }
            else -> detectMention(lastText, nonNullCursorIndex, employees)
        }
    }

    // A mention symbol at or before an employee name that is already in the text does not start a new mention.
    private fun detectMention(text: String, cursorIndex: Int, employees: List<String>): UpdateResult {
        val flatMap = employees.flatMap { findOccurrences(text, it) }


        val nearestToItem = flatMap.filter { it.first <= cursorIndex }.maxByOrNull { it.first }


        // The search runs backwards from the character before the cursor. For "hi @jo" with the
        // cursor at 6, the symbol is at 3, so mentionStart becomes 4.
        mentionStart = text.lastIndexOf(mentionSymbol, cursorIndex - 1, false)
        if (mentionStart != -1) {
            mentionStart += mentionSymbol.length
        }

        // The symbol's index is recovered by subtracting its length. The mention is dropped if the
        // nearest name occurrence at or before the cursor sits at or after that symbol.
        if (nearestToItem != null && mentionStart - mentionSymbol.length <= nearestToItem.first) {
            mentionStart = -1
        }

        return when (mentionStart) {
            -1 -> {
                lastText = text
                cursor = cursorIndex
                UpdateResult.NotFound
            }
            else -> {
                // In the example above the query is "jo". The end is clamped so a cursor past the
                // text cannot overrun.
                query = text.substring(mentionStart, cursorIndex.coerceAtMost(text.length))
                lastText = text
                cursor = cursorIndex
                UpdateResult.Found(query)
            }
        }
    }

    override fun getEmployee(fullName: String): ReplaceResult {

        if (mentionStart == -1) return ReplaceResult.Failed

        // Only the query after the symbol is replaced: "hi @jo there" with "John" becomes "hi
        // @John there", cursor 8.
        val qLength = query.length
        val mStart = mentionStart
        val mEnd = mStart + qLength


        val updatedText = lastText.substring(0, mStart) + fullName + lastText.substring(mEnd)
        val updatedCursorIndex = mStart + fullName.length

        lastText = updatedText
        cursor = updatedCursorIndex
        // Cleared so a second call without a new search returns Failed.
        mentionStart = -1

        return ReplaceResult.Succeeded(updatedText, updatedCursorIndex, "$mentionSymbol$fullName")
    }
}
