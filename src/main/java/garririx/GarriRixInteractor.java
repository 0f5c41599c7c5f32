/*
 * Builds the insights for one driver id: its category, engagement driver, the current employee, up
 * to three comments and a priority-admin flag. get and refreshPages each hand a coroutine to the
 * worker's create, and both coroutines end in the static fetchInsights; refreshPages first resets
 * the driver repository's state. fetchInsights awaits the selected context, the session and the
 * category list in that order, and awaits the comment and rights results only once the category is
 * found. All collaborators are fixed at construction and shared by every call, and driverChanged
 * hands back the observable the constructor chose.
 */
package garririx;

import app.comment2.CommentDomain;
import app.comment2.CommentGetResponse;
import app.comment2.CommentSortOrder;
import app.comment2.CommentsFilterType;
import app.comment2.CommentsInteractor2;
import app.comment2.CommentsRequest;
import app.contexts.ContextDomain;
import app.contexts.ContextResponse;
import app.contexts.SelectedContextRepository;
import app.common.ContextId;
import app.driver.DriverRepository;
import app.engagement.EngagementDriverDomain;
import app.engagement.EngagementMapperKt;
import app.filter.CategoriesSource;
import app.filter.Category;
import app.filter.CategoryLookupKt;
import app.filter.SelectedFilter;
import app.observer.ObserverRegistry;
import domain.comment.CommentCopyKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import rights.AccessRights;
import rights.Feature;
import session.Session;
import session.SessionSource;
import task.Deferred;
import task.Launcher;

public final class GarriRixInteractor implements GarriRixInput {
    public final AccessRights accessRightsEntity;
    public final CategoriesSource categoriesRepository;
    public final CommentsInteractor2 commentsRepository;
    /**
     * The constructor does not check this for null; fetchInsights uses it both to find the
     * category and to build the engagement driver request.
     */
    public final String driverId;
    /**
     * Returned as is by driverChanged; the constructor takes it from the repository or from the
     * argument, depending on defaultsMask.
     */
    public final ObserverRegistry<Unit> driverChangedObservable;
    public final DriverRepository engagementDriverRepository;
    /**
     * Consulted only after the category is found, to build the request passed to the engagement
     * driver repository.
     */
    public final EngagementDriverFinder engagementDriverFinder;
    /**
     * Runs the coroutines built by get and refreshPages.
     */
    public final Launcher worker;
    public final SelectedContextRepository selectedContextRepository;
    public final SessionSource sessionRepository;

    /**
     * With bit 0x200 of defaultsMask set, the observable comes from the driver repository.
     * Otherwise the passed observable is used, and the not-null check below throws if it is null.
     */
    public GarriRixInteractor(Launcher launcher, SelectedContextRepository selectedContextRepository, SessionSource sessionSource, AccessRights accessRights, CategoriesSource categoriesSource, EngagementDriverFinder engagementDriverFinder, DriverRepository driverRepository, CommentsInteractor2 commentsInteractor2, String str, ObserverRegistry<Unit> observerRegistry, int defaultsMask) {
        // Example: defaultsMask 0x201 gives 0x201 & 0x200 = 0x200, so the repository's observable
        // is used and the observerRegistry argument is ignored; 0x1ff gives 0, so the argument is
        // kept.
        ObserverRegistry<Unit> driverChanged;
        // Bit 0x200 takes the observable from the repository; otherwise the passed one is used
        if ((defaultsMask & 0x200) != 0) {
            driverChanged = driverRepository.getDriverChanged();
        } else {
            driverChanged = observerRegistry;
        }
        // The null checks run after the observable is chosen, so a null observerRegistry is
        // accepted when bit 0x200 is set, because the repository's value is checked instead.
        Intrinsics.checkNotNullParameter(launcher, "worker");
        Intrinsics.checkNotNullParameter(selectedContextRepository, "selectedContextRepository");
        Intrinsics.checkNotNullParameter(sessionSource, "sessionRepository");
        Intrinsics.checkNotNullParameter(accessRights, "accessRightsEntity");
        Intrinsics.checkNotNullParameter(categoriesSource, "categoriesRepository");
        Intrinsics.checkNotNullParameter(driverRepository, "engagementDriverRepository");
        Intrinsics.checkNotNullParameter(commentsInteractor2, "commentsRepository");
        Intrinsics.checkNotNullParameter(driverChanged, "driverChangedObservable");
        this.worker = launcher;
        this.selectedContextRepository = selectedContextRepository;
        this.sessionRepository = sessionSource;
        this.accessRightsEntity = accessRights;
        this.categoriesRepository = categoriesSource;
        this.engagementDriverFinder = engagementDriverFinder;
        this.engagementDriverRepository = driverRepository;
        this.commentsRepository = commentsInteractor2;
        this.driverId = str;
        this.driverChangedObservable = driverChanged;
    }

