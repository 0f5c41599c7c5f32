/*
 * Builds the app's shared object graph in one constructor and hands out its parts through the
 * ApplicationComponent getters. Repositories and observer registries are wrapped in kotlin Lazy
 * values, so each is created on its first getValue and then reused. The eager providers and
 * factories receive those Lazy handles together with PromiseConfig.workerFactory, so many screens
 * share one repository instance without it being built up front. Every Cache here is built from
 * configuration.cacheConfig, and three disk-backed TieredCache instances need MainApp's
 * application context while the component is being constructed. Apart from getPreferences, each
 * getter returns an object stored once in the constructor.
 */
package app.di2;

import app.acknowledge.CommentInteractorProvider;
import app.contextsapi.ContextsApiWorkerDispatcher;
import app.improve.ImproveInteractorProvider;
import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;
import app.auth.flow.AuthInteractorProvider;
import login.AuthenticationRepository;
import app.cache.Cache;
import app.cache.DiskStorage;
import app.cache.MemoryStorage;
import app.cache.TieredCache;
import app.comment2.CommentGetResponse;
import app.comment2.CommentsFilterType;
import app.comment2.UnreadCount;
import personal.comments.DataCommentsGetResponse;
import app.comments.PagingKey;
import app.comments.SolbeTecRepository;
import app.comments2.CommentMapper;
import app.comments2.CommentsServiceProvider;
import app.comments3.CommentsCacheKey;
import app.comments3.CommentsRepository;
import app.common.ContextId;
import app.comments.driver2.DriverCommentsProvider;
import data.notifications.NotificationRepository;
import app.contexts.ContextPagedResponse;
import app.contexts2.ContextsSwitcherProvider;
import app.contextsapi.ContextsApi;
import data.contexts.ContextsSource;
import app.conversation.CacheKey;
import app.conversation.CachedConversationRepository;
import app.conversation.ConversationRepositoryWorkerDispatcher;
import app.conversation2.DataConversationGetResponse;
import app.conversation4.EntityMapper;
import app.conversation6.ConversationApiService;
import app.conversation6.ConversationWorkerDispatcher;
import app.conversation6.PostMessageService;
import app.analytics.Analytics;
import app.core.AppVersion;
import app.device.DeviceInfoSource;
import app.core.ErrorMessageProvider;
import logging.Logger;
import app.deeplink.ResourceList;
import app.deeplink.SurveyLinkRepository;
import app.di.AuthenticationRepositoryProvider;
import app.di.CategoryListProvider;
import app.di.CommentListProvider;
import app.di.CommentSelectionProvider;
import app.di.CommentsDialogProvider;
import app.di.CommentsPresenterFactory;
import app.di.CommentsViewProvider;
import app.di.ContextDataProvider;
import app.di.ContextPresenterFactory;
import app.di.DeepLinkScreenProvider;
import app.di.DisplayWorkerProvider;
import app.di.DriverFactory;
import app.di.EnvironmentSwitcherFactory;
import app.di.ExitAppProvider;
import app.di.FeatureComponent;
import app.di.FilterDataFactory;
import app.di.FilterStoreFactory;
import app.di.ImproveLessonPlayerFactory;
import app.di.LessonFilterFactory;
import app.di.LessonPresenterFactory;
import app.di.LessonProgressFactory;
import app.di.NavigationScreenProvider;
import app.di.ObservableFieldAdapterFactory;
import app.di.PageInteractorFactory;
import app.di.SolbeTecProvider;
import app.di.ProgressPresenterFactory;
import app.di.RestartAppFactory;
import app.di.SelectionPresenterFactory;
import app.di.SurveyPresenterFactory;
import app.di.SurveyResponsesFactory;
import app.di.SurveyResponsesProvider;
import app.dialog.ApplicationComponent;
import app.dialog.DateUtilsRelativeTimeFormatter;
import app.dialog.FlowProvider;
import app.dialog.ObservableAdapterFactory;
import app.dialog.RelativeTimeFormatter;
import app.dialog.ResourceDimensionConverter;
import app.dialog.ScaleProvider;
import app.dialog.StringResolver;
import app.dialog.ThemeProvider;
import app.dialog.ViewComponent;
import app.conversation3.PersonalConversationInteractorProvider;
import app.driver2.DriverInteractorProvider;
import app.engagement.drivers.EngagementDriversRepository;
import app.environment3.EnvironmentSwitcherInteractorProvider;
import settings.NotificationSettingsProvider;
import app.overview.binding.OverviewScopeProvider;
import app.filter2.FilterBadgeInteractorProvider;
import app.filter2.FilterInteractorProvider;
import app.prinotix.PrinoTixInteractorProvider;
import kotlin.LazyKt;
import t7.Preferences;
import app.lesson.ImproveLessonPlayerProvider;
import app.improve3.ImproveResourcesDependencies;
import improve.course.LessonProgressUpdater;
import improve.course.CourseRepository;
import app.course.FeaturedCourseRepository;
import app.login.DeepLinkResolver;
import app.notifications.PushNotificationsInteractorProvider;
import app.observer.ObservableWorkerDispatcher;
import app.observer.ObserverRegistry;
import app.push.FcmTokenProvider;
import app.responses.SurveyResponsesInteractorProvider;
import ui.linkconfirm.OpenLinkInteractorProvider;
import app.root.DeepLinkInteractorProvider;
import app.root.RootInteractorProvider;
import dialog.managedriver.ManageDriverInteractorProvider;
import app.survey.token.SurveyTokenRepository;
import app.engagement.EngagementOverviewRepository;
import app.survey.SurveyPlayerComponent;
import survey.SurveyResponsesRepository;
import survey3.SurveyInteractorProvider;
import com.jalvevel.data.comment.DontAskConfirmAcknowledgeRepository;
import com.jalvevel.data.session.SessionRepository;
import com.jalvevel.data.settings.PushNotificationsRepository;
import com.jalvevel.manager.MainApp;
import com.jalvevel.manager.ui.root.RootEventDispatcher;
import data.baseurl.BaseURLRepository;
import data.contexts.ContextsRepository;
import data.contexts.PageKey;
import driver.improve.ImproveDriverProvider;
import drivers.GarriRixInteractorProvider;
import comment.SingleCommentProvider;
import filters.AvailableFiltersDispatcher;
import filters.CategoriesDispatcher;
import filters.SelectedFilterDispatcher;
import improve2.ImproveResourcesRepository;
import improve2.ImproveStateRepository;
import improve3.CompanyResourcesRepository;
import quanetia.QuaneTiaDependencies;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import mention.MentionRepository;
import solbetec.SolbeTecInteractorProvider;
import rights.AccessRightsEntity;
import task.Launcher;
import task.TaskFactory;

