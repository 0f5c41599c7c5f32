/*
 * Declares the asynchronous operations a conversation screen needs: refreshing, posting a message,
 * loading a page by cursor, and an invalidation observable.
 */
package app.conversation5;

import kotlin.Unit;

import app.observer.ObserverRegistry;

import task.Deferred;

public interface ConversationRepository {
    Deferred<Unit> refreshPages();

    Deferred<Unit> postMessage(String message);

    Deferred<PageResponse> loadPage(String cursor);

    ObserverRegistry<Unit> getPageDataInvalidObservable();
}
