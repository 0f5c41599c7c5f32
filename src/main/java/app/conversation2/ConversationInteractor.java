/*
 * Declares the conversation operations callers use: loading the first and later pages, refreshing,
 * posting a message, finding and choosing employees to mention, and reading permissions and the
 * page-data observable. Every operation except refreshPages returns a Deferred.
 */
package app.conversation2;

import app.common.ContextId;
import app.common.Page;
import app.observer.ObserverRegistry;

import kotlin.Unit;

import task.Deferred;

import java.util.List;

public interface ConversationInteractor {
    Deferred<InteractorGetFirstPageResponse> loadFirstPage(ContextId contextId);

    void refreshPages();

    Deferred<Unit> postMessage(String message, MessageKind messageKind, ContextId contextId);

    Deferred<InteractorGetPageResponse> loadPage(Page page);

    Deferred<List<Employee>> getMentionable(String inputText, int positionOfCurrentMention, ContextId contextId);

    Deferred<MentionTracker.ReplaceResult> selectMentionable(ContextId employeeId, String employeeName);

    Deferred<ObserverRegistry<Unit>> getIsPageDataInvalidObservable();

    Deferred<ReplyUseCases> getAllowedUseCases();
}
