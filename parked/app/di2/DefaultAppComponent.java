/*
 * Builds the app's networking services and hands them out through ComponentRegistry. One
 * EnvironmentRepository and one REST ApiClient, together with a shared ApiErrorHandler, serve the
 * authentication services and most feature services. Those authentication services are gathered
 * into a single TokenRepository that the feature services then receive for tokens. A second,
 * GraphQL stack reads the same TokenRepository (through AuthInterceptor) and the same
 * EnvironmentRepository, but has its own client, dispatchers and error handler. Each named worker
 * comes from the static PromiseConfig.workerFactory and takes a class's simple name. The fields
 * are public and final, so holders of the component can read services directly as well as through
 * the getters.
 */
package app.di2;

import ad.PageProvider;
import ad.PageService;

import mention.MentionApiService;

import app.resources.HomeService;
import app.resources.ReportService;

import com.jalvevel.manager.Base64HelperImp;
import com.jalvevel.manager.ui.root.RootEventDispatcher;
import com.jalvevel.network.RetrofitFactory;

import d8.BenefitsProvider;

import dd.LocationService;
import dd.SearchService;

import ed.QuizService;

import app.environment.EnvironmentReader;
import app.environment.EnvironmentRepository;

import app.network.priorities.ResourceService;

import app.environment2.EnvironmentSource;
import app.environment2.SelectedEnvironmentDomain;

import app.category.score.PollService;
import app.category.score.RoleService;
import app.category.score.WorkspaceService;

import improve2.HomeRepository;
import improve2.ReportProvider;

import hd.PriorityProvider;
import hd.PriorityService;

import i8.LocationProvider;
import i8.SearchWorkerFactory;

import data.accountsettings.SurveyProvider;
import data.accountsettings.SurveyService;

import kotlin.collections.CollectionsKt;

import j8.QuizProvider;

import jd.SkillService;

import k8.WorkspaceProvider;

import kd.WellbeingService;

import app.comments.PraiseProvider;
import app.comments.ReportingProvider;

import app.alsavan.DocumentProvider;
import app.alsavan.DocumentService;

import app.request.ResourceProvider;

import app.network.AuthInterceptor;
import app.network.DefaultClientFactory;
import app.network.GraphQlClient;
import app.network.GraphQlErrorHandler;

import od.ReportingService;

import app.comments.network.PraiseService;

import survey4.SkillProvider;

import login.TokenStore;

import app.survey.token.WellbeingProvider;

import app.api.ApiClient;
import app.api.ApiClientConfig;
import app.api.ApiErrorHandler;
import app.api.AppDeprecatedDispatcher;
import app.api.HeadersInterceptor;
import app.api.JavaTypeResolverContext;
import app.api.TokenCacheConfig;
import app.api.UnauthorizedDispatcher;

import task.Launcher;
import task.TaskFactory;

import login.AuthenticationRepository;
import app.token.TokenProvider;
import app.token.TokenRepository;

import app.authentication.AuthenticationAPIService;
import app.authentication.CheckEmailAPI;
import app.authentication.CheckEmailAPIService;
import app.authentication.CheckEmailAPIServiceWorkerDispatcher;
import app.authentication.ForgotPasswordAPI;
import app.authentication.ForgotPasswordAPIService;
import app.authentication.ForgotPasswordAPIServiceWorkerDispatcher;
import app.authentication.LogoutAPIService;
import app.authentication.LogoutAPIServiceWorkerDispatcher;
import app.authentication.MagicLinkAPIService;
import app.authentication.TwoFactorAPIService;

import app.analytics.Analytics;
import app.core.AppVersion;
import app.core.ErrorMessageProvider;
import logging.Logger;

import app.baseurl.EnvironmentService;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;

import app.categories.DepartmentProvider;
import app.categories.DepartmentService;

import app.comment.AvatarProvider;
import app.comment.AvatarService;

import cache.PageCache;

import app.comments.work.CalendarProvider;
import app.comments.work.CalendarService;
import app.comments.work.FeedbackRepository;
import app.comments.work.FeedbackService;
import app.comments.work.StatisticsProvider;
import app.comments.work.StatisticsService;
import app.comments.work.TaskProvider;
import app.comments.work.TaskService;

import app.environment.EnvironmentProvider;

import xc.ReviewProvider;
import xc.ReviewService;

