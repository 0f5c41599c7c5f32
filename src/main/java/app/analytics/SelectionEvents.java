package app.analytics;

import tracking.TrackingEvent;

/**
 * Selection events sent from the message editor.
 */
public final class SelectionEvents {
    private SelectionEvents() {
    }

    /** A message was posted in a conversation, as a note or as a reply. */
    public static final class ConversationSelection extends TrackingEvent.Event {
        public ConversationSelection(boolean note) {
            super("conversation", "selected_post_message", params("note", note));
        }
    }
}
