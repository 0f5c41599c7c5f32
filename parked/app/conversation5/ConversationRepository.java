package app.conversation5;

import he.t_2;

import app.observer.ObserverRegistry;

import task.Deferred;

public interface ConversationRepository {
    Deferred<t_2> refreshPages();

    Deferred<t_2> postMessage(String message);

    Deferred<PageResponse> loadPage(String cursor);

    /**
     * Observers get a post here whenever loaded pages should be fetched again.
     */
    ObserverRegistry<t_2> getPageDataInvalidObservable();
}
