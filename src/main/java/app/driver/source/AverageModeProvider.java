/*
 * Supplies the engagement drivers request for the currently selected context, flagged when the
 * company scores engagement by average. getSession waits first on the selected context and then on
 * the session, so a failure in the first wait means the session source is never asked.
 */
package app.driver.source;

import app.comment2.SessionProvider;
import app.contexts.ContextResponse;
import app.contexts.SelectedContextRepository;
import app.engagement.EngagementDriversRequest;

import kotlin.jvm.internal.Intrinsics;

import app.common.ContextId;

import session.EngagementScore;
import session.Session;
import session.SessionSource;
import session.Settings;

import task.Deferred;
import task.TranslatedException;

public final class AverageModeProvider implements SessionProvider {
    public final SelectedContextRepository selectedContext;
    public final SessionSource session;

    public AverageModeProvider(SelectedContextRepository selectedContext, SessionSource sessionRepository) {
        Intrinsics.checkNotNullParameter(selectedContext, "selectedContextRepository");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        this.selectedContext = selectedContext;
        this.session = sessionRepository;
    }

    @Override
    public EngagementDriversRequest getSession() throws TranslatedException {

        // Only the context id is kept from the selected context response.
        ContextId contextId = ((ContextResponse) Deferred.DefaultImpls.awaitWithDefaults(
                selectedContext.getSelectedContext(), null, 1, null)).contextDomain.contextId;
        // Nothing is caught, so any exception from either wait reaches the caller.
        Session currentSession = (Session) Deferred.DefaultImpls.awaitWithDefaults(session.getSession(), null, 1, null);
        Settings settings = currentSession.company.settings;

        // Null settings count as not average, and any score mode other than Average also gives
        // false.
        boolean isAvg = settings != null
                && settings.engagementScore == EngagementScore.Average;

        EngagementDriversRequest request = new EngagementDriversRequest(contextId, isAvg);

        return request;
    }
}
