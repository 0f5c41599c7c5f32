package app.conversation4;

/**
 * Told where the cursor of the mention input stands, so the mentionable managers can be looked up
 * for the text before it.
 */
public interface ConversationActionHandler {
    void sendMessageAt(int index);
}
