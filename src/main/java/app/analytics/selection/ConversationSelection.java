/*
 * Defines the conversation-screen selection events, which all report the fixed group
 * "conversation" with a key chosen by each subclass. SelectNote and SelectReply are shared
 * instances with no parameters.
 */
package app.analytics.selection;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import tracking.TrackingEvent;

public abstract class ConversationSelection implements TrackingEvent {

  /**
   * Fixed for every subclass, unlike CommentSelection, whose group is a settable label.
   */
  public final String group = "conversation";
  public final String key;

  public ConversationSelection(String key, DefaultConstructorMarker marker) {
    this.key = key;
  }

  @Override
  public String getGroup() {
    return group;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public Map<String, Object> getParams() {
    return null;
  }

  public static final class SelectNote extends ConversationSelection {
    public static final SelectNote INSTANCE = new SelectNote();
    public SelectNote() {
      super("selected_note", null);
    }
  }

  public static final class SelectReply extends ConversationSelection {
    public static final SelectReply INSTANCE = new SelectReply();
    public SelectReply() {
      super("selected_reply", null);
    }
  }

  public static final class SelectPostMessage extends ConversationSelection {
    /**
     * Used only by equals, hashCode and toString. getParams is not overridden, so the event
     * reports null params whatever the flag.
     */
    public final boolean enabled;
    public SelectPostMessage(boolean enabled) {
      super("selected_post_message", null);
      this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof SelectPostMessage)) {
        return false;
      }
      SelectPostMessage other = (SelectPostMessage) o;
      return enabled == other.enabled;
    }

    @Override
    public int hashCode() {
      // Maps true to 1 and false to 0, so equal flags give equal hashes.
      return enabled ? 1 : 0;
    }

    @Override
    public String toString() {
      return "PostMessage(note=" + enabled + ")";
    }
  }

}
