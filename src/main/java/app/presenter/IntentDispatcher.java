/*
 * Entry point for presenting an IntentAction, implemented by IntentPresenterMainThreadDispatcher.
 */
package app.presenter;

public interface IntentDispatcher {

    void present(IntentAction intentAction);
}
