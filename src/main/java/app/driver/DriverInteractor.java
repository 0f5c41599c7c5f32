/*
 * Gathers the data for one engagement driver: its category, whether the user may read driver
 * scores, and the driver itself. get() hands a FetchDriver task to the worker launcher and returns
 * the task's deferred result. The task awaits the category list and looks up categoryScoreId, and
 * fails with DriverNotFoundException when nothing matches. It then awaits the DriverScoreRead
 * rights check and asks requestFactory for a request built from categoryScoreId. Finally it awaits
 * the repository's driver and maps it into an InteractorGetResponse. driverChanged is only passed
 * through for observers.
 */
package app.driver;

import kotlin.coroutines.Continuation;
import app.engagement.EngagementDriverDomain;
import app.engagement.EngagementMapperKt;
import app.filter.CategoriesSource;
import app.filter.Category;
import app.filter.CategoryLookupKt;
import app.observer.ObserverRegistry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import garririx.EngagementDriverFinder;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.ResultKt;

import kotlin.Unit;

import rights.AccessRights;
import rights.Feature;

import task.Deferred;
import task.Launcher;

public final class DriverInteractor implements DriverInteractorApi {
    public final Launcher worker;
    public final AccessRights accessRights;
    public final CategoriesSource categoriesRepository;
    public final DriverRepository driverRepository;
    public final EngagementDriverFinder requestFactory;
    public final String categoryScoreId;
    public final ObserverRegistry<Unit> driverChanged;

    public DriverInteractor(
            Launcher worker,
            AccessRights accessRights,
            CategoriesSource categoriesRepository,
            DriverRepository driverRepository,
            EngagementDriverFinder requestFactory,
            String categoryScoreId,
            ObserverRegistry<Unit> driverChanged,
            int value
    ) {
        // Bit 0x40 of value replaces driverChanged with the repository's own registry; for
        // example, value 0x40 (64) ignores the argument, while value 0 keeps it. This runs before
        // the null checks, so a null argument passes when the bit is set.
        if ((value & 0x40) != 0) {
            driverChanged = driverRepository.getDriverChanged();
        }

        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(accessRights, "accessRightsEntity");
        Intrinsics.checkNotNullParameter(categoriesRepository, "categoriesRepository");
        Intrinsics.checkNotNullParameter(driverRepository, "engagementDriverRepository");
        Intrinsics.checkNotNullParameter(driverChanged, "driverChangedObservable");
        this.worker = worker;
        this.accessRights = accessRights;
        this.categoriesRepository = categoriesRepository;
        this.driverRepository = driverRepository;
        this.requestFactory = requestFactory;
        this.categoryScoreId = categoryScoreId;
        this.driverChanged = driverChanged;
    }

    @Override
    public ObserverRegistry<Unit> getDriverChanged() {
        return driverChanged;
    }

    @Override
    public Deferred<InteractorGetResponse> get() {
        // Each call starts a new fetch; nothing is cached between calls.
        return worker.create(new FetchDriver(null));
    }


    @DebugMetadata(
            c = "com.jalvevel.manager.domain.driver.DriverInteractor$get$1",
            f = "DriverInteractor.kt",
            l = {},
            m = "invokeSuspend"
    )
    private final class FetchDriver extends SuspendLambda implements Function1<Object, Object> {
        public FetchDriver(Continuation<? super FetchDriver> $completion) {
            super(1, (Continuation) $completion);
        }

        @Override
        public final Object invokeSuspend(Object $output) {
            InteractorGetResponse result;

            DriverInteractor driverInteractor;

            try {
                ResultKt.throwOnFailure($output);

                // Category matching categoryScoreId
                List<Category> allCategories = (List<Category>) Deferred.DefaultImpls.awaitWithDefaults(categoriesRepository.get(), null, 1, null);
                // Looking up the category first means a missing category fails the task before the
                // rights check or any driver request is made.
                final Category category = CategoryLookupKt.findById(allCategories, categoryScoreId);

                if (category == null) {
                    throw new DriverNotFoundException();
                }

                // The awaited value is unboxed, so the rights check must yield a non-null Boolean.
                boolean improveTabEnabled = (Boolean) Deferred.DefaultImpls.awaitWithDefaults(accessRights.hasContextRights(Feature.ScoreFeature.DriverScoreRead.INSTANCE), null, 1, null);

                //engagementDriver
                driverInteractor = DriverInteractor.this;
                // Building the request is delegated; DriverGetRequestFactory, for instance, adds
                // the selected context and the company's average-score setting.
                EngagementDriverGetRequest request = driverInteractor.requestFactory.findEngagementDriver(driverInteractor.categoryScoreId);

                EngagementDriverDomain engagementDriver = (EngagementDriverDomain) Deferred.DefaultImpls.awaitWithDefaults(driverInteractor.driverRepository.getEngagementDriver(request), null, 1, null);

                // The domain driver is mapped to the EngagementDriver form before being wrapped.
                result = new InteractorGetResponse(category, improveTabEnabled, EngagementMapperKt.toEngagementDriver(engagementDriver));
            } catch (Throwable ex) {
                // Every failure, including DriverNotFoundException, is rethrown unchanged.
                throw sneakyThrow(ex);
            }

            return result;
        }

        @Override
        public final Object invoke(Object value) {
            // Unlike the device tasks, invoke returns the fetched InteractorGetResponse rather
            // than Unit.
            return new FetchDriver((Continuation) value).invokeSuspend(Unit.INSTANCE);
        }

        // Rethrows checked exceptions without declaring them
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