import app.conversation6.CheckInProvider;
import app.conversation6.CheckInService;
import app.conversation6.GoalProvider;
import app.conversation6.GoalService;
import app.conversation6.MentionRemoteService;

import zc.BenefitsService;

import java.util.List;

/**
 * Builds the whole service graph once, in the constructor. Getters only return fields. Statement
 * order follows dependencies: environment, API client, error handling, authentication, tokens,
 * then REST and GraphQL services.
 */
public final class DefaultAppComponent implements ComponentRegistry {

    /**
     * Declared as the AuthenticationRepository interface but assigned an AuthenticationAPIService.
     * The constructor passes this same object to TokenRepository, so whatever is assigned here is
     * also what TokenRepository works with.
     */
    public final AuthenticationRepository authenticationRepository;

    /**
     * Both this field and forgotPasswordApi keep the bare service. TokenRepository never sees
     * these fields directly; it receives the dispatcher wrappers built around them.
     */
    public final CheckEmailAPI checkEmailApi;

    public final ForgotPasswordAPI forgotPasswordApi;

    /**
     * Like the two fields above, this holds the unwrapped logout service. Only its
     * LogoutAPIServiceWorkerDispatcher wrapper is handed to TokenRepository.
     */
    public final LogoutAPIService logoutService;

    /**
     * This and magicLinkService are passed to TokenRepository unwrapped, unlike the three services
     * above. Each is constructed with its own worker instead.
     */
    public final TwoFactorAPIService twoFactorService;

    public final MagicLinkAPIService magicLinkService;

    /**
     * Typed as the ReviewProvider interface while holding a ReviewService. priorityProvider and
     * departmentProvider follow the same pattern, so their getters return the field with no
     * conversion.
     */
    public final ReviewProvider reviewProvider;

    public final AvatarService avatarService;

    public final CalendarService calendarService;

    public final StatisticsService statisticsService;

    public final TaskService taskService;

    public final FeedbackService feedbackService;

    public final PriorityProvider priorityProvider;

    public final DepartmentProvider departmentProvider;

    public final DocumentService documentService;

    public final CheckInService checkInService;

    public final GoalService goalService;

    public final PageService pageService;

    public final SurveyService surveyService;

    /**
     * Built on the same EnvironmentRepository object that the REST type resolver and the GraphQL
     * client read. A change made through this service therefore goes to the repository both stacks
     * use.
     */
    public final EnvironmentService environmentService;

    /**
     * Exposed to callers as MentionApiService through getScheduleProvider, not through a getter
     * named after mentions.
     */
    public final MentionRemoteService mentionService;

    public final WorkspaceService workspaceService;

    public final PollService pollService;

    public final RoleService roleService;

    public final LocationService locationService;

    public final ReportService reportService;

    public final SearchService searchService;

    /**
     * Holds the very TokenRepository built in the constructor, not a separate store. The later
     * (TokenProvider) casts and getTokenStore all read this one object.
     */
    public final TokenStore tokenStore;

    /**
     * Holds the same EnvironmentRepository instance given to the REST type resolver and to
     * EnvironmentService.
     */
    public final EnvironmentSource environmentSource;

    public final HomeService homeService;

    public final QuizService quizService;

    public final SkillService skillService;

    public final WellbeingService wellbeingService;

    public final ResourceService resourceService;

    public final BenefitsService benefitsService;

    public final PraiseService praiseService;

    public final ReportingService reportingService;