/**
 * All fields are assigned once in the constructor. Several Lazy initializers are provider objects
 * that receive the component itself, so they can read its fields. An initializer forced during
 * construction sees only the fields assigned before that point; later fields are still null.
 */
public final class AppComponent implements ApplicationComponent {
  public final ServiceRegistry appDependencies;
  public final AppVersion environment;
  public final DeviceInfoSource buildConfig;
  public final StringResolver application;
  public final ErrorMessageProvider getWorkerInitializer;
  public final ScaleProvider dimensionsConverter;
  public final RelativeTimeFormatter dateUtils;
  public final Logger fileSystem;
  public final Analytics appInfo;
  public final RootEventDispatcher getTimeRepository;
  /**
   * This Lazy is forced inside the constructor when settingsCache is set up, so its Launcher is
   * always created while the component is being built.
   */
  public final Lazy<Launcher> defaultScope;
  /**
   * Forced during construction for NavigationScreenProvider. The resolved registry and this Lazy
   * refer to one instance, and that instance is also what the contexts repository observes.
   */
  public final Lazy<ObserverRegistry<Unit>> getPreferencesRepository;
  public final Lazy<ObserverRegistry<CommentsFilterType>> getSettingsRepository;
  public final Lazy<ObserverRegistry<Unit>> getCacheRepository;
  public final Lazy<ObserverRegistry<Unit>> getPersonRepository;
  public final Lazy<ObserverRegistry<Unit>> getSessionRepository;
  public final Lazy<ObserverRegistry<Unit>> getSettingsCache;
  public final Lazy<CategoriesDispatcher> getStorageCache;
  public final Lazy<SelectedFilterDispatcher> getRecipientRepository;
  public final Lazy<ContextsRepository> getBuildConfig2;
  /**
   * commentsCache and activityCache are two separate Cache instances that share only the
   * CacheConfig; an entry written to one is not visible in the other.
   */
  public final Cache<CommentsCacheKey, CommentGetResponse> commentsCache;
  public final Cache<ContextId, UnreadCount> activityCache;
  public final Lazy<CommentsRepository> getDateUtils;
  public final Lazy<SessionRepository> getSchedulerRepository;
  public final Lazy<AccessRightsEntity> getAnnouncementRepository;
  public final Lazy<DontAskConfirmAcknowledgeRepository> getSubscriptionRepository;
  public final Lazy<AvailableFiltersDispatcher> getSyncController;
  public final Lazy<FcmTokenProvider> getAnalyticsTracker;
  public final Lazy<SurveyResponsesRepository> getRootNavigator;
  public final TieredCache getWorkerFactory;
  public final Lazy<NotificationRepository> getEnvironment;
  public final Lazy<DeepLinkResolver> getConversationRepository;
  public final Lazy<ResourceList> getChatRepository;
  public final Lazy<BaseURLRepository> getInfoProvider;
  public final NavigationScreenProvider getUserRepository2;
  /**
   * A single named launcher created eagerly; the conversation repository wrapper built in
   * getSessionManager2 runs on it.
   */
  public final Launcher conversationWorkerDispatcher;
  public final Lazy<ConversationRepositoryWorkerDispatcher> getSessionManager2;
  public final DeepLinkScreenProvider chatRepository;
  public final FilterDataFactory getNotificationManager;
  public final FilterStoreFactory getCommentRepository;
  public final ContextDataProvider getResourceResolver;
  public final Lazy<EngagementDriversRepository> getAppInfo;
  public final CommentListProvider activityRepository;
  public final CommentsViewProvider commentsViewProvider;
  public final AuthInteractorProvider analyticsTracker;
  public final CommentsDialogProvider subscriptionRepository;
  public final Lazy<MentionRepository> lazyPollSource;
  public final PageInteractorFactory syncRepository;
  public final ExitAppProvider conversationRepository;
  public final Lazy<PushNotificationsRepository> lazySurveySource;
  public final CategoryListProvider commentRepository;
  public final ThemeProvider workerInitializer;
  public final EnvironmentSwitcherFactory sessionRepository;
  public final Lazy<EngagementOverviewRepository> lazyFeedbackStore;
  public final Lazy<CourseRepository> lazyTaskStore;
  public final Lazy<CompanyResourcesRepository> lazyPreferencesStore;
  public final Lazy<LessonProgressUpdater> lazyPreferencesSource;
  public final SurveyResponsesFactory surveyRepository;
  public final SelectionPresenterFactory userRepository;
  public final CommentsPresenterFactory sessionManager;
  public final FeatureComponent pollRepository;
  public final CommentSelectionProvider reactionRepository;
  public final Lazy<ImproveResourcesRepository> lazyMetaSource;
  public final Lazy<FeaturedCourseRepository> lazyRecipientSource;
  public final Lazy<ImproveStateRepository> lazyStateSource;
  public final TieredCache improveCacheDirectory;
  public final LessonPresenterFactory settingsRepository;
  public final LessonProgressFactory recipientRepository;
  public final ContextPresenterFactory cacheRepository;
  public final LessonFilterFactory preferencesRepository;
  public final ProgressPresenterFactory sessionCache;
  public final ImproveLessonPlayerFactory schedulerRepository;
  public final Lazy<SurveyTokenRepository> lazyCacheSource;
  public final SurveyResponsesProvider surveyCache;
  public final SurveyPresenterFactory feedbackCache;
  public final DriverFactory announcementRepository;
  /**
   * This Cache of paged comment responses is a different object from getStorageCache, which is a
   * Lazy CategoriesDispatcher that many factories receive.
   */
  public final Cache<PagingKey, DataCommentsGetResponse> storageCache;
  public final Lazy<SolbeTecRepository> lazyIndexSource;
  public final SolbeTecProvider invitationRepository;
  public final DisplayWorkerProvider settingsCache;
  public final RestartAppFactory workerFactory;
  public final WorkerCallbackFactory environmentProvider;
  public final ObservableAdapterFactory workerFactoryResolver;

