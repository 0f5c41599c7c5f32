package app.comment2;

import app.filter.SelectedFilter;
import app.observer.ObserverRegistry;
import kotlin.Unit;
import task.Deferred;

/**
 * One comments tab's list: its pages, a reload, marking the context's comments as read, and the
 * subjects that tell the list to start again (the comments changed, the user's filter changed).
 */
public interface CommentsInteractorApi {
    ObserverRegistry<Unit> getRefreshSubject();

    ObserverRegistry<SelectedFilter> getUpdatesSubject();

    Deferred<InteractorGetPageResponse> loadFirstPage();

    Deferred<InteractorGetPageResponse> loadPage(InteractorPagedGetRequest request);

    Deferred<Unit> reload();

    Deferred<Unit> markAsRead();
}
