package app.comment2;

import app.filter.SelectedFilter;
import app.observer.ObserverRegistry;
import kotlin.Unit;
import task.Deferred;

/**
 * The comments screen's tabs: which tabs there are, the unread counts for their badges, the tab to
 * open, and the priority drivers for the header; and what should make the screen build them again
 * (the context changed, the drivers changed, the user's filter changed).
 */
public interface CommentsTabsConfigApi {
    Deferred<InteractorResponse> build();

    ObserverRegistry<Unit> getTabsSubject();

    ObserverRegistry<Unit> getMetadataSubject();

    ObserverRegistry<SelectedFilter> getBadgeSubject();
}