  /**
   * Only bits 0x10, 0x40 and 0x80 are tested; every other bit has no effect. For example, a
   * defaultMask of 0xD0 (0x10|0x40|0x80) discards the passed StringResolver, ScaleProvider and
   * RelativeTimeFormatter and uses MainApp's instance, a new ResourceDimensionConverter and a new
   * DateUtilsRelativeTimeFormatter. A mask of 0x50 swaps only the first two, and a mask of 0 keeps
   * every passed value.
   */
  public AppComponent(Configuration configuration, ServiceRegistry appDependencies2,
      AppVersion environment2, DeviceInfoSource buildConfig2, StringResolver application2,
      ErrorMessageProvider getWorkerInitializer2, ScaleProvider dimensionsConverter,
      RelativeTimeFormatter dateUtils2, Logger fileSystem, Analytics appInfo,
      RootEventDispatcher getTimeRepository2, int defaultMask) {
    // Bits in defaultMask replace the matching argument with its default value.
    if ((defaultMask & 0x10) != 0) {
      // MainApp.Companion.getInstance() is called here and again for each disk cache, so the
      // application instance must exist before this component is constructed.
      application2 = MainApp.Companion.getInstance();
    }
    if ((defaultMask & 0x40) != 0) {
      dimensionsConverter = new ResourceDimensionConverter();
    }
    if ((defaultMask & 0x80) != 0) {
      dateUtils2 = new DateUtilsRelativeTimeFormatter();
    }
    // Fields are stored before any Lazy is created or forced. The lambdas below read fields such
    // as appDependencies and defaultScope, not the constructor parameters.
    this.appDependencies = appDependencies2;
    this.environment = environment2;
    this.buildConfig = buildConfig2;
    this.application = application2;
    this.getWorkerInitializer = getWorkerInitializer2;
    this.dimensionsConverter = dimensionsConverter;
    this.dateUtils = dateUtils2;
    this.fileSystem = fileSystem;
    this.appInfo = appInfo;
    this.getTimeRepository = getTimeRepository2;
    // StateStoreProvider.INSTANCE is one shared initializer object; this Lazy caches the Launcher
    // it returns.
    this.defaultScope = LazyKt.lazy(StateStoreProvider.INSTANCE);
    this.getPreferencesRepository = LazyKt.lazy(new RefreshStateProvider(this));
    this.getSettingsRepository = LazyKt.lazy(new ValueHolderProvider(this));
    // Reading this value also forces defaultScope, so the dispatcher runs on the same Launcher
    // that settingsCache's dispatcher uses.
    this.getCacheRepository = LazyKt.lazy(() -> new ObservableWorkerDispatcher<>(defaultScope.getValue(), null, 2));
    this.getPersonRepository = LazyKt.lazy(new SharedStateProvider(this));
    this.getSessionRepository = LazyKt.lazy(new SelectionStateProvider(this));
    this.getSettingsCache = LazyKt.lazy(new ValueStateProvider(this));
    this.getStorageCache = LazyKt.lazy(new ReportRepositoryProvider(this, configuration));
    this.getRecipientRepository = LazyKt.lazy(new TaskRepositoryProvider(this));
    // Builds the contexts repository on first use. The API source runs on a worker named after
    // ContextsSource's simple name, and the repository runs on one named after ContextsRepository.
    // The selected context id goes into a memory-plus-disk TieredCache, and paged context
    // responses go into a Cache built from configuration.cacheConfig. The unit observer registry
    // comes from getPreferencesRepository. The casts require PromiseConfig.workerFactory to be a
    // PromiseWorkers; any other TaskFactory throws ClassCastException on first access.
    this.getBuildConfig2 = LazyKt.lazy(() -> {
      ContextsApi contextsApi = appDependencies.getContextsApi();
      PromiseConfig promiseConfig = PromiseConfig.instance;
      TaskFactory workerFactory2 = PromiseConfig.workerFactory;
      String tag = ContextsSource.class.getSimpleName();

      ContextsSource contextsSource = new ContextsApiWorkerDispatcher(contextsApi, ((PromiseWorkers) workerFactory2).getNamed(tag));
      TaskFactory workerFactory3 = PromiseConfig.workerFactory;
      String tag2 = ContextsRepository.class.getSimpleName();

      Launcher launcher = ((PromiseWorkers) workerFactory3).getNamed(tag2);
      MemoryStorage memoryStorage = new MemoryStorage();
      TieredCache tieredCache = new TieredCache(memoryStorage,
          new DiskStorage(fileSystem, MainApp.Companion.getInstance().getApplicationContext(),
              "JALVEVEL_SELECTED_CONTEXT_ID_CACHE_DIRECTORY"));

      Cache<PageKey, ContextPagedResponse> contextsCache = new Cache<>(
          configuration.cacheConfig, null, 2);
      ObserverRegistry<Unit> unitObserverRegistry = getPreferencesRepository.getValue();

      return new ContextsRepository(launcher, tieredCache, contextsCache, contextsSource,
          unitObserverRegistry);
    });
    // These locals only alias fields. Passing a local or its field hands a provider the same Lazy,
    // so the repository is still built once.
    Lazy<ContextsRepository> contextsRepositoryProvider = this.getBuildConfig2;
    // Created eagerly, unlike most repositories, so these caches exist before any provider
    // initializer can run.
    this.commentsCache = new Cache<>(configuration.cacheConfig, null, 2);
    this.activityCache = new Cache<>(configuration.cacheConfig, null, 2);
    this.getDateUtils = LazyKt.lazy(new DashboardProvider(this));
    this.getSchedulerRepository = LazyKt.lazy(new SessionProvider(this));
    this.getAnnouncementRepository = LazyKt.lazy(new SessionRepositoryProvider(this));
    this.getSubscriptionRepository = LazyKt.lazy(new CommentProvider(this));
    Lazy<DontAskConfirmAcknowledgeRepository> subscriptionRepositoryProvider = this.getSubscriptionRepository;
    this.getSyncController = LazyKt.lazy(new FilterRepositoryProvider(this));
    Lazy<AvailableFiltersDispatcher> availableFiltersDispatcherProvider = this.getSyncController;
    this.getAnalyticsTracker = LazyKt.lazy(new ReportingProvider(this));
    Lazy<FcmTokenProvider> fcmTokenProvider = this.getAnalyticsTracker;
    this.getRootNavigator = LazyKt.lazy(new ExportRepositoryProvider(this, configuration));
    Lazy<SurveyResponsesRepository> surveyResponsesProvider = this.getRootNavigator;
    Lazy<AccessRightsEntity> accessRightsProvider = this.getAnnouncementRepository;
    MemoryStorage memoryStorage2 = new MemoryStorage();
    Lazy<SessionRepository> sessionRepositoryProvider = this.getSchedulerRepository;
    MainApp.Companion companion = MainApp.Companion;
    Lazy<CommentsRepository> commentsRepositoryProvider = this.getDateUtils;
    // Built eagerly during construction. It is a memory-plus-disk cache for settings whose
    // DiskStorage logs through fileSystem and is rooted in MainApp's application context.
    this.getWorkerFactory = new TieredCache(memoryStorage2,
        new DiskStorage(fileSystem, companion.getInstance().getApplicationContext(),
            "JALVEVEL_SETTINGS_CACHE_DIRECTORY"));
    this.getEnvironment = LazyKt.lazy(new NotificationRepositoryProvider(this));
    this.getConversationRepository = LazyKt.lazy(new MailLinkProvider(this));
    this.getChatRepository = LazyKt.lazy(new ScreenDependenciesProvider(this));
    this.getInfoProvider = LazyKt.lazy(new CalendarProvider(this));
    PromiseConfig promiseConfig = PromiseConfig.instance;
    // This local and the later direct reads of PromiseConfig.workerFactory name the same static
    // field, so every provider shares one worker factory.
    TaskFactory pc = PromiseConfig.workerFactory;
    AuthenticationRepository coreServices = appDependencies2.getCoreServices();
    // Forces the preferences observer registry now, mid-construction; its initializer can see only
    // the fields assigned above. NavigationScreenProvider receives this resolved object, while
    // other consumers get the Lazy, and both refer to one instance.
    ObserverRegistry preferencesObserversProvider = this.getPreferencesRepository.getValue();
    Lazy baseUrlRepositoryProvider = this.getInfoProvider;
    Lazy logoutRepositoryProvider = this.getConversationRepository;
    Lazy settingsCacheProvider = this.getSettingsCache;
    Lazy sessionObserversProvider = this.getSessionRepository;
    Lazy personObserversProvider = this.getPersonRepository;
    Lazy provider = this.getCacheRepository;
    // The same RootEventDispatcher fills two parameters here. It is also the object
    // getViewComponent returns.
    this.getUserRepository2 = new NavigationScreenProvider(
        pc, getTimeRepository2, getTimeRepository2, accessRightsProvider, coreServices,
        fcmTokenProvider, this.getChatRepository, contextsRepositoryProvider,
        commentsRepositoryProvider, preferencesObserversProvider,
        this.getSettingsRepository, this.getEnvironment, settingsCacheProvider, fileSystem
    );
    // Worker names are plain strings. A name matching one used elsewhere is handed to
    // PromiseWorkers.getNamed just like any other.
    this.conversationWorkerDispatcher = ((PromiseWorkers) PromiseConfig.workerFactory).getNamed(
        "ConversationRepositoryWorkerDispatcher"
    );
    // Built on first use in three layers. ConversationWorkerDispatcher wraps the conversation and
    // post-message APIs on a worker named after its own class. CachedConversationRepository keeps
    // responses in a fresh Cache and reports through the getCacheRepository registry.
    // ConversationRepositoryWorkerDispatcher runs that repository on the launcher created just
    // above. Forcing this value also forces getCacheRepository and, through it, defaultScope.
    this.getSessionManager2 = LazyKt.lazy(() -> {
      ConversationApiService apiService = appDependencies.getConversationApi();
      PostMessageService messageService = appDependencies.getPostMessageApi();
      PromiseConfig config = PromiseConfig.instance;
      TaskFactory factory = PromiseConfig.workerFactory;
      String className = ConversationWorkerDispatcher.class.getSimpleName();
      Launcher workerLauncher = ((PromiseWorkers) factory).getNamed(className);
      ConversationWorkerDispatcher workerDispatcher = new ConversationWorkerDispatcher(apiService, messageService,
          workerLauncher);
      ObserverRegistry dataObservers = getCacheRepository.getValue();
      Cache<CacheKey, DataConversationGetResponse> cache = new Cache<>(
          configuration.cacheConfig, null, 2);
      CachedConversationRepository baseRepository = new CachedConversationRepository(dataObservers, cache,
          workerDispatcher, workerDispatcher);

      Launcher conversationLauncher = conversationWorkerDispatcher;

      return new ConversationRepositoryWorkerDispatcher(baseRepository, conversationLauncher);
    });
    // This provider gets its own inline Lazy for SurveyLinkRepository, built from appDependencies'
    // base URL service on first use. No other provider holds that instance.
    this.chatRepository = new DeepLinkScreenProvider(
        PromiseConfig.workerFactory, getTimeRepository2, getTimeRepository2, getTimeRepository2, this.getSessionManager2,
        contextsRepositoryProvider, this.getRecipientRepository, this.getSettingsRepository, this.getStorageCache,
        LazyKt.lazy(() -> new SurveyLinkRepository(appDependencies.getBaseUrlService())), getTimeRepository2, logoutRepositoryProvider, this.getEnvironment, getTimeRepository2,
        settingsCacheProvider
    );
    // getRecipientRepository and getStorageCache are shared with FilterStoreFactory and other
    // providers, so they all work on the same selected-filter and category dispatchers.
    this.getNotificationManager = new FilterDataFactory(
        PromiseConfig.workerFactory, this.getRecipientRepository, this.getStorageCache, availableFiltersDispatcherProvider, false, 16
    );
    this.getCommentRepository = new FilterStoreFactory(PromiseConfig.workerFactory, this.getRecipientRepository);
    this.getResourceResolver = new ContextDataProvider(
        PromiseConfig.workerFactory, contextsRepositoryProvider, contextsRepositoryProvider, commentsRepositoryProvider, this.getPreferencesRepository
    );
    // engagementDriversProvider aliases this field. Factories given either one share a single
    // EngagementDriversRepository.
    this.getAppInfo = LazyKt.lazy(new SurveyProvider(this, configuration));
    Lazy<EngagementDriversRepository> engagementDriversProvider = this.getAppInfo;
    this.activityRepository = new CommentListProvider(
        PromiseConfig.workerFactory, accessRightsProvider, commentsRepositoryProvider, contextsRepositoryProvider, sessionRepositoryProvider, this.getPreferencesRepository,
        this.getSettingsRepository, this.getRecipientRepository, this.getAppInfo
    );
    this.commentsViewProvider = new CommentsViewProvider(
        PromiseConfig.workerFactory, commentsRepositoryProvider, this.getRecipientRepository, contextsRepositoryProvider, sessionRepositoryProvider, this.getStorageCache, this.getPreferencesRepository,
        false
    );
    // The auth provider calls appDependencies2.getCoreServices() itself instead of reusing the
    // coreServices local, as ExitAppProvider, ImproveLessonPlayerFactory and RestartAppFactory
    // also do.
    this.analyticsTracker = new AuthenticationRepositoryProvider(
        appDependencies2.getCoreServices(), PromiseConfig.workerFactory
    );
    this.subscriptionRepository = new CommentsDialogProvider(
        PromiseConfig.workerFactory, commentsRepositoryProvider, getTimeRepository2, subscriptionRepositoryProvider, this.getStorageCache, this.defaultScope
    );
    this.lazyPollSource = LazyKt.lazy(new CacheFeatureProvider(configuration, this));
    this.syncRepository = new PageInteractorFactory(
        PromiseConfig.workerFactory, this.getSessionManager2, commentsRepositoryProvider, this.getStorageCache, sessionRepositoryProvider, contextsRepositoryProvider,
        this.lazyPollSource, provider
    );
    this.conversationRepository = new ExitAppProvider(
        PromiseConfig.workerFactory, appDependencies2.getCoreServices(), fcmTokenProvider, getTimeRepository2, sessionRepositoryProvider, accessRightsProvider,
        this.getEnvironment
    );
    this.lazySurveySource = LazyKt.lazy(new AccountSettingsProvider(this, configuration));
    this.commentRepository = new CategoryListProvider(
        PromiseConfig.workerFactory, this.lazySurveySource, sessionRepositoryProvider
    );
    // DataSourceFactory receives the component itself and is returned by getThemeProvider.
    this.workerInitializer = new DataSourceFactory(this);
    this.sessionRepository = new EnvironmentSwitcherFactory(
        PromiseConfig.workerFactory, appDependencies2.environmentRepository, configuration
    );
    // These Lazy fields are assigned before the factories that take them. A field read before its
    // assignment would be passed as null.
    this.lazyFeedbackStore = LazyKt.lazy(new ResultProvider(this, configuration));
    this.lazyTaskStore = LazyKt.lazy(new AnalyticsProvider(this, configuration));
    this.lazyPreferencesStore = LazyKt.lazy(new GoalRepositoryProvider(this, configuration));
    this.lazyPreferencesSource = LazyKt.lazy(new LessonProgressProvider(this));
    this.surveyRepository = new SurveyResponsesFactory(
        PromiseConfig.workerFactory, accessRightsProvider, this.lazyFeedbackStore, contextsRepositoryProvider, sessionRepositoryProvider, this.getStorageCache, engagementDriversProvider, this.getPreferencesRepository,
        surveyResponsesProvider, sessionObserversProvider
    );
    this.userRepository = new SelectionPresenterFactory(
        PromiseConfig.workerFactory, accessRightsProvider, this.getStorageCache, contextsRepositoryProvider, sessionRepositoryProvider, engagementDriversProvider
    );
    this.sessionManager = new CommentsPresenterFactory(
        PromiseConfig.workerFactory, contextsRepositoryProvider, sessionRepositoryProvider, accessRightsProvider, this.getStorageCache, engagementDriversProvider,
        commentsRepositoryProvider
    );
    this.pollRepository = new FeatureComponent(
        PromiseConfig.workerFactory, this.defaultScope, this.getStorageCache, commentsRepositoryProvider, contextsRepositoryProvider, sessionRepositoryProvider,
        this.getPreferencesRepository, accessRightsProvider, engagementDriversProvider
    );
    this.reactionRepository = new CommentSelectionProvider(
        PromiseConfig.workerFactory, contextsRepositoryProvider, commentsRepositoryProvider, this.getStorageCache
    );
    this.lazyMetaSource = LazyKt.lazy(new ConfigProvider2(this, configuration));
    this.lazyRecipientSource = LazyKt.lazy(new FeedbackProvider(this, configuration));
    this.lazyStateSource = LazyKt.lazy(new PreferenceProvider(this));
    // The third eager disk-backed TieredCache, for improve data, under its own directory so its
    // entries stay apart from the settings and contexts caches.
    this.improveCacheDirectory = new TieredCache(
        new MemoryStorage(),
        new DiskStorage(fileSystem, companion.getInstance().getApplicationContext(), "JALVEVEL_IMPROVE_CACHE_DIRECTORY")
    );
    this.settingsRepository = new LessonPresenterFactory(
        PromiseConfig.workerFactory, this.lazyStateSource, this.lazyMetaSource, contextsRepositoryProvider, this.lazyRecipientSource, this.lazyPreferencesStore, this.lazyTaskStore,
        this.getStorageCache,
        contextsRepositoryProvider, sessionRepositoryProvider, engagementDriversProvider, this.getPreferencesRepository, accessRightsProvider, personObserversProvider
    );
    this.recipientRepository = new LessonProgressFactory(
        PromiseConfig.workerFactory, this.lazyMetaSource, this.lazyPreferencesStore,
        contextsRepositoryProvider, this.getStorageCache, sessionRepositoryProvider,
        accessRightsProvider, personObserversProvider
    );
    this.cacheRepository = new ContextPresenterFactory(
        PromiseConfig.workerFactory, engagementDriversProvider, contextsRepositoryProvider, sessionRepositoryProvider
    );
    this.preferencesRepository = new LessonFilterFactory(
        PromiseConfig.workerFactory, this.defaultScope, this.lazyMetaSource, this.lazyPreferencesStore,
        contextsRepositoryProvider, this.getStorageCache, availableFiltersDispatcherProvider,
        sessionRepositoryProvider, personObserversProvider
    );
    this.sessionCache = new ProgressPresenterFactory(
        PromiseConfig.workerFactory, this.getStorageCache, this.lazyTaskStore, personObserversProvider
    );
    this.schedulerRepository = new ImproveLessonPlayerFactory(
        PromiseConfig.workerFactory, this.lazyPreferencesSource, this.lazyTaskStore, this.lazyRecipientSource, this.lazyMetaSource,
        this.getStorageCache, appDependencies2.getCoreServices(), contextsRepositoryProvider, sessionRepositoryProvider, baseUrlRepositoryProvider, personObserversProvider
    );
    this.lazyCacheSource = LazyKt.lazy(new ProfileProvider(this));
    this.surveyCache = new SurveyResponsesProvider(
        PromiseConfig.workerFactory, surveyResponsesProvider, sessionRepositoryProvider, sessionObserversProvider
    );
    this.feedbackCache = new SurveyPresenterFactory(
        PromiseConfig.workerFactory, baseUrlRepositoryProvider, this.lazyCacheSource, surveyResponsesProvider
    );
    this.announcementRepository = new DriverFactory(
        PromiseConfig.workerFactory, contextsRepositoryProvider, sessionRepositoryProvider, engagementDriversProvider, engagementDriversProvider, this.getStorageCache
    );
    // Assigned late, after every factory above has been constructed. None of those factories was
    // passed this Cache; they got getStorageCache instead.
    this.storageCache = new Cache<>(configuration.cacheConfig, null, 2);
    this.lazyIndexSource = LazyKt.lazy(new LessonRepositoryProvider(this));
    this.invitationRepository = new SolbeTecProvider(
        PromiseConfig.workerFactory, this.lazyIndexSource
    );
    // Creates a new ObservableWorkerDispatcher, separate from the one inside getCacheRepository
    // even though both run on defaultScope's Launcher. Calling getValue here forces defaultScope
    // during construction.
    this.settingsCache = new DisplayWorkerProvider(
        PromiseConfig.workerFactory, new ObservableWorkerDispatcher(this.defaultScope.getValue(), null, 2)
    );
    this.workerFactory = new RestartAppFactory(PromiseConfig.workerFactory, appDependencies2.getCoreServices(), fcmTokenProvider, getTimeRepository2);
    TaskFactory workerFactory3 = PromiseConfig.workerFactory;
    // The Kotlin null check throws if the static worker factory is null. The next two
    // constructions read PromiseConfig.workerFactory again rather than this local.
    Intrinsics.checkNotNullParameter(workerFactory3, "workerFactory");
    this.environmentProvider = new WorkerCallbackFactory(PromiseConfig.workerFactory);
    this.workerFactoryResolver = new ObservableFieldAdapterFactory(PromiseConfig.workerFactory);
  }

