/*
 * Builds the shared network pieces once, in an order the constructor depends on. The environment
 * repository comes first, because both clients are given it. The REST client and its error handler
 * come next, followed by the token repository, whose sign-in services use that client and handler.
 * The GraphQL client is built last, since its interceptor list needs the token repository, and it
 * gets its own error handler. Every getter except getCoreServices creates a new service on each
 * call from these shared pieces, so a caller that needs one instance must keep the result.
 */
package app.di2;

import java.util.List;

import app.alsavan.AlsaVanDontAskService;
import app.analytics.Analytics;
import app.api.ApiClient;
import app.api.ApiClientConfig;
import app.api.ApiErrorHandler;
import app.api.AppDeprecatedDispatcher;
import app.api.HeadersInterceptor;
import app.api.TokenCacheConfig;
import app.api.UnauthorizedDispatcher;
import app.authentication.AuthenticationAPIService;
import app.authentication.CheckEmailAPIService;
import app.authentication.CheckEmailAPIServiceWorkerDispatcher;
import app.authentication.ForgotPasswordAPIService;
import app.authentication.ForgotPasswordAPIServiceWorkerDispatcher;
import app.authentication.LogoutAPIService;
import app.authentication.LogoutAPIServiceWorkerDispatcher;
import app.authentication.MagicLinkAPIService;
import app.authentication.TwoFactorAPIService;
import app.baseurl.BaseURLService;
import app.categories.CategoryAPIService;
import app.comment.CommentApiRepository;
import app.comments.work.CommentsAPI;
import app.comments.work.MarkReadAPI;
import app.comments.work.UnreadAPI;
import app.contextsapi.ContextsApi;
import app.conversation6.ConversationRemoteApi;
import app.conversation6.MentionRemoteApi;
import app.conversation6.PostMessageApi;
import app.core.AppVersion;
import app.core.ErrorMessageProvider;
import app.environment.EnvironmentRepository;
import app.login.MailLinkActionRepository;
import app.network.AuthInterceptor;
import app.network.DefaultClientFactory;
import app.network.GraphQlClientState;
import app.network.GraphQlErrorHandler;
import app.network.priorities.PriorityApiService;
import app.resources.CompanyResourcesAPIService;
import app.resources.ImproveResourcesAPIService;
import app.resources.LessonProgressAPIService;
import app.survey.token.SurveyTokenAPIService;
import app.token.TokenRepository;
import app.zaltenix.PromiseConfig;
import cache.PageCache;
import com.jalvevel.manager.Base64HelperImp;
import com.jalvevel.manager.ui.root.RootEventDispatcher;
import com.jalvevel.network.JalvevelRetrofitFactory;
import com.jalvevel.network_queryql.personal.comments.SolbeTecAPIService;
import data.accountsettings.AccountSettingsRemoteService;
import data.session.api.SessionAPIService;
import device.DeviceAPIService;
import survey4.SurveyResponsesAPIService;
import kotlin.collections.CollectionsKt;
import logging.Logger;
import login.AuthenticationRepository;
import okhttp3.Interceptor;
import task.Launcher;

/**
 * The app's ways to its server, built once from MainApp's settings: the selected environment, the
 * REST client and its error handler (a 401 restarts the root screen signed out, an outdated app
 * shows the update notice), sign-in with the token cache, the GraphQL client, and a getter for each
 * REST or GraphQL service the repositories are built on. DefaultAppComponent and ComponentRegistry
 * were written for this but name these services under other names; they stay parked.
 */
public final class ServiceRegistry {
    /**
     * Besides the two clients, it is also handed to every base-URL service that getBaseUrlService
     * builds.
     */
    public final EnvironmentRepository environmentRepository;
    /**
     * Every REST getter passes on this one client, so the interceptors it was built with apply to
     * all of those services.
     */
    public final ApiClient apiClient;
    /**
     * Passed to each REST service and sign-in service; both of its dispatchers get mainThread()
     * rather than a named worker.
     */
    public final ApiErrorHandler apiErrorHandler;
    /**
     * Serves as both the sign-in state and the token source that every REST getter passes on;
     * getCoreServices returns this same object.
     */
    public final TokenRepository tokenRepository;
    /**
     * Among this class's getters, only getPersonalCommentsApi uses it.
     */
    public final GraphQlClientState graphQlClient;
    public final GraphQlErrorHandler graphQlErrorHandler;
    /**
     * Copied out of the configuration so that getDeviceApi can pass it to each device service it
     * builds.
     */
    public final String pushEnvironment;

