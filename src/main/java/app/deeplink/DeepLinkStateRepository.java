package app.deeplink;

import task.Deferred;

/**
 * Where a survey push leads: the survey page for its response (what DeepLinkInteractor opens in
 * the survey player).
 */
public interface DeepLinkStateRepository {
    Deferred<String> loadSurvey(String responseId);
}