  @Override
  public ViewComponent getViewComponent() {
    // The root event dispatcher given to the constructor also serves as the ViewComponent.
    return getTimeRepository;
  }

  @Override
  public ObservableAdapterFactory getScreenComponent() {
    return workerFactoryResolver;
  }

  @Override
  public AppVersion getAppVersion() {
    return environment;
  }

  @Override
  public Preferences getPreferences() {
    // Unlike the other getters, this one builds a new DevicePreferences on each call. The device
    // info source and session-repository Lazy it receives are the shared ones held by this
    // component.
    return new DevicePreferences(buildConfig, getSchedulerRepository);
  }

  @Override
  public StringResolver getStringResources() {
    return application;
  }

  @Override
  public ErrorMessageProvider getErrorMessages() {
    return getWorkerInitializer;
  }

  @Override
  public ScaleProvider getDpConverter() {
    return dimensionsConverter;
  }

  @Override
  public RelativeTimeFormatter getFeatureFlags() {
    return dateUtils;
  }

  @Override
  public Logger getUserSession() {
    return fileSystem;
  }

  @Override
  public Analytics getAnalytics() {
    return appInfo;
  }

  @Override
  public CommentsServiceProvider getAuthApi() {
    // Return types and method names do not line up here, so follow the returned field: getAuthApi
    // gives the comment list provider and getDatabase gives the comments view provider.
    return activityRepository;
  }