    /**
     * configuration supplies defaultEnvironment, the interceptors used by both stacks, and
     * pushEnvironment. appVersion reaches only the two HeadersInterceptor instances, and
     * rootEventDispatcher receives all four dispatchers. analytics goes only to
     * EnvironmentRepository. logger and errorMessageProvider go to both error handlers, and logger
     * also goes to Base64HelperImp. Every worker call casts PromiseConfig.workerFactory to
     * PromiseWorkers, so that field must hold a PromiseWorkers before construction. Any other type
     * throws ClassCastException, and null throws NullPointerException at the first createWorker
     * call.
     */
    public DefaultAppComponent(AppVersion appVersion, Configuration configuration, RootEventDispatcher rootEventDispatcher,
            Logger logger, Analytics analytics, ErrorMessageProvider errorMessageProvider,
            TokenCacheConfig tokenCacheConfig, ApiClientConfig clientConfig) {
        // The environment repository comes first because both the REST type resolver and
        // EnvironmentService read from it. Its cache comes from clientConfig.
        TaskFactory taskFactory = PromiseConfig.workerFactory;
        // getSimpleName yields "EnvironmentRepository" here, so renaming the class also renames
        // its worker. Every createWorker call below follows this same naming pattern.
        String simpleName = EnvironmentRepository.class.getSimpleName();
        Launcher environmentWorker = ((PromiseWorkers) taskFactory).createWorker(simpleName);
        PageCache<String, String> environmentCache = clientConfig.getCache();
        SelectedEnvironmentDomain defaultEnvironment = configuration.defaultEnvironment;
        EnvironmentRepository environmentRepository = new EnvironmentRepository(environmentWorker, environmentCache,
                analytics, defaultEnvironment);
        // REST interceptors are the configured ones followed by HeadersInterceptor. REST requests
        // get no AuthInterceptor; REST services receive tokenRepository directly instead.
        List interceptors = CollectionsKt.plus(configuration.interceptors, new HeadersInterceptor(appVersion));
        RetrofitFactory retrofitFactory = new RetrofitFactory();
        // This context is the only route by which ApiClient reaches the environment repository,
        // the REST interceptor list and the Retrofit factory. ApiClient receives the bundle rather
        // than the separate pieces.
        JavaTypeResolverContext typeResolverContext = new JavaTypeResolverContext(environmentRepository, interceptors,
                retrofitFactory);
        TaskFactory taskFactory2 = PromiseConfig.workerFactory;
        String simpleName1 = ApiClient.class.getSimpleName();
        Launcher apiWorker = ((PromiseWorkers) taskFactory2).createWorker(simpleName1);
        // This single ApiClient instance goes to every REST service below, the authentication ones
        // included, so it must exist before any of them.
        ApiClient apiClient = new ApiClient(apiWorker, typeResolverContext);
        // Unauthorized and deprecated dispatchers each get their own default worker. Both forward
        // to rootEventDispatcher.
        Launcher unauthorizedWorker = ((PromiseWorkers) PromiseConfig.workerFactory).defaultWorker();
        UnauthorizedDispatcher unauthorizedDispatcher = new UnauthorizedDispatcher(rootEventDispatcher, unauthorizedWorker);
        Launcher deprecatedWorker = ((PromiseWorkers) PromiseConfig.workerFactory).defaultWorker();
        AppDeprecatedDispatcher appDeprecatedDispatcher = new AppDeprecatedDispatcher(rootEventDispatcher, deprecatedWorker);
        // This handler serves only REST-based services. GraphQL services get a separate handler
        // built further down.
        ApiErrorHandler apiErrorHandler = new ApiErrorHandler(unauthorizedDispatcher, appDeprecatedDispatcher,
                errorMessageProvider, logger);
        // Used only by AuthenticationAPIService; no other service here receives it.
        Base64HelperImp base64Helper = new Base64HelperImp(logger);
        TaskFactory taskFactory3 = PromiseConfig.workerFactory;
        String simpleName2 = AuthenticationAPIService.class.getSimpleName();
        // The worker is named after the concrete class, "AuthenticationAPIService", even though
        // the field is typed as the AuthenticationRepository interface.
        Launcher authenticationWorker = ((PromiseWorkers) taskFactory3).createWorker(simpleName2);
        // Authentication and the check-email, forgot-password, logout, two-factor and magic-link
        // services must exist before TokenRepository, which takes all of them.
        authenticationRepository = new AuthenticationAPIService(apiClient, base64Helper, apiErrorHandler,
                authenticationWorker);
        // The check-email, forgot-password and logout services are built without a worker. Their
        // workers come from the dispatchers wrapped around them further down.
        checkEmailApi = new CheckEmailAPIService(apiClient, apiErrorHandler);
        forgotPasswordApi = new ForgotPasswordAPIService(apiClient, apiErrorHandler);
        logoutService = new LogoutAPIService(apiClient, apiErrorHandler);
        TaskFactory taskFactory4 = PromiseConfig.workerFactory;
        String simpleName3 = TwoFactorAPIService.class.getSimpleName();
        Launcher twoFactorWorker = ((PromiseWorkers) taskFactory4).createWorker(simpleName3);
        // The worker is the third argument here, after apiClient and apiErrorHandler.
        // MagicLinkAPIService uses the same order.
        twoFactorService = new TwoFactorAPIService(apiClient, apiErrorHandler, twoFactorWorker);
        TaskFactory taskFactory5 = PromiseConfig.workerFactory;
        // Held in a local so it can be passed to TokenRepository below.
        TwoFactorAPIService twoFactorApiService = twoFactorService;
        String simpleName4 = MagicLinkAPIService.class.getSimpleName();
        Launcher magicLinkWorker = ((PromiseWorkers) taskFactory5).createWorker(simpleName4);
        magicLinkService = new MagicLinkAPIService(apiClient, apiErrorHandler, magicLinkWorker);
        // The token cache comes from tokenCacheConfig, separate from the environment cache taken
        // from clientConfig.
        PageCache<String, String> tokenCache = tokenCacheConfig.getCache();
        TaskFactory taskFactory6 = PromiseConfig.workerFactory;
        // This local copy refers to the same object as the field; it exists only to be passed to
        // TokenRepository.
        MagicLinkAPIService magicLinkApiService = magicLinkService;
        // The check-email, logout and forgot-password services are each wrapped in a dispatcher
        // with its own worker. TokenRepository receives these dispatchers, not the bare services.
        String simpleName5 = CheckEmailAPIServiceWorkerDispatcher.class.getSimpleName();
        // Dispatcher workers are named after the dispatcher class, for example
        // "CheckEmailAPIServiceWorkerDispatcher", not after the service they wrap.
        Launcher checkEmailWorker = ((PromiseWorkers) taskFactory6).createWorker(simpleName5);
        CheckEmailAPIServiceWorkerDispatcher checkEmailDispatcher = new CheckEmailAPIServiceWorkerDispatcher(checkEmailApi,
                checkEmailWorker);
        TaskFactory taskFactory7 = PromiseConfig.workerFactory;
        String simpleName6 = LogoutAPIServiceWorkerDispatcher.class.getSimpleName();
        Launcher logoutWorker = ((PromiseWorkers) taskFactory7).createWorker(simpleName6);
        LogoutAPIServiceWorkerDispatcher logoutDispatcher = new LogoutAPIServiceWorkerDispatcher(logoutService,
                logoutWorker);
        TaskFactory taskFactory8 = PromiseConfig.workerFactory;
        String simpleName7 = ForgotPasswordAPIServiceWorkerDispatcher.class.getSimpleName();
        Launcher forgotPasswordWorker = ((PromiseWorkers) taskFactory8).createWorker(simpleName7);
        // Built last of the three dispatchers, yet TokenRepository takes it before
        // logoutDispatcher.
        ForgotPasswordAPIServiceWorkerDispatcher forgotPasswordDispatcher = new ForgotPasswordAPIServiceWorkerDispatcher(
                forgotPasswordApi, forgotPasswordWorker);
        TaskFactory taskFactory9 = PromiseConfig.workerFactory;
        String simpleName8 = TokenRepository.class.getSimpleName();
        Launcher tokenWorker = ((PromiseWorkers) taskFactory9).createWorker(simpleName8);
        // Every authenticated service below depends on this instance, so it must be built before
        // them.
        TokenRepository tokenRepository = new TokenRepository(tokenWorker, authenticationRepository, checkEmailDispatcher,
                forgotPasswordDispatcher, logoutDispatcher, magicLinkApiService, twoFactorApiService, tokenCache);
        // These services share apiClient, tokenRepository and apiErrorHandler and get no dedicated
        // worker.
        reviewProvider = new ReviewService(apiClient, tokenRepository, apiErrorHandler);
        avatarService = new AvatarService(apiClient, tokenRepository, apiErrorHandler);
        calendarService = new CalendarService(apiClient, tokenRepository, apiErrorHandler);
        statisticsService = new StatisticsService(apiClient, tokenRepository, apiErrorHandler);
        taskService = new TaskService(apiClient, tokenRepository, apiErrorHandler);
        feedbackService = new FeedbackService(apiClient, tokenRepository, apiErrorHandler);
        priorityProvider = new PriorityService(apiClient, tokenRepository, apiErrorHandler);
        departmentProvider = new DepartmentService(apiClient, tokenRepository, apiErrorHandler);
        documentService = new DocumentService(apiClient, tokenRepository, apiErrorHandler);
        checkInService = new CheckInService(apiClient, tokenRepository, apiErrorHandler);
        goalService = new GoalService(apiClient, tokenRepository, apiErrorHandler);
        // Read from configuration once, here, and passed only to PageService.
        String pushEnvironment = configuration.pushEnvironment;
        // pageService is the only one that also receives the configured push environment.
        pageService = new PageService(apiClient, tokenRepository, apiErrorHandler, pushEnvironment);
        surveyService = new SurveyService(apiClient, tokenRepository, apiErrorHandler);
        TaskFactory taskFactory10 = PromiseConfig.workerFactory;
        String simpleName9 = EnvironmentService.class.getSimpleName();
        // Named "EnvironmentService"; this is the only dedicated worker for a service that
        // receives neither apiClient nor tokenRepository.
        Launcher environmentServiceWorker = ((PromiseWorkers) taskFactory10).createWorker(simpleName9);
        // EnvironmentService works on the environment repository directly and does not use
        // apiClient.
        environmentService = new EnvironmentService(environmentServiceWorker, environmentRepository);
        TaskFactory taskFactory11 = PromiseConfig.workerFactory;
        String simpleName10 = MentionRemoteService.class.getSimpleName();
        Launcher mentionWorker = ((PromiseWorkers) taskFactory11).createWorker(simpleName10);
        // The argument order differs from its neighbours: the worker comes first and apiClient
        // last. The services that follow instead take apiClient, tokenRepository, apiErrorHandler
        // and then the worker.
        mentionService = new MentionRemoteService(mentionWorker, tokenRepository, apiErrorHandler, apiClient);
        TaskFactory taskFactory12 = PromiseConfig.workerFactory;
        String simpleName11 = WorkspaceService.class.getSimpleName();
        Launcher workspaceWorker = ((PromiseWorkers) taskFactory12).createWorker(simpleName11);
        // From here through searchService, each service takes the shared REST trio plus its own
        // worker as the fourth argument. Each worker is named after that service's class.
        workspaceService = new WorkspaceService(apiClient, tokenRepository, apiErrorHandler, workspaceWorker);
        TaskFactory taskFactory13 = PromiseConfig.workerFactory;
        String simpleName12 = PollService.class.getSimpleName();
        Launcher pollWorker = ((PromiseWorkers) taskFactory13).createWorker(simpleName12);
        pollService = new PollService(apiClient, tokenRepository, apiErrorHandler, pollWorker);
        TaskFactory taskFactory14 = PromiseConfig.workerFactory;
        String simpleName13 = RoleService.class.getSimpleName();
        Launcher roleWorker = ((PromiseWorkers) taskFactory14).createWorker(simpleName13);
        roleService = new RoleService(apiClient, tokenRepository, apiErrorHandler, roleWorker);
        TaskFactory taskFactory15 = PromiseConfig.workerFactory;
        String simpleName14 = LocationService.class.getSimpleName();
        Launcher locationWorker = ((PromiseWorkers) taskFactory15).createWorker(simpleName14);
        locationService = new LocationService(apiClient, tokenRepository, apiErrorHandler, locationWorker);
        TaskFactory taskFactory16 = PromiseConfig.workerFactory;
        String simpleName15 = ReportService.class.getSimpleName();
        Launcher reportWorker = ((PromiseWorkers) taskFactory16).createWorker(simpleName15);
        reportService = new ReportService(apiClient, tokenRepository, apiErrorHandler, reportWorker);
        TaskFactory taskFactory17 = PromiseConfig.workerFactory;
        String simpleName16 = SearchService.class.getSimpleName();
        Launcher searchWorker = ((PromiseWorkers) taskFactory17).createWorker(simpleName16);
        searchService = new SearchService(apiClient, tokenRepository, apiErrorHandler, searchWorker);
        // tokenStore must be assigned before the casts below read it. Each (TokenProvider) cast
        // relies on this TokenRepository also being a TokenProvider; otherwise construction throws
        // ClassCastException.
        tokenStore = tokenRepository;
        // Later cast to EnvironmentReader for the GraphQL client, with the same ClassCastException
        // risk if the repository were not one.
        environmentSource = environmentRepository;
        TaskFactory taskFactory18 = PromiseConfig.workerFactory;
        String simpleName17 = HomeService.class.getSimpleName();
        Launcher homeWorker = ((PromiseWorkers) taskFactory18).createWorker(simpleName17);
        // This and the following services receive tokenStore cast to TokenProvider. Because
        // tokenStore holds tokenRepository, they use the same token object as the services above,
        // only under a different declared type.
        homeService = new HomeService(apiClient, (TokenProvider) tokenStore, apiErrorHandler, homeWorker);
        TaskFactory taskFactory19 = PromiseConfig.workerFactory;
        String simpleName18 = QuizService.class.getSimpleName();
        Launcher quizWorker = ((PromiseWorkers) taskFactory19).createWorker(simpleName18);
        quizService = new QuizService(apiClient, (TokenProvider) tokenStore, apiErrorHandler, quizWorker);
        TaskFactory taskFactory20 = PromiseConfig.workerFactory;
        String simpleName19 = SkillService.class.getSimpleName();
        Launcher skillWorker = ((PromiseWorkers) taskFactory20).createWorker(simpleName19);
        skillService = new SkillService(apiClient, (TokenProvider) tokenStore, apiErrorHandler, skillWorker);
        TaskFactory taskFactory21 = PromiseConfig.workerFactory;
        String simpleName20 = WellbeingService.class.getSimpleName();
        Launcher wellbeingWorker = ((PromiseWorkers) taskFactory21).createWorker(simpleName20);
        wellbeingService = new WellbeingService(apiClient, (TokenProvider) tokenStore, apiErrorHandler, wellbeingWorker);
        TaskFactory taskFactory22 = PromiseConfig.workerFactory;
        String simpleName21 = ResourceService.class.getSimpleName();
        Launcher resourceWorker = ((PromiseWorkers) taskFactory22).createWorker(simpleName21);
        resourceService = new ResourceService(apiClient, (TokenProvider) tokenStore, apiErrorHandler, resourceWorker);
        TaskFactory taskFactory23 = PromiseConfig.workerFactory;
        String simpleName22 = BenefitsService.class.getSimpleName();
        Launcher benefitsWorker = ((PromiseWorkers) taskFactory23).createWorker(simpleName22);
        benefitsService = new BenefitsService(apiClient, (TokenProvider) tokenStore, apiErrorHandler, benefitsWorker);
        // GraphQL interceptor order is the configured interceptors, then AuthInterceptor, then
        // HeadersInterceptor.
        List graphQlInterceptors = CollectionsKt.plus(
                CollectionsKt.plus(configuration.interceptors, new AuthInterceptor((TokenProvider) tokenStore)),
                new HeadersInterceptor(appVersion));
        TaskFactory taskFactory24 = PromiseConfig.workerFactory;
        String simpleName23 = GraphQlClient.class.getSimpleName();
        Launcher graphQlWorker = ((PromiseWorkers) taskFactory24).createWorker(simpleName23);
        // GraphQL requests are built with DefaultClientFactory, whereas the REST path uses the
        // RetrofitFactory created earlier.
        DefaultClientFactory clientFactory = new DefaultClientFactory();
        // The GraphQL client uses its own DefaultClientFactory and worker, independent of the REST
        // ApiClient stack.
        GraphQlClient graphQlClient = new GraphQlClient(graphQlWorker, (EnvironmentReader) environmentSource,
                graphQlInterceptors, clientFactory);
        // GraphQL gets its own dispatchers and error handler. They still forward to the same
        // rootEventDispatcher as the REST ones.
        Launcher graphQlUnauthorizedWorker = ((PromiseWorkers) PromiseConfig.workerFactory).defaultWorker();
        UnauthorizedDispatcher graphQlUnauthorizedDispatcher = new UnauthorizedDispatcher(rootEventDispatcher,
                graphQlUnauthorizedWorker);
        Launcher graphQlDeprecatedWorker = ((PromiseWorkers) PromiseConfig.workerFactory).defaultWorker();
        AppDeprecatedDispatcher graphQlDeprecatedDispatcher = new AppDeprecatedDispatcher(rootEventDispatcher,
                graphQlDeprecatedWorker);
        // Takes the same four kinds of arguments, in the same order, as ApiErrorHandler, but is
        // wired to the GraphQL-only dispatchers built just above.
        GraphQlErrorHandler graphQlErrorHandler = new GraphQlErrorHandler(graphQlUnauthorizedDispatcher,
                graphQlDeprecatedDispatcher, errorMessageProvider, logger);
        TaskFactory taskFactory25 = PromiseConfig.workerFactory;
        String simpleName24 = PraiseService.class.getSimpleName();
        Launcher praiseWorker = ((PromiseWorkers) taskFactory25).createWorker(simpleName24);
        // Praise and reporting are the only services on GraphQL. Both share graphQlClient and
        // graphQlErrorHandler but each has its own worker.
        praiseService = new PraiseService(graphQlClient, praiseWorker, graphQlErrorHandler);
        TaskFactory taskFactory26 = PromiseConfig.workerFactory;
        String simpleName25 = ReportingService.class.getSimpleName();
        Launcher reportingWorker = ((PromiseWorkers) taskFactory26).createWorker(simpleName25);
        reportingService = new ReportingService(graphQlClient, reportingWorker, graphQlErrorHandler);
    }

