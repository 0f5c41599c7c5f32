/*
 * Builds the request DriverInteractor uses to fetch one engagement driver, combining the given
 * category id with the selected context and the company's average-score setting. The two waits run
 * one after the other, context first and then session, and nothing is caught.
 */
package app.driver.source;

import app.contexts.ContextResponse;
import app.contexts.SelectedContextRepository;
import app.driver.EngagementDriverGetRequest;

import kotlin.jvm.internal.Intrinsics;

import app.common.ContextId;

import garririx.EngagementDriverFinder;

import session.EngagementScore;
import session.Session;
import session.SessionSource;
import session.Settings;

import task.Deferred;
import task.TranslatedException;

public final class DriverGetRequestFactory implements EngagementDriverFinder {
    public final SelectedContextRepository selectedContextRepository;
    public final SessionSource sessionRepository;

    public DriverGetRequestFactory(SelectedContextRepository selectedContextRepository, SessionSource sessionRepository) {
        super();
        Intrinsics.checkNotNullParameter(selectedContextRepository, "selectedContextRepository");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        this.selectedContextRepository = selectedContextRepository;
        this.sessionRepository = sessionRepository;
    }

    @Override
    public EngagementDriverGetRequest findEngagementDriver(String categoryId) throws TranslatedException {
        // categoryId must be non-null; the request constructor would reject a null one as well.
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");


        ContextId contextId = ((ContextResponse) Deferred.DefaultImpls.awaitWithDefaults(
                selectedContextRepository.getSelectedContext(), null, 1, null)).contextDomain.contextId;
        Session session = (Session) Deferred.DefaultImpls.awaitWithDefaults(sessionRepository.getSession(), null, 1, null);
        Settings settings = session.company.settings;

        // For example, null settings give false, engagementScore Average gives true, and any other
        // mode gives false.
        boolean isAverage = settings != null
                && settings.engagementScore == EngagementScore.Average;

        // Nothing is cached, so each call reads the selected context and the session again.
        EngagementDriverGetRequest request = new EngagementDriverGetRequest(
                contextId,
                categoryId,
                isAverage
        );


        return request;
    }
}
