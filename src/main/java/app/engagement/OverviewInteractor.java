/*
 * Assembles the engagement overview screen for the selected context and exposes change
 * notifications for it. get and refreshPages each hand a suspend action to the Launcher, and both
 * end in the static buildOverview. buildOverview awaits the selected context, the session and the
 * category list, then fetches the overview, driver groups and survey responses in one pipeline
 * run. It then maps those domain results into an InteractorGetResponse. refreshPages first
 * invalidates the driver and overview repositories. The three ObserverRegistry fields are only
 * stored and returned; the constructor can source two of them from repositories.
 */
package app.engagement;

import app.contexts.ContextResponse;
import app.contexts.SelectedContextRepository;
import app.conversation2.Employee;
import app.filter.CategoriesSource;
import app.filter.Category;
import app.observer.ObserverRegistry;
import app.common.ContextId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rights.AccessRights;
import rights.Feature;
import session.EngagementScore;
import session.Session;
import session.SessionSource;
import session.Settings;
import survey.SurveyResponseDomain;
import survey.SurveyResponsesDomain;
import survey.SurveyResponsesRepository;
import task.Deferred;
import task.Launcher;
import task.Outcome;
import task.TranslatedException;

public final class OverviewInteractor implements OverviewSource {
    /**
     * Creates the Deferred for get and refreshPages, and supplies the pipeline that buildOverview
     * runs its three fetches through.
     */
    public final Launcher worker;
    /**
     * Asked for comment-reading and priority-admin rights, after the pipeline fetches have
     * completed.
     */
    public final AccessRights accessRightsEntity;
    public final SelectedContextRepository selectedContextRepository;
    public final SessionSource sessionRepository;
    public final EngagementOverviewRepository engagementOverviewRepository;
    public final CategoriesSource categoriesRepository;
    public final EngagementDataSource engagementDriversRepository;
    public final SurveyResponsesRepository surveyResponsesRepository;
    public final ObserverRegistry<Unit> driversChangedObservable;
    /**
     * Always taken from the argument; no mask bit replaces this one.
     */
    public final ObserverRegistry<Unit> surveyResponsesInvalidatedObservable;
    public final ObserverRegistry<Unit> contextSelectionChangedObservable;

    /**
     * Does no fetching itself. The Deferred comes from the worker wrapping a GetOverviewAction
     * with no continuation, and the overview is built when that action runs.
     */
    @Override
    public Deferred<InteractorGetResponse> get() {
        return this.worker.create(
                new GetOverviewAction(this, null)
        );
    }

    @Override
    public Deferred<InteractorGetResponse> refreshPages() {
        // Yields the same response shape as get, but its action invalidates drivers and the
        // overview before rebuilding. Survey responses are not invalidated on this path.
        return this.worker.create(new RefreshPagesAction(null));
    }

    @Override
    public ObserverRegistry<Unit> getContextSelectionChangedObservable() {
        return this.contextSelectionChangedObservable;
    }

    @Override
    public ObserverRegistry<Unit> getDriversChangedObservable() {
        return this.driversChangedObservable;
    }

    @Override
    public ObserverRegistry<Unit> getSurveyResponsesInvalidatedObservable() {
        return this.surveyResponsesInvalidatedObservable;
    }

    // Bits 0x100 and 0x400 of mask take the observables from the repositories instead of the arguments
    public OverviewInteractor(Launcher worker, AccessRights accessRightsEntity, SelectedContextRepository selectedContextRepository, SessionSource sessionRepository, EngagementOverviewRepository engagementOverviewRepository, CategoriesSource categoriesRepository, EngagementDataSource engagementDriversRepository, SurveyResponsesRepository surveyResponsesRepository, ObserverRegistry driversChangedObservable, ObserverRegistry surveyResponsesInvalidatedObservable, ObserverRegistry contextSelectionChangedObservable, int mask) {
        // The replacement happens before the null checks below, so a caller setting bit 0x100 or
        // 0x400 may pass null for that observable; other bits are ignored. Example: mask 0x500
        // replaces both observables, while 0x200 replaces neither.
        if ((mask & 0x100) != 0) {
            driversChangedObservable = engagementDriversRepository.getDriverChanged();
        }
        if ((mask & 0x400) != 0) {
            contextSelectionChangedObservable = selectedContextRepository.getSelectedContextObservable();
        }
        // Each check throws, naming the parameter, when an argument is null. By this point the
        // masked observables have already been substituted.
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
        Intrinsics.checkNotNullParameter(selectedContextRepository, "selectedContextRepository");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(engagementOverviewRepository, "engagementOverviewRepository");
        Intrinsics.checkNotNullParameter(categoriesRepository, "categoriesRepository");
        Intrinsics.checkNotNullParameter(engagementDriversRepository, "engagementDriversRepository");
        Intrinsics.checkNotNullParameter(surveyResponsesRepository, "surveyResponsesRepository");
        Intrinsics.checkNotNullParameter(driversChangedObservable, "driversChangedObservable");
        Intrinsics.checkNotNullParameter(surveyResponsesInvalidatedObservable, "surveyResponsesInvalidatedObservable");
        Intrinsics.checkNotNullParameter(contextSelectionChangedObservable, "contextSelectionChangedObservable");
        this.worker = worker;
        this.accessRightsEntity = accessRightsEntity;
        this.selectedContextRepository = selectedContextRepository;
        this.sessionRepository = sessionRepository;
        this.engagementOverviewRepository = engagementOverviewRepository;
        this.categoriesRepository = categoriesRepository;
        this.engagementDriversRepository = engagementDriversRepository;
        this.surveyResponsesRepository = surveyResponsesRepository;
        this.driversChangedObservable = driversChangedObservable;
        this.surveyResponsesInvalidatedObservable = surveyResponsesInvalidatedObservable;
        this.contextSelectionChangedObservable = contextSelectionChangedObservable;
    }