    /**
     * All fields are final and assigned once in the constructor, so each getter returns the same
     * instance on every call. All callers of a given getter therefore share that service and the
     * worker it was built with.
     */
    @Override
    public WellbeingProvider getWellbeingProvider() {
        return wellbeingService;
    }

    @Override
    public LocationProvider getLocationProvider() {
        return locationService;
    }

    @Override
    public PageProvider getPageProvider() {
        return pageService;
    }

    /**
     * Returns the concrete PollService type rather than an interface, as getRoleProvider does for
     * RoleService. Swapping the implementation of either would also change the getter's return
     * type.
     */
    @Override
    public PollService getPollProvider() {
        return pollService;
    }

    @Override
    public PraiseProvider getPraiseProvider() {
        return praiseService;
    }

    @Override
    public QuizProvider getQuizProvider() {
        return quizService;
    }

    @Override
    public GoalProvider getGoalProvider() {
        return goalService;
    }

    @Override
    public FeedbackRepository getFeedbackRepository() {
        // FeedbackService is exposed through the FeedbackRepository interface.
        return feedbackService;
    }

    @Override
    public ReportProvider getReportProvider() {
        return reportService;
    }

    @Override
    public SkillProvider getSkillProvider() {
        return skillService;
    }

    @Override
    public CheckInProvider getCheckInProvider() {
        return checkInService;
    }