    public ServiceRegistry(AppVersion appVersion, Configuration configuration, RootEventDispatcher rootEventDispatcher,
            Logger logger, Analytics analytics, ErrorMessageProvider errorMessageProvider,
            TokenCacheConfig tokenCacheConfig, ApiClientConfig clientConfig) {
        PageCache<String, String> environmentCache = clientConfig.getCache();
        environmentRepository = new EnvironmentRepository(worker("EnvironmentRepository"), environmentCache, analytics,
                configuration.defaultEnvironment);
        // CollectionsKt.plus returns a new list and leaves configuration.interceptors unchanged,
        // with the headers interceptor appended last; for example, configured [A, B] becomes [A,
        // B, headers].
        List<Interceptor> interceptors = CollectionsKt.plus(configuration.interceptors, new HeadersInterceptor(appVersion));
        // Given the environment repository built above and a fresh JalvevelRetrofitFactory; the
        // GraphQL client below uses a different factory.
        apiClient = new ApiClient(worker("ApiClient"), environmentRepository, interceptors, new JalvevelRetrofitFactory());
        // The handler is built after the client but before the token repository, because the
        // sign-in services below are given it.
        apiErrorHandler = new ApiErrorHandler(new UnauthorizedDispatcher(rootEventDispatcher, mainThread()),
                new AppDeprecatedDispatcher(rootEventDispatcher, mainThread()), errorMessageProvider, logger);
        // Some sign-in services take their worker directly, while others are wrapped in a
        // WorkerDispatcher that holds the worker. The token cache comes from tokenCacheConfig.
        tokenRepository = new TokenRepository(worker("TokenRepository"),
                new AuthenticationAPIService(apiClient, new Base64HelperImp(logger), apiErrorHandler, worker("AuthenticationAPIService")),
                new CheckEmailAPIServiceWorkerDispatcher(new CheckEmailAPIService(apiClient, apiErrorHandler), worker("CheckEmailAPIServiceWorkerDispatcher")),
                new ForgotPasswordAPIServiceWorkerDispatcher(new ForgotPasswordAPIService(apiClient, apiErrorHandler), worker("ForgotPasswordAPIServiceWorkerDispatcher")),
                new LogoutAPIServiceWorkerDispatcher(new LogoutAPIService(apiClient, apiErrorHandler), worker("LogoutAPIServiceWorkerDispatcher")),
                new MagicLinkAPIService(apiClient, apiErrorHandler, worker("MagicLinkAPIService")),
                new TwoFactorAPIService(apiClient, apiErrorHandler, worker("TwoFactorAPIService")),
                tokenCacheConfig.getCache());
        // GraphQL requests carry the token themselves; REST services ask the token repository.
        List<Interceptor> graphQlInterceptors = CollectionsKt.plus(
                CollectionsKt.plus(configuration.interceptors, new AuthInterceptor(tokenRepository)), new HeadersInterceptor(appVersion));
        // The order is configured interceptors, then auth, then headers, so [A, B] becomes [A, B,
        // auth, headers]. Because the AuthInterceptor needs tokenRepository, this line must stay
        // after that assignment.
        graphQlClient = new GraphQlClientState(worker("GraphQlClient"), environmentRepository, graphQlInterceptors, new DefaultClientFactory());
        // Built the same way as apiErrorHandler but as a separate instance with its own
        // dispatchers, for the GraphQL services.
        graphQlErrorHandler = new GraphQlErrorHandler(new UnauthorizedDispatcher(rootEventDispatcher, mainThread()),
                new AppDeprecatedDispatcher(rootEventDispatcher, mainThread()), errorMessageProvider, logger);
        pushEnvironment = configuration.pushEnvironment;
    }

    /**
     * Passes the name to PromiseConfig.workerFactory.getNamed; the providers and getters pass
     * their own class's simple name.
     */
    static Launcher worker(String name) {
        return PromiseConfig.workerFactory.getNamed(name);
    }

    /**
     * Returns the factory's default worker instead of a named one; only the error handlers'
     * dispatchers use it here.
     */
    static Launcher mainThread() {
        return PromiseConfig.workerFactory.getDefault();
    }

    /** Sign-in state: the token repository. */
    public AuthenticationRepository getCoreServices() {
        // Unlike the getters below, this returns the same object on every call.
        return tokenRepository;
    }

