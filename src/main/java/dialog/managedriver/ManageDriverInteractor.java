/*
 * Each public method wraps an action code in a Task and starts it with worker.create. When the
 * worker runs the Task, run either loads the engagement driver for categoryId or builds a
 * PriorityActionRequest from the driver details and awaits the matching PriorityRepository call.
 * load and fetchPriorities take the same path and differ only in the result type they wrap.
 * Failures thrown by run, checked or not, leave the Task unchanged and reach the worker.
 */
package dialog.managedriver;

import app.driver.DriverRepository;
import app.engagement.DriverCategory;
import app.engagement.EngagementDriver;
import app.engagement.EngagementDriverDomain;
import app.engagement.EngagementMapperKt;
import app.interactor.DriverInteractor;
import app.interactor.DriverResult;
import driverdetails.DriverDetailsRequest;
import driverdetails.DriverDetailsRequestFactory;
import garririx.EngagementDriverFinder;
import interactor.PriorityResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import priority.PriorityActionRequest;
import priority.PriorityRepository;
import task.Deferred;
import task.Launcher;

/**
 * Priority management of one driver (categoryId, legacyDriver, legacySubdriver) in the selected
 * context. save makes the driver a priority: a suggested one is accepted, any other is set.
 */
public final class ManageDriverInteractor implements DriverInteractor {
    /**
     * run treats LOAD and STORY alike, and any code other than those and SET, ACCEPT or REJECT as
     * REMOVE.
     */
    private static final int LOAD = 0, STORY = 1, SET = 2, ACCEPT = 3, REJECT = 4, REMOVE = 5;

    public final Launcher worker;
    /**
     * Builds the engagement-driver lookup from categoryId alone.
     */
    public final EngagementDriverFinder driverGetRequestFactory;
    public final DriverRepository engagementDriverRepository;
    /**
     * Supplies the context, legacy ids and isAverage that every priority action sends.
     */
    public final DriverDetailsRequestFactory driverRequestFactory;
    public final PriorityRepository driverPriorityRepository;
    public final String legacyDriver;
    /**
     * Not null-checked, unlike legacyDriver; createRequest receives it as given.
     */
    public final String legacySubdriver;
    public final String categoryId;

    public ManageDriverInteractor(Launcher worker, EngagementDriverFinder driverGetRequestFactory, DriverRepository engagementDriverRepository, DriverDetailsRequestFactory driverRequestFactory, PriorityRepository driverPriorityRepository, String legacyDriver, String legacySubdriver, String categoryId) {
        // These checks fail at construction; the repositories and factories are not checked.
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.worker = worker;
        this.driverGetRequestFactory = driverGetRequestFactory;
        this.engagementDriverRepository = engagementDriverRepository;
        this.driverRequestFactory = driverRequestFactory;
        this.driverPriorityRepository = driverPriorityRepository;
        this.legacyDriver = legacyDriver;
        this.legacySubdriver = legacySubdriver;
        this.categoryId = categoryId;
    }

    @Override
    public Deferred<DriverResult> load() {
        // The null completion is only a placeholder; Task.invoke binds the real one when the
        // worker runs it.
        return worker.create(new Task(LOAD, null));
    }

    @Override
    public Deferred<PriorityResult> fetchPriorities() {
        // The same driver load as load(), wrapped as a PriorityResult.
        return worker.create(new Task(STORY, null));
    }

    @Override
    public Deferred<Unit> save(DriverCategory classification) {
        // SUGGESTED_PRIORITY maps to ACCEPT (acceptPriority); any other category, null included,
        // maps to SET.
        return worker.create(new Task(classification == DriverCategory.SUGGESTED_PRIORITY ? ACCEPT : SET, null));
    }

    @Override
    public Deferred<Unit> fetchSuggestedPriorities(DriverCategory classification) {
        // This starts a save, not a fetch.
        return save(classification);
    }

    @Override
    public Deferred<Unit> fetchManagePriorities() {
        // This rejects the driver's priority.
        return worker.create(new Task(REJECT, null));
    }

    @Override
    public Deferred<Unit> remove() {
        return worker.create(new Task(REMOVE, null));
    }

    /**
     * Runs on the worker and blocks on every Deferred it starts, so the Task completes only after
     * the server call ends.
     */
    private Object run(int action) throws Exception {
        if (action == LOAD || action == STORY) {
            // The three extra arguments call await with its default; the lookup uses only
            // categoryId.
            EngagementDriver driver = EngagementMapperKt.toEngagementDriver((EngagementDriverDomain) Deferred.DefaultImpls.awaitWithDefaults(
                    engagementDriverRepository.getEngagementDriver(driverGetRequestFactory.findEngagementDriver(categoryId)), null, 1, null));
            return action == LOAD ? new DriverResult(driver) : new PriorityResult(driver);
        }
        // createRequest may throw TranslatedException, which leaves run as a checked exception.
        DriverDetailsRequest details = driverRequestFactory.createRequest(categoryId, legacyDriver, legacySubdriver);
        PriorityActionRequest request = new PriorityActionRequest(details.contextId, details.legacyDriver, details.legacySubdriver, details.categoryId, details.isAverage);
        // A REMOVE code, or any other code not matched here, ends at removePriority.
        Deferred<Unit> call = action == SET ? driverPriorityRepository.setPriority(request)
                : action == ACCEPT ? driverPriorityRepository.acceptPriority(request)
                : action == REJECT ? driverPriorityRepository.rejectPriority(request)
                : driverPriorityRepository.removePriority(request);
        // Waits for the call to finish; its value is dropped, so the Task yields Unit.
        Deferred.DefaultImpls.awaitWithDefaults(call, null, 1, null);
        return Unit.INSTANCE;
    }

    /**
     * A one-argument suspend lambda whose body never suspends; action is its only state.
     */
    private final class Task extends SuspendLambda implements Function1<Object, Object> {
        private final int action;

        Task(int action, Continuation<?> completion) {
            super(1, (Continuation) completion);
            this.action = action;
        }

        @Override
        public Object invokeSuspend(Object result) {
            // Rethrows if the Task was resumed with a failed result.
            ResultKt.throwOnFailure(result);
            try {
                return run(action);
            } catch (Exception e) {
                // Passes checked exceptions on without wrapping them.
                throw ManageDriverInteractor.<RuntimeException>rethrow(e);
            }
        }

        @Override
        public Object invoke(Object completion) {
            // Binds a fresh Task to the given completion instead of this one, then runs its body
            // to the end at once.
            return new Task(action, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Hands checked failures (TranslatedException) to the worker unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