    /**
     * Returns the TokenRepository itself, so callers reach the same object every authenticated
     * service and AuthInterceptor rely on.
     */
    @Override
    public TokenStore getTokenStore() {
        return tokenStore;
    }

    @Override
    public ReportingProvider getReportingProvider() {
        return reportingService;
    }

    @Override
    public TaskProvider getTaskProvider() {
        return taskService;
    }

    @Override
    public DocumentProvider getDocumentProvider() {
        return documentService;
    }

    @Override
    public HomeRepository getHomeRepository() {
        return homeService;
    }

    /**
     * Returns EnvironmentService, the wrapper with its own worker. getEnvironmentSource returns
     * the underlying repository instead.
     */
    @Override
    public EnvironmentProvider getEnvironmentProvider() {
        return environmentService;
    }

    @Override
    public CalendarProvider getCalendarProvider() {
        return calendarService;
    }

    @Override
    public ReviewProvider getReviewProvider() {
        return reviewProvider;
    }

    @Override
    public MentionApiService getScheduleProvider() {
        // Returns the mention service under the getScheduleProvider name that ComponentRegistry
        // declares.
        return mentionService;
    }

    @Override
    public AvatarProvider getAvatarProvider() {
        return avatarService;
    }

    @Override
    public PriorityProvider getPriorityProvider() {
        return priorityProvider;
    }

    @Override
    public StatisticsProvider getStatisticsProvider() {
        return statisticsService;
    }

    @Override
    public ResourceProvider getResourceProvider() {
        return resourceService;
    }

    @Override
    public SearchWorkerFactory getSearchWorkerFactory() {
        // SearchService doubles as the SearchWorkerFactory.
        return searchService;
    }

    @Override
    public SurveyProvider getSurveyProvider() {
        return surveyService;
    }

    @Override
    public WorkspaceProvider getWorkspaceProvider() {
        return workspaceService;
    }

    @Override
    public RoleService getRoleProvider() {
        return roleService;
    }

    @Override
    public DepartmentProvider getDepartmentProvider() {
        return departmentProvider;
    }

    @Override
    public BenefitsProvider getBenefitsProvider() {
        return benefitsService;
    }

    /**
     * Returns the EnvironmentRepository instance directly, the same object the REST and GraphQL
     * clients read from.
     */
    @Override
    public EnvironmentSource getEnvironmentSource() {
        return environmentSource;
    }
}
