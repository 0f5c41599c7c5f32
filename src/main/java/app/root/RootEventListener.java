/*
 * Callback interface that receives one UiEvent2 at a time through handleEvent.
 */
package app.root;

public interface RootEventListener {
    void handleEvent(UiEvent2 event);
}
