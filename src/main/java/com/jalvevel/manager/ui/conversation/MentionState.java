/*
 * Plain holder for mention ids, filter text, and a pending replacement text with its cursor.
 */
package com.jalvevel.manager.ui.conversation;

import java.util.ArrayList;

public final class MentionState {
    public ArrayList<String> mentionIds = new ArrayList<>();
    public String filterText = "";
    public String pendingMention;
    public Integer pendingCursor;
}