  @Override
  public CommentMapper getDatabase() {
    return commentsViewProvider;
  }

  @Override
  public DeepLinkInteractorProvider getSessionManager() {
    // Returns the deep-link screen provider, which holds the conversation repository Lazy built in
    // getSessionManager2.
    return chatRepository;
  }

  @Override
  public EntityMapper getSurveys() {
    return syncRepository;
  }

  @Override
  public RootInteractorProvider getNavigation() {
    // Returns the navigation provider that received the preferences registry resolved during
    // construction.
    return getUserRepository2;
  }

  @Override
  public SingleCommentProvider getNetworkClient() {
    return reactionRepository;
  }

  @Override
  public PushNotificationsInteractorProvider getClock() {
    return commentRepository;
  }

  @Override
  public CommentInteractorProvider getLocaleManager() {
    return subscriptionRepository;
  }

  @Override
  public SolbeTecInteractorProvider getUserRepository() {
    return invitationRepository;
  }

  @Override
  public FilterBadgeInteractorProvider getCompanyApi() {
    return getCommentRepository;
  }

  @Override
  public FilterInteractorProvider getEmployeeRepository() {
    return getNotificationManager;
  }

  @Override
  public ImproveDriverProvider getFeedbackRepository() {
    return recipientRepository;
  }

