/*
 * Contract for turning mention text into MentionTracker replace and update results.
 */
package app.conversation2;

import java.util.List;

public interface ConversationDataSource {
    MentionTracker.ReplaceResult getEmployee(String text);

    MentionTracker.UpdateResult searchEmployees(String text, int index, List<String> items);
}
