/*
 * Builds the configuration for a category's comment tabs by running one sequential job on the
 * worker. The job finds the category, folds it into the stored filter selection, picks the tab
 * filters the user's rights allow, fetches the engagement driver and checks the priority-admin
 * right. It awaits each Deferred in turn, so later steps run only after the filter has been
 * applied. Any failure, an unknown category included, ends the job with the thrown exception. The
 * two observables are fixed at construction, taken from the arguments or from the repositories as
 * the mask bits choose, and the getters return them unchanged.
 */
package app.comments.driver;

import app.comment2.CommentsFilterType;
import app.comment2.FilterConfiguration;
import app.driver.DriverRepository;
import app.engagement.EngagementDriver;
import app.engagement.EngagementDriverDomain;
import app.engagement.EngagementMapperKt;
import app.filter.CategoriesSource;
import app.filter.Category;
import app.filter.CategoryLookupKt;
import app.filter.FilterPresenter2;
import app.filter.SelectedFilter;
import app.filter.SelectedFilterRequest;
import app.filter.SelectedFilterResponse;
import app.observer.ObserverRegistry;

import garririx.EngagementDriverFinder;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rights.AccessRights;
import rights.Feature;

import task.Deferred;
import task.Launcher;

public final class DriverCommentsTabsConfigInteractor implements DriverCommentsTabsConfig {
    /**
     * Answers the two rights checks that shape the response.
     */
    public final AccessRights accessRightsEntity;
    public final CategoriesSource categoriesRepository;
    public final ObserverRegistry<Unit> driverChangedObservable;
    /**
     * Turns the category id into the argument for the engagement driver lookup.
     */
    public final EngagementDriverFinder filterSource;
    public final ObserverRegistry<SelectedFilter> filterSelectionChangedObservable;
    public final DriverRepository engagementDriverRepository;
    public final FilterPresenter2 selectedFilterRepository;
    /**
     * Runs each build job; build hands it a fresh job instance.
     */
    public final Launcher worker;

    /**
     * defaultMask only picks observable sources, and bits other than 0x40 and 0x80 are ignored.
     * Example: mask 0xC0 ignores both passed observables, so nulls may be passed for them, while
     * mask 0 keeps both.
     */
    public DriverCommentsTabsConfigInteractor(Launcher worker, AccessRights accessRightsEntity, CategoriesSource categoriesSource, FilterPresenter2 selectedFilterRepository, DriverRepository engagementDriverRepository, EngagementDriverFinder filterSource, ObserverRegistry <Unit> driverChangedObservable, ObserverRegistry <SelectedFilter> filterSelectionChangedObservable, int defaultMask) {
        // Bits 0x40 and 0x80 take the observables from the repositories; otherwise the passed observables are used.
        ObserverRegistry<SelectedFilter> filterSelectionChanged = filterSelectionChangedObservable;
        ObserverRegistry<Unit> driverChanged;
        // A passed observable that is null, when its bit is not set, makes the null checks below
        // throw.
        if ((defaultMask & 0x40) != 0) {
            driverChanged = engagementDriverRepository.getDriverChanged();
        } else {
            driverChanged = driverChangedObservable;
        }
        if ((defaultMask & 0x80) != 0) {
            filterSelectionChanged = selectedFilterRepository.getFilterSelectionChangedObservable();
        }
        // The null checks run after the mask choice, so they test the observables that are
        // actually stored.
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
        Intrinsics.checkNotNullParameter(categoriesSource, "categoriesRepository");
        Intrinsics.checkNotNullParameter(selectedFilterRepository, "selectedFilterRepository");
        Intrinsics.checkNotNullParameter(engagementDriverRepository, "engagementDriverRepository");
        Intrinsics.checkNotNullParameter(driverChanged, "driverChangedObservable");
        Intrinsics.checkNotNullParameter(filterSelectionChanged, "filterSelectionChangedObservable");
        this.worker = worker;
        this.accessRightsEntity = accessRightsEntity;
        this.categoriesRepository = categoriesSource;
        this.selectedFilterRepository = selectedFilterRepository;
        this.engagementDriverRepository = engagementDriverRepository;
        this.filterSource = filterSource;
        this.driverChangedObservable = driverChanged;
        this.filterSelectionChangedObservable = filterSelectionChanged;

    }

