package app.deeplink;

import app.network.BaseURLProvider;
import task.Deferred;

/**
 * A survey push's response opens at /answer/{responseId} on the selected environment's survey
 * host, the page an /answer link opens.
 */
public final class SurveyLinkRepository implements DeepLinkStateRepository {
    private final BaseURLProvider baseUrls;

    public SurveyLinkRepository(BaseURLProvider baseUrls) {
        this.baseUrls = baseUrls;
    }

    @Override
    public Deferred<String> loadSurvey(String responseId) {
        return baseUrls.buildSurveyUrl(responseId);
    }
}