    // Loads context, session and the main category, then fetches overview, driver groups and survey responses together
    public static final InteractorGetResponse buildOverview(OverviewInteractor interactor) {
      try {
        boolean isAggregated;
        boolean isDisplayCommentsAllowed;
        boolean isManagePrioritiesAllowed;
        // Context and session are awaited one after the other, before anything else. The context
        // id and the aggregation flag feed all later requests, and the session supplies the
        // employee used for group headers and the survey.
        ContextId contextId = ((ContextResponse) Deferred.DefaultImpls.awaitWithDefaults(interactor.selectedContextRepository.getSelectedContext(), null, 1, null)).contextDomain.contextId;
        Session session = (Session) Deferred.DefaultImpls.awaitWithDefaults(interactor.sessionRepository.getSession(), null, 1, null);
        Settings settings = session.company.settings;
        // isAggregated is true only when the company has settings and its engagementScore is
        // Average. Missing settings count as not aggregated.
        if ((settings == null ? null : settings.engagementScore) ==  EngagementScore.Average) {
            isAggregated = true;
        } else {
            isAggregated = false;
        }
        // Only the first category whose isMain() is true is used. The body returns from inside the
        // loop, so later categories are never inspected and the fetches run only once.
        for (Category category : (List<Category>) Deferred.DefaultImpls.awaitWithDefaults(interactor.categoriesRepository.get(), null, 1, null)) {
            if (category.isMain()) {

                // Results come back by position, so the array order fixes the outCome indices: 0
                // is the overview, 1 the driver groups and 2 the survey responses. Reordering the
                // array requires matching changes to the get calls below.
                Outcome outCome = interactor.worker.getPipeline().run(
                        new Deferred[]{
                                interactor.engagementOverviewRepository.getEngagementOverview(contextId, isAggregated),
                                interactor.engagementDriversRepository.getEngagementDrivers(new EngagementDriversRequest(contextId, isAggregated)),
                                interactor.surveyResponsesRepository.getSurveyResponses()
                        },
                        false
                );
                EngagementOverviewDomain engagementOverviewDomain = (EngagementOverviewDomain) outCome.get(0);
                Iterable engagementDriverGroupDomains = (List) outCome.get(1);

                // The overview id becomes the value field of the presentation EngagementOverview.
                String value = engagementOverviewDomain.id;
                ScoreDomain scoreSummaryDomain = engagementOverviewDomain.score;
                // Each optional section is mapped only when present, so a null domain section
                // leaves the matching EngagementOverview field null.
                Score scoreSummary = scoreSummaryDomain == null ? null : EngagementMapperKt.toScoreDomain(scoreSummaryDomain);
                NpsValuesDomain npsValuesDomain = engagementOverviewDomain.npsValues;
                NpsValues npsValues = npsValuesDomain == null ? null : EngagementMapperKt.toNpsValues(npsValuesDomain);
                ScoreOverTimeDomain scoreComparisonDomain = engagementOverviewDomain.scoreOverTime;
                ScoreOverTime scoreComparison = scoreComparisonDomain == null ? null : EngagementMapperKt.toScoreOverTime(scoreComparisonDomain);
                ParticipationDomain participationDomain = engagementOverviewDomain.participation;
                Participation.ParticipationOverview participation;
                // Participation needs both the text and the percentage; if either is missing, the
                // whole section is null. A missing accuracy only leaves accuracy null. Example:
                // text present and percentage null give no participation at all.
                if (participationDomain != null) {
                    String participationText = participationDomain.participation;
                    if (participationText != null) {
                        Double percentage = participationDomain.percentage;
                        if (percentage != null) {
                            DomainAccuracy accuracy = participationDomain.accuracy;
                            participation = new Participation.ParticipationOverview(participationText, percentage, accuracy == null ? null : EngagementMapperKt.toImportance(accuracy));
                        } else {
                            participation = null;
                        }
                    } else {
                        participation = null;
                    }
                } else {
                    participation = null;
                }
                Iterable entryDomains = engagementOverviewDomain.subdrivers;
                ArrayList<EngagementSubdriver> entries;
                // A null subdriver list stays null rather than becoming empty, so absent and empty
                // remain distinguishable.
                if (entryDomains == null) {
                    entries = null;
                } else {
                    // collectionSizeOrDefault presizes the list to the source size when the source
                    // is a Collection, and to 10 otherwise. Subdrivers are then mapped one to one,
                    // in source order.
                    entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entryDomains, 10));
                    for (EngagementSubdriverDomain entryDomain : (Iterable<EngagementSubdriverDomain>) entryDomains) {
                        entries.add(EngagementMapperKt.toSubdriver(entryDomain));
                    }
                }
                EngagementOverview engagementOverview = new EngagementOverview(value, scoreSummary, npsValues, scoreComparison, participation, entries);

                // The same current employee is attached to every group header, alongside that
                // group's own setBy value and its mapped classification.
                Employee currentEmployee = session.employee;
                // Groups and their drivers keep source order. An empty group list yields an empty
                // groups list, not null.
                ArrayList<EngagementDriverGroup> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(engagementDriverGroupDomains, 10));
                for (EngagementDriverGroupDomain groupDomain : (Iterable<EngagementDriverGroupDomain>) engagementDriverGroupDomains) {
                    EngagementDriverGroupInfoDomain headerDomain = groupDomain.info;
                    EngagementDriverGroupInfo header = new EngagementDriverGroupInfo(EngagementMapperKt.toClassification(headerDomain.classification), currentEmployee, headerDomain.setBy);
                    Iterable driverDomains = groupDomain.drivers;
                    ArrayList<EngagementDriver> drivers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(driverDomains, 10));
                    for (EngagementDriverDomain driverDomain : (Iterable<EngagementDriverDomain>) driverDomains) {
                        drivers.add(EngagementMapperKt.toEngagementDriver(driverDomain));
                    }
                    groups.add(new EngagementDriverGroup(header, drivers));
                }