  @Override
  public GarriRixInteractorProvider getCrashReporter() {
    return sessionManager;
  }

  @Override
  public QuaneTiaDependencies getProfileRepository() {
    return cacheRepository;
  }

  @Override
  public ImproveLessonPlayerProvider getCompanyRepository() {
    return schedulerRepository;
  }

  @Override
  public PrinoTixInteractorProvider getTimeFormatter() {
    return sessionCache;
  }

  @Override
  public NotificationSettingsProvider getNotifications() {
    return conversationRepository;
  }

  /**
   * Returns the same instance as getFeatureToggles.
   */
  public SurveyInteractorProvider getSurveyInteractorProvider() {
    return surveyCache;
  }

  public AuthInteractorProvider getAuthInteractorProvider() {
    // Returns the same instance as getTeams.
    return analyticsTracker;
  }

  @Override
  public DriverInteractorProvider getImageLoader() {
    return userRepository;
  }

  @Override
  public OverviewScopeProvider getSettingsStore() {
    return surveyRepository;
  }

  @Override
  public ThemeProvider getThemeProvider() {
    return workerInitializer;
  }

  @Override
  public SurveyPlayerComponent getDeviceInfo() {
    return feedbackCache;
  }

  @Override
  public DriverCommentsProvider getLocalization() {
    return pollRepository;
  }

