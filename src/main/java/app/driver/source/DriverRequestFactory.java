/*
 * Builds the details request for a driver and a subdriver that may be null, adding the selected
 * context id, the full category list and the company's average-score flag. createRequest waits in
 * turn on the selected context, the categories and the session. Each call therefore costs three
 * sequential waits, and a failure in one skips the rest. No exception is caught, so all of them
 * reach the caller.
 */
package app.driver.source;

import app.contexts.ContextResponse;
import app.contexts.SelectedContextRepository;
import app.filter.CategoriesSource;
import app.filter.Category;

import kotlin.jvm.internal.Intrinsics;

import app.common.ContextId;

import driverdetails.DriverDetailsRequest;
import driverdetails.DriverDetailsRequestFactory;

import java.util.List;

import session.EngagementScore;
import session.Session;
import session.SessionSource;
import session.Settings;

import task.Deferred;
import task.TranslatedException;

public final class DriverRequestFactory implements DriverDetailsRequestFactory {
    public final SelectedContextRepository selectedContextRepository;
    public final CategoriesSource categoriesRepository;
    public final SessionSource sessionRepository;

    public DriverRequestFactory(
            SelectedContextRepository selectedContextRepository,
            CategoriesSource categoriesRepository,
            SessionSource sessionRepository
    ) {
        Intrinsics.checkNotNullParameter(selectedContextRepository, "selectedContextRepository");
        Intrinsics.checkNotNullParameter(categoriesRepository, "categoriesRepository");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        this.selectedContextRepository = selectedContextRepository;
        this.categoriesRepository = categoriesRepository;
        this.sessionRepository = sessionRepository;
    }

    @Override
    public DriverDetailsRequest createRequest(
            String categoryId,
            String legacyDriver,
            String legacySubdriver
    ) throws TranslatedException {
        // legacySubdriver is not checked, so a null value passes straight into the request.
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");


        ContextId contextId = ((ContextResponse) Deferred.DefaultImpls.awaitWithDefaults(
                selectedContextRepository.getSelectedContext(), null, 1, null)).contextDomain.contextId;
        // The whole list is passed on unfiltered; categoryId is not looked up in it here.
        List<Category> categories = (List<Category>) Deferred.DefaultImpls.awaitWithDefaults(categoriesRepository.get(), null, 1, null);
        Session userSession = (Session) Deferred.DefaultImpls.awaitWithDefaults(sessionRepository.getSession(), null, 1, null);
        Settings companySettings = userSession.company.settings;

        // Null company settings give false; only EngagementScore.Average gives true.
        boolean isAverage = companySettings != null
                && companySettings.engagementScore == EngagementScore.Average;

        DriverDetailsRequest request = new DriverDetailsRequest(
                contextId,
                categoryId,
                legacyDriver,
                legacySubdriver,
                isAverage,
                categories
        );

        return request;
    }
}