                // Rights are awaited one at a time after the data fetches. Unboxing the Boolean
                // results means each Deferred must resolve to a non-null value.
                isDisplayCommentsAllowed = (Boolean) Deferred.DefaultImpls.awaitWithDefaults(interactor.accessRightsEntity.hasContextRights(Feature.ScoreFeature.CommentReadAll.INSTANCE), null, 1, null);
                isManagePrioritiesAllowed = (Boolean) Deferred.DefaultImpls.awaitWithDefaults(interactor.accessRightsEntity.hasContextRights(Feature.PriorityFeature.PriorityAdminFeature.INSTANCE), null, 1, null);

                // First open survey response, if any
                Iterator<SurveyResponseDomain> responses = ((SurveyResponsesDomain) outCome.get(2)).responses.iterator();
                SurveyResponseDomain selectedResponse = null;
                while (responses.hasNext()) {
                    SurveyResponseDomain response = responses.next();
                    // Order matters: with responses closed, open A and open B, the survey uses A.
                    if (response.isOpen) {
                        selectedResponse = response;
                        break;
                    }
                }
                Survey survey;
                if (selectedResponse == null) {
                    survey = null;
                } else {
                    // The survey pairs the current employee's first name with the chosen
                    // response's id; with no open response, the survey stays null.
                    String id = selectedResponse.id;
                    String firstName = session.employee.firstName;
                    survey = new Survey(firstName, id);
                }
                // The response carries the matched main category itself, together with both
                // permission flags.
                return new InteractorGetResponse(category, engagementOverview, groups, survey, isDisplayCommentsAllowed, isManagePrioritiesAllowed);
            }
        }
        // Reached only when the category list has no main category, including when the list is
        // empty.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
      } catch (TranslatedException e) {
        // Thrown on unchecked, as the Kotlin original did; the worker fails the task with it.
        throw OverviewInteractor.<RuntimeException>sneakyThrow(e);
      }
    }

    /**
     * Rethrows any Throwable unchanged while the compiler sees only the inferred type T. At the
     * call site T is RuntimeException, so a checked exception leaves buildOverview without a
     * throws clause. The method never returns normally; the caller's throw keyword only satisfies
     * the compiler's return checks.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Suspend lambda behind refreshPages. Being non-static, it reaches the enclosing interactor's
     * repositories and passes that interactor to buildOverview.
     */
    @DebugMetadata(
            c = "com.jalvevel.manager.domain.overview.OverviewInteractor$refreshPages$1",
            f = "OverviewInteractor.kt",
            l = {},
            m = "invokeSuspend"
    )
    private final class RefreshPagesAction extends SuspendLambda implements Function1<Object, Object> {

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.ResultKt.throwOnFailure(obj);
            // Invalidation runs before buildOverview, so the overview and driver fetches inside it
            // come after the invalidation. Context, session, categories and survey responses are
            // left untouched.
            engagementDriversRepository.invalidateDrivers();
            engagementOverviewRepository.invalidateOverview();
            return buildOverview(OverviewInteractor.this);
        }

        @Override
        public Object invoke(Object obj) {
            Continuation continuation = (Continuation) obj;
            // Runs the new action immediately with Unit, so throwOnFailure passes and the built
            // response is returned straight from invoke.
            return new RefreshPagesAction(continuation).invokeSuspend(Unit.INSTANCE);
        }

        public RefreshPagesAction(Continuation<? super RefreshPagesAction> continuation) {
            super(1, (Continuation) continuation);
        }
    }
}