  public FlowProvider getFlowProvider() {
    // Returns the same instance as getDialogs.
    return environmentProvider;
  }

  @Override
  public ImproveResourcesDependencies getSurveyRepository() {
    return preferencesRepository;
  }

  @Override
  public ContextsSwitcherProvider getContextsSwitcherProvider() {
    // getContextsSwitcherProvider and getPushRegistry both return the single ContextDataProvider.
    return getResourceResolver;
  }

  @Override
  public ContextsSwitcherProvider getPushRegistry() {
    return getResourceResolver;
  }

  @Override
  public PersonalConversationInteractorProvider getBuildConfig() {
    return settingsCache;
  }

  public EnvironmentSwitcherInteractorProvider getEnvironmentSwitcherInteractorProvider() {
    // Returns the same instance as getDeepLinker.
    return sessionRepository;
  }

  @Override
  public OpenLinkInteractorProvider getScreenSizes() {
    return workerFactory;
  }

  @Override
  public ManageDriverInteractorProvider getDispatchers() {
    return announcementRepository;
  }

  /* The names ApplicationComponent gives these providers. */

  @Override
  public SurveyInteractorProvider getFeatureToggles() {
    return surveyCache;
  }

  @Override
  public AuthInteractorProvider getTeams() {
    return analyticsTracker;
  }

  @Override
  public FlowProvider getDialogs() {
    return environmentProvider;
  }

  @Override
  public ImproveInteractorProvider getSharedPrefs() {
    // Returns the lesson presenter factory, the provider wired with the most improve repositories
    // and observer registries.
    return settingsRepository;
  }

  @Override
  public EnvironmentSwitcherInteractorProvider getDeepLinker() {
    return sessionRepository;
  }
}
