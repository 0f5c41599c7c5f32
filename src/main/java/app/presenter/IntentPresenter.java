/*
 * Receives each IntentAction once the main-thread dispatcher's task runs.
 */
package app.presenter;

public interface IntentPresenter {

    void present(IntentAction intentAction);
}