    public SessionAPIService getSessionApi() {
        // This getter and the ones after it build a new service on each call, all from the same
        // client, token repository and handler.
        return new SessionAPIService(apiClient, tokenRepository, apiErrorHandler);
    }

    public ContextsApi getContextsApi() {
        return new ContextsApi(apiClient, tokenRepository, apiErrorHandler);
    }

    public CommentsAPI getCommentsAPI() {
        return new CommentsAPI(apiClient, tokenRepository, apiErrorHandler);
    }

    public UnreadAPI getUnreadAPI() {
        return new UnreadAPI(apiClient, tokenRepository, apiErrorHandler);
    }

    public MarkReadAPI getMarkReadAPI() {
        return new MarkReadAPI(apiClient, tokenRepository, apiErrorHandler);
    }

    public CommentApiRepository getCommentApi() {
        return new CommentApiRepository(apiClient, tokenRepository, apiErrorHandler);
    }

    public AlsaVanDontAskService getDontAskApi() {
        return new AlsaVanDontAskService(apiClient, tokenRepository, apiErrorHandler);
    }

    public ConversationRemoteApi getConversationApi() {
        return new ConversationRemoteApi(apiClient, tokenRepository, apiErrorHandler);
    }

    public PostMessageApi getPostMessageApi() {
        return new PostMessageApi(apiClient, tokenRepository, apiErrorHandler);
    }

    public MentionRemoteApi getMentionApi() {
        // Its arguments come in a different order from its siblings': worker first, then token
        // repository, handler and client.
        return new MentionRemoteApi(worker("MentionRemoteApi"), tokenRepository, apiErrorHandler, apiClient);
    }

    public CategoryAPIService getCategoryService() {
        return new CategoryAPIService(apiClient, tokenRepository, apiErrorHandler);
    }

    public AccountSettingsRemoteService getAccountSettingsApi() {
        return new AccountSettingsRemoteService(apiClient, tokenRepository, apiErrorHandler);
    }

    /** The device's push registration, told the configured push environment. */
    public DeviceAPIService getDeviceApi() {
        // The push environment is the one read from the configuration when the registry was
        // constructed.
        return new DeviceAPIService(apiClient, tokenRepository, apiErrorHandler, pushEnvironment, worker("DeviceAPIService"));
    }

    public BaseURLService getBaseUrlService() {
        // Needs neither the client nor the token repository, only a worker and the environment
        // repository.
        return new BaseURLService(worker("BaseURLService"), environmentRepository);
    }

    public PriorityApiService getPriorityApi() {
        // From here on, each REST service also takes its own worker, named after its class.
        return new PriorityApiService(apiClient, tokenRepository, apiErrorHandler, worker("PriorityApiService"));
    }

    public ImproveResourcesAPIService getImproveResourcesApi() {
        return new ImproveResourcesAPIService(apiClient, tokenRepository, apiErrorHandler, worker("ImproveResourcesAPIService"));
    }

    public CompanyResourcesAPIService getCompanyResourcesApi() {
        return new CompanyResourcesAPIService(apiClient, tokenRepository, apiErrorHandler, worker("CompanyResourcesAPIService"));
    }

    public LessonProgressAPIService getLessonProgressApi() {
        return new LessonProgressAPIService(apiClient, tokenRepository, apiErrorHandler, worker("LessonProgressAPIService"));
    }

    public MailLinkActionRepository getMailLinkApi() {
        return new MailLinkActionRepository(apiClient, tokenRepository, apiErrorHandler, worker("MailLinkActionRepository"));
    }

    public SurveyTokenAPIService getSurveyTokenApi() {
        return new SurveyTokenAPIService(apiClient, tokenRepository, apiErrorHandler, worker("SurveyTokenAPIService"));
    }

    public SurveyResponsesAPIService getSurveyResponsesApiService() {
        return new SurveyResponsesAPIService(apiClient, tokenRepository, apiErrorHandler, worker("SurveyResponsesAPIService"));
    }

    /** The employee's own comments, on GraphQL. */
    public SolbeTecAPIService getPersonalCommentsApi() {
        // The only getter on the GraphQL side; it takes the GraphQL client, a named worker and the
        // GraphQL error handler, in that order.
        return new SolbeTecAPIService(graphQlClient, worker("SolbeTecAPIService"), graphQlErrorHandler);
    }
}