    /**
     * Static so both coroutines can call it with their captured interactor; each source is asked
     * only after the previous result has been awaited, so the steps happen in a fixed order.
     */
    public static final InteractorGetResponse fetchInsights(GarriRixInteractor interactor) {
        try {
            // The whole ContextDomain is kept because both its id and its rights are needed when
            // each comment is rebuilt.
            ContextDomain context = ((ContextResponse) Deferred.DefaultImpls.awaitWithDefaults(interactor.selectedContextRepository.getSelectedContext(), null, 1, null)).contextDomain;
            ContextId contextId = context.contextId;
            Session session = (Session) Deferred.DefaultImpls.awaitWithDefaults(interactor.sessionRepository.getSession(), null, 1, null);
            // The full category list is kept for the lookup below and is passed again to every
            // rebuilt comment.
            List list = (List) Deferred.DefaultImpls.awaitWithDefaults(interactor.categoriesRepository.get(), null, 1, null);
            // A null result skips everything below and ends in DriverNotFoundException.
            Category findById = CategoryLookupKt.findById(list, interactor.driverId);
            if (findById != null) {
                // Default used when the employee lacks the right to read all comments; the
                // response then carries no comments.
                Iterable iterable = EmptyList.INSTANCE;
                // Comments are fetched only with the CommentReadAll right.
                if (((Boolean) Deferred.DefaultImpls.awaitWithDefaults(interactor.accessRightsEntity.hasContextRights(Feature.ScoreFeature.CommentReadAll.INSTANCE), null, 1, null)).booleanValue()) {
                    CommentsInteractor2 commentsInteractor2 = interactor.commentsRepository;
                    // The found category fills the driver slot if it is a DriverCategory and the
                    // sub-driver slot if it is a SubDriverCategory, and the other slot stays null;
                    // all comments for the selected context are requested, ordered by createdAt.
                    CommentsRequest commentsRequest = new CommentsRequest(contextId, new SelectedFilter(null, null, null, null, findById instanceof Category.DriverCategory ? (Category.DriverCategory) findById : null, findById instanceof Category.SubDriverCategory ? (Category.SubDriverCategory) findById : null, 15), CommentsFilterType.ALL.filterConfiguration, CommentSortOrder.createdAt);
                    List<CommentDomain> list2 = ((CommentGetResponse) Deferred.DefaultImpls.awaitWithDefaults(commentsInteractor2.fetchComments(commentsRequest), null, 1, null)).comments;
                    Iterable iterable2 = list2;
                    // The comments list is a Collection, so the capacity is its size; 10 would
                    // apply only to other iterables.
                    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    for (CommentDomain buildComment : list2) {
                        // Each comment is rebuilt with the context's id value, its rights and the
                        // category list, in the order the comments were returned.
                        arrayList.add(CommentCopyKt.buildComment(buildComment, context.contextId.value, context.rights, list));
                    }
                    iterable = (List) arrayList;
                }
                // The engagement driver is loaded only now, after the comments, and the finder may
                // throw. take keeps at most three comments: five give the first three, two give
                // both, none gives an empty list. The last argument awaits the
                // PriorityAdminFeature right.
                return new InteractorGetResponse(findById, EngagementMapperKt.toEngagementDriver((EngagementDriverDomain) Deferred.DefaultImpls.awaitWithDefaults(interactor.engagementDriverRepository.getEngagementDriver(interactor.engagementDriverFinder.findEngagementDriver(interactor.driverId)), null, 1, null)), session.employee, CollectionsKt.take(iterable, 3), ((Boolean) Deferred.DefaultImpls.awaitWithDefaults(interactor.accessRightsEntity.hasContextRights(Feature.PriorityFeature.PriorityAdminFeature.INSTANCE), null, 1, null)).booleanValue());
            }
            // Reached only when no category matched driverId.
            throw new DriverNotFoundException();
        } catch (Throwable undeclared) {
            // Whatever was thrown above, including DriverNotFoundException or an error from the
            // finder, propagates as the same object.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public Deferred<InteractorGetResponse> refreshPages() {
        // Same as get, except that the coroutine resets the driver repository's state before
        // fetching.
        return this.worker.create(new RefreshPagesCoroutine(this, null));
    }

    @Override
    public ObserverRegistry<Unit> driverChanged() {
        // No new registry is made, so every caller shares the one chosen at construction.
        return this.driverChangedObservable;
    }

    @Override
    public Deferred<InteractorGetResponse> get() {
        // Builds a new coroutine on each call; nothing is cached between calls.
        return this.worker.create(new GetInsightsCoroutine(this, null));
    }

    // Rethrows checked exceptions from the Kotlin layer without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
