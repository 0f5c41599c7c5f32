package com.jalvevel.manager.ui.conversation;

import java.util.ArrayList;
import java.util.List;

public final class MentionRangeFinder {
    public ArrayList<String> mentions = new ArrayList<>();
    public String query;
    public List<ze.h_2> ranges = ie.s_2.q;

    // Moves each end that falls inside a mention to the nearer edge of that mention
    public final ze.h_2 resolveSpanRange(int start, int end){
        ze.h_2 a = findRangeAt(start);
        ze.h_2 b = findRangeAt(end);
        // Null only when neither end lies inside a mention. An end outside every mention is
        // returned unchanged.
        return (a == null && b == null) ? null : new ze.h_2(a != null ? (a.r - start
                <= start - a.q ? a.r + 1 : a.q) : start, b != null ? (b.r - end
                <= end - b.q ? b.r + 1 : b.q) : end);
    }

    /**
     * The first matching range wins. Returns null when none matches.
     */
    public final ze.h_2 findRangeAt(int index){
        for(ze.h_2 el : ranges){
            if(el.k(index)){
                return el;
            }
        }
        return null;
    }
}