    @Override
    public Deferred < InteractorBuildResponse > build(final BuildRequest buildRequest) {
        // The job body: invokeSuspend holds the steps, and invoke starts a new instance bound to
        // the given continuation.
        final class BuildContinuation extends SuspendLambda implements Function1<Object, Object> {
            public BuildContinuation(Continuation<?> continuation) {
                super(1, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    // Rethrows if the resumed result is a failure, before any step runs.
                    ResultKt.throwOnFailure(result);
                    // Fetches the whole category list and searches it for the requested id; an id
                    // not in the list yields null.
                    Category category = CategoryLookupKt.findById((List) Deferred.DefaultImpls.awaitWithDefaults(DriverCommentsTabsConfigInteractor.this.categoriesRepository.get(), null, 1, null), buildRequest.categoryId);
                    if (category == null) {
                        // Thrown before the filter repository is touched, so an unknown id changes
                        // no stored selection.
                        throw new CategoryNotFoundException();
                    }
                    // The lists show the selected context's comments under this screen's own filter
                    // selection, which carries the category; it is set once, so re-applying it
                    // does not loop through the selection change.
                    FilterPresenter2 filters = DriverCommentsTabsConfigInteractor.this.selectedFilterRepository;
                    // Reads the current selection so that the new one keeps its other fields.
                    SelectedFilter selected = ((SelectedFilterResponse) Deferred.DefaultImpls.awaitWithDefaults(filters.loadSelectedFilter(), null, 1, null)).selectedFilter;
                    // The category is passed in the driver slot if it is a DriverCategory or in
                    // the sub-driver slot if it is a SubDriverCategory, with null in the other
                    // slot; any other subclass passes null for both.
                    SelectedFilter withCategory = SelectedFilter.copy$default(selected, null, null, null, null,
                            category instanceof Category.DriverCategory ? (Category.DriverCategory) category : null,
                            category instanceof Category.SubDriverCategory ? (Category.SubDriverCategory) category : null, 15);
                    // Example: if the stored selection already holds this same DriverCategory and
                    // no sub-driver, the copy equals it and applyFilter is not called.
                    if (!withCategory.equals(selected)) {
                        // Awaited, so the rights and engagement driver lookups run only after the
                        // selection is stored.
                        Deferred.DefaultImpls.awaitWithDefaults(filters.applyFilter(new SelectedFilterRequest(withCategory)), null, 1, null);
                    }
                    // The right to read sensitive comments decides whether a second tab is
                    // offered.
                    boolean sensitiveAllowed = (Boolean) Deferred.DefaultImpls.awaitWithDefaults(DriverCommentsTabsConfigInteractor.this.accessRightsEntity.hasContextRights(Feature.CommentReadFeature.CommentSensitiveRead.INSTANCE), null, 1, null);
                    ArrayList<FilterConfiguration> filterConfigurations = new ArrayList<>();
                    // ALL always comes first, so the list holds one entry, or two entries with
                    // SENSITIVE second when the right is held.
                    filterConfigurations.add(CommentsFilterType.ALL.filterConfiguration);
                    if (sensitiveAllowed) {
                        filterConfigurations.add(CommentsFilterType.SENSITIVE.filterConfiguration);
                    }
                    DriverCommentsTabsConfigInteractor interactor = DriverCommentsTabsConfigInteractor.this;
                    BuildRequest request = buildRequest;
                    // Maps the category id to a driver lookup through filterSource, awaits the
                    // repository fetch, and converts the domain result to the type the response
                    // carries.
                    EngagementDriver engagementDriver = EngagementMapperKt.toEngagementDriver((EngagementDriverDomain) Deferred.DefaultImpls.awaitWithDefaults(interactor.engagementDriverRepository.getEngagementDriver(interactor.filterSource.findEngagementDriver(request.categoryId)), null, 1, null));
                    // The priority-admin right becomes the response's isManagePrioritiesAllowed
                    // flag.
                    boolean manageAllowed = (Boolean) Deferred.DefaultImpls.awaitWithDefaults(DriverCommentsTabsConfigInteractor.this.accessRightsEntity.hasContextRights(Feature.PriorityFeature.PriorityAdminFeature.INSTANCE), null, 1, null);
                    return new InteractorBuildResponse(category, filterConfigurations, engagementDriver, manageAllowed);
                } catch (Throwable thrown) {
                    // Every failure, CategoryNotFoundException included, leaves invokeSuspend as
                    // the original throwable rather than wrapped.
                    throw rethrow(thrown);
                }
            }

            @Override
            public Object invoke(Object obj) {
                Continuation continuation = (Continuation) obj;
                // Starts a fresh instance with Unit as the resumed value, so throwOnFailure passes
                // and the steps run from the top.
                return new BuildContinuation(continuation).invokeSuspend(Unit.INSTANCE);
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // The job is created without a continuation and handed to the worker, whose Deferred is
        // returned.
        return this.worker.create(new BuildContinuation(null));
    }

    @Override
    public ObserverRegistry<SelectedFilter> getFilterSelectionChangedObservable() {
        return this.filterSelectionChangedObservable;
    }

    @Override
    public ObserverRegistry<Unit> getDriverChangedObservable() {
        return this.driverChangedObservable;
    }

}
