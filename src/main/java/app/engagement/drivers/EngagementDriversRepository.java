/*
 * Serves engagement drivers, singly and as classified groups, from two page caches filled by
 * remote score services, and forwards set, accept, reject and remove priority actions to the
 * priority service. Each read runs as a task on the worker: it returns the cached value for its
 * key or calls the matching fetch method, which awaits the service, maps scores through
 * DriverMapperKt, stores the result and returns it. Each priority action awaits the service call,
 * then refetches the single driver and the driver list so both caches are refilled, and only then
 * posts Unit to the updates registry. resetState clears both caches and posts the same signal;
 * failures in the fetch and priority paths are rethrown as the original throwable.
 */
package app.engagement.drivers;

import cache.PageCache;
import app.comments3.CommentMappingKt;
import app.driver.DriverRepository;
import app.driver.EngagementDriverGetRequest;
import app.engagement.ClassificationSource;
import app.engagement.EngagementDataSource;
import app.engagement.EngagementDriverDomain;
import app.engagement.EngagementDriverGroupDomain;
import app.engagement.EngagementDriverGroupInfoDomain;
import app.engagement.EngagementDriversRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.observer.ObserverRegistry;
import priority.PriorityActionRequest;
import priority.PriorityRepository;
import app.request.PriorityRequest;
import app.request.PriorityRequestApi;
import task.Deferred;
import task.Launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class EngagementDriversRepository implements EngagementDataSource, DriverRepository, PriorityRepository {
    public final CategoryScoreGroupDriver categoryScoreGroupService;
    /**
     * Group lists keyed by context and showsMean; filled only by fetchEngagementDrivers.
     */
    public final PageCache<EngagementDriversCacheKey, List<EngagementDriverGroupDomain>> driversCache;
    public final CategoryScoreDriver engagementDriverService;
    /**
     * Single drivers keyed by context and category score id; showsMean is not part of this key.
     */
    public final PageCache<EngagementDriverCacheKey, EngagementDriverDomain> engagementDriverCache;
    public final PriorityRequestApi priorityService;
    /**
     * Receives Unit after a reset or a completed priority action; exposed through
     * getDriverChanged.
     */
    public final ObserverRegistry<Unit> updates;
    /**
     * Runs the read, reset and priority tasks; create hands back a Deferred, while execute in
     * resetState returns nothing.
     */
    public final Launcher worker;

    /**
     * The worker and the three services are checked non-null; the two caches and the observer
     * registry are stored as given.
     */
    public EngagementDriversRepository(Launcher launcher, CategoryScoreGroupDriver categoryScoreGroupApi, PageCache<EngagementDriversCacheKey, List<EngagementDriverGroupDomain>> pageCache, CategoryScoreDriver engagementDriverApi, PageCache<EngagementDriverCacheKey, EngagementDriverDomain> pageCache2, PriorityRequestApi priorityRequestApi, ObserverRegistry<Unit> observerRegistry) {
        Intrinsics.checkNotNullParameter(launcher, "worker");
        Intrinsics.checkNotNullParameter(categoryScoreGroupApi, "categoryScoreGroupAPIService");
        Intrinsics.checkNotNullParameter(engagementDriverApi, "engagementDriverAPIService");
        Intrinsics.checkNotNullParameter(priorityRequestApi, "priorityAPIService");
        this.worker = launcher;
        this.categoryScoreGroupService = categoryScoreGroupApi;
        this.driversCache = pageCache;
        this.engagementDriverService = engagementDriverApi;
        this.engagementDriverCache = pageCache2;
        this.priorityService = priorityRequestApi;
        this.updates = observerRegistry;
    }

    /**
     * Builds the service request from the context's raw value, the category id and the group id;
     * the category score id and showsMean are not sent. The repository argument is only
     * null-checked.
     */
    public static final PriorityRequest toPriorityRequest(EngagementDriversRepository repository, PriorityActionRequest request) {
        Objects.requireNonNull(repository);
        return new PriorityRequest(request.contextId.value, request.categoryId, request.groupId);
    }

    // Reloads the single driver and the driver list so both caches reflect the priority change
    public static final void reloadAfterPriorityChange(EngagementDriversRepository repository, PriorityActionRequest request) {
        Objects.requireNonNull(repository);
        // A missing driver makes this refetch throw, which ends the priority action before the
        // list is reloaded or observers are notified.
        repository.fetchEngagementDriver(new EngagementDriverGetRequest(request.contextId, request.categoryScoreId, request.showsMean));
        repository.fetchEngagementDrivers(new EngagementDriversRequest(request.contextId, request.showsMean));
    }

    @Override
    public ObserverRegistry<Unit> getDriverChanged() {
        return this.updates;
    }

    /**
     * Resolves one driver from the cache or the service inside a worker task.
     */
    @Override
    public Deferred<EngagementDriverDomain> getEngagementDriver(EngagementDriverGetRequest engagementDriverGetRequest) {
        Intrinsics.checkNotNullParameter(engagementDriverGetRequest, "request");
        @DebugMetadata(c = "com.jalvevel.data.score.EngagementDriversRepository$engagementDriver$1", f = "EngagementDriversRepository.kt", l = {}, m = "invokeSuspend")
        final class EngagementDriverTask extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                EngagementDriversRepository repository = EngagementDriversRepository.this;
                EngagementDriverGetRequest request = engagementDriverGetRequest;
                // The key holds only the context and category score id, so a cached driver is
                // returned whatever showsMean this request carries.
                EngagementDriverDomain cached = repository.engagementDriverCache.get(new EngagementDriverCacheKey(request.contextId, request.categoryScoreId));
                // On a miss the fetch runs inside this task, waiting on the service and filling
                // the cache for the next call with the same key.
                return cached == null ? repository.fetchEngagementDriver(request) : cached;
            }

            @Override
            public Object invoke(Object o) {
                Continuation completion = (Continuation) o;
                // Each invoke builds a fresh task and runs its body directly with Unit as the
                // prior result, so throwOnFailure passes.
                return new EngagementDriverTask(completion).invokeSuspend(Unit.INSTANCE);
            }

            public EngagementDriverTask(Continuation<? super EngagementDriverTask> completion) {
                super(1, (Continuation) completion);
            }
        }
        // The task is built with no completion; the Deferred from worker.create is how callers
        // receive the driver or its failure.
        return this.worker.create(new EngagementDriverTask(null));
    }

    @Override
    public Deferred<List<EngagementDriverGroupDomain>> getEngagementDrivers(EngagementDriversRequest engagementDriversRequest) {
        Intrinsics.checkNotNullParameter(engagementDriversRequest, "request");
        @DebugMetadata(c = "com.jalvevel.data.score.EngagementDriversRepository$engagementDrivers$1", f = "EngagementDriversRepository.kt", l = {}, m = "invokeSuspend")
        final class EngagementDriversTask extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                EngagementDriversRepository repository = EngagementDriversRepository.this;
                EngagementDriversRequest request = engagementDriversRequest;
                // Keyed by context and showsMean, so the same context with a different showsMean
                // is fetched and cached separately.
                List<EngagementDriverGroupDomain> cached = repository.driversCache.get(new EngagementDriversCacheKey(request.contextId, request.showsMean));
                return cached == null ? repository.fetchEngagementDrivers(request) : cached;
            }

            @Override
            public Object invoke(Object o) {
                Continuation completion = (Continuation) o;
                return new EngagementDriversTask(completion).invokeSuspend(Unit.INSTANCE);
            }

            public EngagementDriversTask(Continuation<? super EngagementDriversTask> completion) {
                super(1, (Continuation) completion);
            }
        }
        return this.worker.create(new EngagementDriversTask(null));
    }

    @Override
    public void invalidateDrivers() {
        // Only the group-list cache is cleared and no update is posted; cached single drivers stay
        // until resetState or a refetch replaces them.
        this.driversCache.clear();
    }

    @Override
    public void resetState() {
        @DebugMetadata(c = "com.jalvevel.data.score.EngagementDriversRepository$resetState$1", f = "EngagementDriversRepository.kt", l = {}, m = "invokeSuspend")
        final class ResetStateTask extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Both caches are cleared before observers are told, so a reader reacting to the
                // update misses the cache and fetches anew.
                EngagementDriversRepository.this.driversCache.clear();
                EngagementDriversRepository.this.engagementDriverCache.clear();
                ObserverRegistry<Unit> updates = EngagementDriversRepository.this.updates;
                Unit unit = Unit.INSTANCE;
                updates.postValue(unit);
                return unit;
            }

            @Override
            public Object invoke(Object o) {
                Continuation completion = (Continuation) o;
                ResetStateTask task = new ResetStateTask(completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            public ResetStateTask(Continuation<? super ResetStateTask> completion) {
                super(1, (Continuation) completion);
            }
        }
        // execute returns nothing, so callers cannot wait for the reset to finish.
        this.worker.execute(new ResetStateTask(null));
    }

    public final EngagementDriverDomain fetchEngagementDriver(EngagementDriverGetRequest engagementDriverGetRequest) {
        try {
            // Awaits the single-score request built from the context id value and category score
            // id, then maps it with showsMean; a score without a category maps to null.
            EngagementDriverDomain driverModel = DriverMapperKt.toDriverModel((CategoryScore) Deferred.DefaultImpls.awaitWithDefaults(this.engagementDriverService.categoryScore(new CategoryScoreRequest(engagementDriverGetRequest.contextId.value, engagementDriverGetRequest.categoryScoreId)), null, 1, null), engagementDriverGetRequest.showsMean);
            if (driverModel != null) {
                this.engagementDriverCache.put(new EngagementDriverCacheKey(engagementDriverGetRequest.contextId, engagementDriverGetRequest.categoryScoreId), driverModel);
                return driverModel;
            }
            // Nothing is cached on this path, so a later getEngagementDriver with the same key
            // calls the service again.
            throw new EngagementDriverNotFoundException(engagementDriverGetRequest);
        } catch (Throwable throwable) {
            // Catches both the not-found exception and service failures and rethrows the same
            // throwable without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    public final List<EngagementDriverGroupDomain> fetchEngagementDrivers(EngagementDriversRequest engagementDriversRequest) {
        try {
            // Awaits all category scores for the context; only the context id value is sent, and
            // showsMean is applied later during mapping.
            List<CategoryScore> list = ((CategoryScoreGroup) Deferred.DefaultImpls.awaitWithDefaults(this.categoryScoreGroupService.categoryScores(engagementDriversRequest.contextId.value), null, 1, null)).scores;
            boolean showsMean = engagementDriversRequest.showsMean;
            // A null scores list fails this check with an exception, which the catch below
            // rethrows unchanged.
            Intrinsics.checkNotNullParameter(list, "<this>");
            // Groups by classification and, unless the priority was rejected, by the employee who set it
            Map linkedHashMap = new LinkedHashMap();
            for (Object next : list) {
                CategoryScore driver = (CategoryScore) next;
                boolean rejectedPriority = driver.type == CategoryType.PRIORITY && driver.status == ResponseStatus.REJECTED;
                // The group key pairs the classification from getScoreType with the mapped
                // employee, kept for every type except a rejected priority. Example: two PRIORITY
                // drivers whose employees map differently land in separate PRIORITY groups, while
                // a rejected priority gets OTHER and a null employee, so it joins untyped drivers
                // without an employee whenever the info keys compare equal.
                EngagementDriverGroupInfoDomain engagementDriverGroupInfoDomain = new EngagementDriverGroupInfoDomain(DriverMapperKt.getScoreType(driver), (!rejectedPriority && driver.employee != null) ? CommentMappingKt.mapCommentRequest(driver.employee) : null);
                // Groups keep the order in which their first driver appears, and drivers keep
                // input order until the rank sort below.
                Object obj = linkedHashMap.get(engagementDriverGroupInfoDomain);
                if (obj == null) {
                    obj = new ArrayList();
                    linkedHashMap.put(engagementDriverGroupInfoDomain, obj);
                }
                ((List) obj).add(next);
            }
            Collection arrayList = new ArrayList(linkedHashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                Collection arrayList2 = new ArrayList();
                // Within a group drivers are ordered by ascending rank, null first, before
                // mapping; example: ranks 3, null, 1 become null, 1, 3.
                for (CategoryScore driverModel : (Iterable<CategoryScore>) CollectionsKt.sortedWith((List) entry.getValue(), new DriverRankComparator())) {
                    EngagementDriverDomain driverModel2 = DriverMapperKt.toDriverModel(driverModel, showsMean);
                    // A score without a category maps to null and is skipped, which can shrink or
                    // empty the group.
                    if (driverModel2 != null) {
                        arrayList2.add(driverModel2);
                    }
                }
                Collection arrayList3 = new ArrayList();
                for (Object next2 : (List) arrayList2) {
                    EngagementDriverDomain engagementDriverDomain = (EngagementDriverDomain) next2;
                    Intrinsics.checkNotNullParameter(engagementDriverDomain, "<this>");
                    // Drops drivers that carry a legacy sub-driver yet are classified OTHER;
                    // strength and priority drivers keep theirs. Example: an untyped score with
                    // legacySubdriver set is removed, while the same score typed STRENGTH stays.
                    if (!(engagementDriverDomain.legacySubdriver != null && engagementDriverDomain.classification == ClassificationSource.OTHER)) {
                        arrayList3.add(next2);
                    }
                }
                arrayList.add(new EngagementDriverGroupDomain((EngagementDriverGroupInfoDomain) entry.getKey(), (List) arrayList3));
            }
            Collection arrayList4 = new ArrayList();
            for (Object next3 : (List) arrayList) {
                // Filtering can leave a group empty, for example an OTHER group whose drivers all
                // had legacy sub-drivers or lacked a category; such groups are dropped before
                // sorting.
                if (!((EngagementDriverGroupDomain) next3).drivers.isEmpty()) {
                    arrayList4.add(next3);
                }
            }
            // Groups are ordered by classification label only; sortedWith is stable, so groups
            // whose labels compare equal keep their first-seen order.
            List<EngagementDriverGroupDomain> sortedWith = CollectionsKt.sortedWith((List) arrayList4, new GroupNameComparator());
            // Stores the filtered, sorted list under the same (contextId, showsMean) key that
            // getEngagementDrivers reads.
            this.driversCache.put(new EngagementDriversCacheKey(engagementDriversRequest.contextId, showsMean), sortedWith);
            return sortedWith;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sets a priority on the server, then refreshes both caches and notifies observers, all inside
     * one worker task.
     */
    @Override
    public Deferred<Unit> setPriority(PriorityActionRequest priorityActionRequest) {
        Intrinsics.checkNotNullParameter(priorityActionRequest, "request");
        @DebugMetadata(c = "com.jalvevel.data.score.EngagementDriversRepository$setPriority$1", f = "EngagementDriversRepository.kt", l = {}, m = "invokeSuspend")
        final class SetPriorityTask extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    ResultKt.throwOnFailure(result);
                    EngagementDriversRepository repository = EngagementDriversRepository.this;
                    // Waits for the server to apply the priority first; if that fails, the reload
                    // and the update post are skipped and the throwable is rethrown.
                    Deferred.DefaultImpls.awaitWithDefaults(repository.priorityService.setPriority(EngagementDriversRepository.toPriorityRequest(repository, priorityActionRequest)), null, 1, null);
                    // Both refetches run one after the other inside this task, so the returned
                    // Deferred completes only after both caches hold fresh data; a failed refetch
                    // fails the whole action even though the server call succeeded.
                    EngagementDriversRepository.reloadAfterPriorityChange(EngagementDriversRepository.this, priorityActionRequest);
                    ObserverRegistry<Unit> updates = EngagementDriversRepository.this.updates;
                    Unit unit = Unit.INSTANCE;
                    // Observers are signalled last, after both caches are refilled.
                    updates.postValue(unit);
                    return unit;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public Object invoke(Object o) {
                Continuation completion = (Continuation) o;
                SetPriorityTask task = new SetPriorityTask(completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            public SetPriorityTask(Continuation<? super SetPriorityTask> completion) {
                super(1, (Continuation) completion);
            }

            // Rethrows any throwable without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased at runtime, so the original throwable
                // leaves as is, checked or not; the RuntimeException return type only lets callers
                // write throw sneakyThrow(...).
                throw (T) thrown;
            }
        }
        return this.worker.create(new SetPriorityTask(null));
    }

    @Override
    public Deferred<Unit> acceptPriority(PriorityActionRequest priorityActionRequest) {
        Intrinsics.checkNotNullParameter(priorityActionRequest, "request");
        @DebugMetadata(c = "com.jalvevel.data.score.EngagementDriversRepository$acceptPriority$1", f = "EngagementDriversRepository.kt", l = {}, m = "invokeSuspend")
        final class AcceptPriorityTask extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    ResultKt.throwOnFailure(result);
                    EngagementDriversRepository repository = EngagementDriversRepository.this;
                    // Same flow as setPriority, but the server is asked to accept the priority
                    // named by the context, category id and group id.
                    Deferred.DefaultImpls.awaitWithDefaults(repository.priorityService.acceptPriority(EngagementDriversRepository.toPriorityRequest(repository, priorityActionRequest)), null, 1, null);
                    EngagementDriversRepository.reloadAfterPriorityChange(EngagementDriversRepository.this, priorityActionRequest);
                    ObserverRegistry<Unit> updates = EngagementDriversRepository.this.updates;
                    Unit unit = Unit.INSTANCE;
                    updates.postValue(unit);
                    return unit;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public Object invoke(Object o) {
                Continuation completion = (Continuation) o;
                AcceptPriorityTask task = new AcceptPriorityTask(completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            public AcceptPriorityTask(Continuation<? super AcceptPriorityTask> completion) {
                super(1, (Continuation) completion);
            }

            // Rethrows any throwable without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return this.worker.create(new AcceptPriorityTask(null));
    }

    @Override
    public Deferred<Unit> rejectPriority(PriorityActionRequest priorityActionRequest) {
        Intrinsics.checkNotNullParameter(priorityActionRequest, "request");
        @DebugMetadata(c = "com.jalvevel.data.score.EngagementDriversRepository$rejectPriority$1", f = "EngagementDriversRepository.kt", l = {}, m = "invokeSuspend")
        final class RejectPriorityTask extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    ResultKt.throwOnFailure(result);
                    EngagementDriversRepository repository = EngagementDriversRepository.this;
                    // Same flow again with a reject call; after the reload the driver's status
                    // drives getScoreType, and a REJECTED priority comes back classified OTHER.
                    Deferred.DefaultImpls.awaitWithDefaults(repository.priorityService.rejectPriority(EngagementDriversRepository.toPriorityRequest(repository, priorityActionRequest)), null, 1, null);
                    EngagementDriversRepository.reloadAfterPriorityChange(EngagementDriversRepository.this, priorityActionRequest);
                    ObserverRegistry<Unit> updates = EngagementDriversRepository.this.updates;
                    Unit unit = Unit.INSTANCE;
                    updates.postValue(unit);
                    return unit;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public Object invoke(Object o) {
                Continuation completion = (Continuation) o;
                RejectPriorityTask task = new RejectPriorityTask(completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            public RejectPriorityTask(Continuation<? super RejectPriorityTask> completion) {
                super(1, (Continuation) completion);
            }

            // Rethrows any throwable without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return this.worker.create(new RejectPriorityTask(null));
    }

    @Override
    public Deferred<Unit> removePriority(PriorityActionRequest priorityActionRequest) {
        Intrinsics.checkNotNullParameter(priorityActionRequest, "request");
        @DebugMetadata(c = "com.jalvevel.data.score.EngagementDriversRepository$removePriority$1", f = "EngagementDriversRepository.kt", l = {}, m = "invokeSuspend")
        final class RemovePriorityTask extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                try {
                    ResultKt.throwOnFailure(result);
                    EngagementDriversRepository repository = EngagementDriversRepository.this;
                    // Same flow with a remove call; observers are notified only if the server call
                    // and both refetches succeed.
                    Deferred.DefaultImpls.awaitWithDefaults(repository.priorityService.removePriority(EngagementDriversRepository.toPriorityRequest(repository, priorityActionRequest)), null, 1, null);
                    EngagementDriversRepository.reloadAfterPriorityChange(EngagementDriversRepository.this, priorityActionRequest);
                    ObserverRegistry<Unit> updates = EngagementDriversRepository.this.updates;
                    Unit unit = Unit.INSTANCE;
                    updates.postValue(unit);
                    return unit;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public Object invoke(Object o) {
                Continuation completion = (Continuation) o;
                RemovePriorityTask task = new RemovePriorityTask(completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            public RemovePriorityTask(Continuation<? super RemovePriorityTask> completion) {
                super(1, (Continuation) completion);
            }

            // Rethrows any throwable without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return this.worker.create(new RemovePriorityTask(null));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Used by both fetch methods; it never returns normally, so the throw written at each call
        // site is never reached.
        throw (T) thrown;
    }
}
