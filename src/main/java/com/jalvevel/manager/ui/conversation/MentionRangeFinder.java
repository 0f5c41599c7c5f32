/*
 * Keeps the character ranges of mentions in the text and snaps selection ends out of any mention
 * they fall inside.
 */
package com.jalvevel.manager.ui.conversation;

import java.util.ArrayList;
import java.util.List;

public final class MentionRangeFinder {
    public ArrayList<String> mentions = new ArrayList<>();
    public String query;
    public List<kotlin.ranges.IntRange> ranges = kotlin.collections.EmptyList.INSTANCE;

    // Moves each end that falls inside a mention to the nearer edge of that mention
    public final kotlin.ranges.IntRange resolveSpanRange(int start, int end){
        kotlin.ranges.IntRange a = findRangeAt(start);
        kotlin.ranges.IntRange b = findRangeAt(end);
        // For a mention 5..9 and start 8, the gaps are 9-8=1 to the end and 8-5=3 to the start, so
        // start moves to 10, one past the last index. Start 6 moves to 5 instead, and a tie goes
        // to the end. The result is null when neither end is inside a mention.
        return (a == null && b == null) ? null : new kotlin.ranges.IntRange(a != null ? (a.getLast() - start
                <= start - a.getFirst() ? a.getLast() + 1 : a.getFirst()) : start, b != null ? (b.getLast() - end
                <= end - b.getFirst() ? b.getLast() + 1 : b.getFirst()) : end);
    }

    /**
     * Returns the first range in list order that contains index, or null if none does.
     */
    public final kotlin.ranges.IntRange findRangeAt(int index){
        for(kotlin.ranges.IntRange el : ranges){
            if(el.contains(index)){
                return el;
            }
        }
        return null;
    }
}
