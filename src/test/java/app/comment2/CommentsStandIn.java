/*
 * Builds the app's comments data and domain layers with their real API services, repositories and
 * interactors, each on a named worker. The logger is silenced and the main-thread executor set
 * before anything else is made. The constructor reads the account's token from the server's store
 * and selects the context. tab, tabsConfig and commentInteractor then build fresh interactors over
 * the shared repository, contexts, selected filter and dataChanged registry, so a change made
 * through one, such as marking comments read, is seen by the others. Callers stop the server
 * themselves.
 */
package app.comment2;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.ApiService;
import app.comment.CommentApiRepository;
import app.comment.CommentWorkerDispatcher;
import app.comments.work.CommentsAPI;
import app.comments.work.CommentsAPIServiceWorkerDispatcher;
import app.comments.work.MarkReadAPI;
import app.comments.work.MarkReadAPIServiceWorkerDispatcher;
import app.comments.work.UnreadAPI;
import app.comments.work.UnreadAPIServiceWorkerDispatcher;
import app.comments3.CommentsRepository;
import app.common.ContextId;
import app.contextsapi.ContextsApi;
import app.contextsapi.ContextsApiWorkerDispatcher;
import app.di2.MainThreadExecutor;
import app.environment.Endpoint;
import app.environment.EnvironmentUtils;
import app.environment.SelectedEnvironmentData;
import app.filter.CategoriesSource;
import app.filter.Category;
import app.observer.ObservableWorkerDispatcher;
import app.zaltenix.PromiseConfig;
import cache.PageCache;
import com.jalvevel.network.JalvevelRetrofitFactory;
import data.contexts.ContextsRepository;
import filters.SelectedFilterDispatcher;
import filters.SelectedFilterStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import logging.Logger;
import stub.server.StandInServer;
import task.Deferred;
import task.Launcher;

/**
 * The comments data and domain classes wired as the app wires them, against the stand-in server
 * on 127.0.0.1:8080 (the Local environment), signed in as the given account, in the given context.
 */
public final class CommentsStandIn {
    /**
     * Started as the instance is built, before the constructor body asks its store for the token.
     */
    public final StandInServer server = StandInServer.start(8080);
    /**
     * The repository and every interactor built here are handed this same registry.
     */
    public final ObservableWorkerDispatcher<Unit> dataChanged;
    public final CommentsRepository repository;
    public final ContextsRepository contexts;
    public final SelectedFilterDispatcher selectedFilter;
    public final CategoriesSource categories;
    public final ApiErrorHandler errorHandler;
    public final ApiProvider apiProvider;
    public final app.token.TokenProvider tokens;

    public CommentsStandIn(String email, String contextId) {
        // PromiseConfig is global, so it is set before any worker or deferred is created.
        PromiseConfig.logger = new Logger() {
            public void debug(String message) { }
            public void info(Exception exception, String message) { }
            public void error(Exception exception, String message) { }
        };
        PromiseConfig.mainThreadExecutor = new MainThreadExecutor();
        // The token is read once, and every request this instance makes carries it.
        String token = server.store().tokenFor(email);
        // The API service is built straight from the hardcoded endpoint with an empty list, unlike
        // the ApiClient that StandInFixture uses.
        ApiService api = new JalvevelRetrofitFactory().create(EnvironmentUtils.toEnvironment(new SelectedEnvironmentData(Endpoint.hardcoded, false)), Collections.emptyList());
        // Both providers return the same service and token, each through a deferred on its own
        // worker.
        apiProvider = () -> named("api").create(continuation -> api);
        tokens = () -> named("token").create(continuation -> token);
        // Sign-out and the outdated-app callback do nothing, and an error message is just its
        // type's name.
        errorHandler = new ApiErrorHandler(new app.core.SessionManager() {
            public void logout(boolean resetAppState) { }
            public void forceLogout() { }
        }, () -> { }, (type, args) -> type.name(), PromiseConfig.logger);
        dataChanged = new ObservableWorkerDispatcher<>(named("observers"), null, 2);
        // The repository gets a separate API service for each concern (comment, list, unread,
        // mark-read), each behind its own worker dispatcher, plus in-memory caches.
        repository = new CommentsRepository(named("CommentsRepository"), dataChanged, new MapCache<>(), new ObservableWorkerDispatcher<>(named("observers"), null, 2),
                new CommentWorkerDispatcher(new CommentApiRepository(apiProvider, tokens, errorHandler), named("CommentWorkerDispatcher")),
                new CommentsAPIServiceWorkerDispatcher(new CommentsAPI(apiProvider, tokens, errorHandler), named("CommentsAPIServiceWorkerDispatcher")),
                new UnreadAPIServiceWorkerDispatcher(new UnreadAPI(apiProvider, tokens, errorHandler), named("UnreadAPIServiceWorkerDispatcher")),
                new MapCache<>(), null, new MapCache<>(),
                new MarkReadAPIServiceWorkerDispatcher(new MarkReadAPI(apiProvider, tokens, errorHandler), named("MarkReadAPIServiceWorkerDispatcher")));
        contexts = new ContextsRepository(named("ContextsRepository"), new MapCache<>(), new MapCache<>(),
                new ContextsApiWorkerDispatcher(new ContextsApi(apiProvider, tokens, errorHandler), named("ContextsApi")), new ObservableWorkerDispatcher<>(named("observers"), null, 2));
        // The interactors are given no context of their own, so the one selected here decides what
        // they load.
        contexts.selectContext(new ContextId(contextId));
        selectedFilter = new SelectedFilterDispatcher(new SelectedFilterStore(null, named("observers"), null, 5), null, named("SelectedFilterDispatcher"), 2);
        // Categories load as an empty list on their own worker.
        categories = new CategoriesSource() {
            public Deferred<List<Category>> get() { return named("categories").create(continuation -> new ArrayList<Category>()); }
            public void resetState() { }
        };
    }

    public CommentsInteractor tab(CommentsFilterType tab) {
        // Each call builds a new interactor that differs only in the tab's filter configuration.
        return new CommentsInteractor(named("CommentsInteractor"), repository, contexts, selectedFilter, categories, tab.filterConfiguration, false, dataChanged);
    }

    /** The comments screen's tabs as the app builds them, with no drivers request (no priority header). */
    public CommentsTabsConfigInteractor tabsConfig() {
        // If the tabs asked for session rights, the lookup would throw with this message.
        session.SessionSource noSession = () -> { throw new IllegalStateException("session rights are not asked for"); };
        return new CommentsTabsConfigInteractor(named("CommentsTabsConfigInteractor"), new rights.AccessRightsEntity(contexts, noSession, named("rights")),
                repository, contexts, dataChanged, new ObservableWorkerDispatcher<>(named("observers"), null, 2), selectedFilter, new app.engagement.EngagementDataSource() {
                    final ObservableWorkerDispatcher<Unit> driverChanged = new ObservableWorkerDispatcher<>(named("observers"), null, 2);
                    // The drivers source refuses any request, while its change registry is a
                    // working one that observers can still join.
                    public Deferred<List<app.engagement.EngagementDriverGroupDomain>> getEngagementDrivers(app.engagement.EngagementDriversRequest request) { throw new IllegalStateException("no drivers request"); }
                    public app.observer.ObserverRegistry<Unit> getDriverChanged() { return driverChanged; }
                    public void invalidateDrivers() { }
                    public void resetState() { }
                }, () -> null);
    }

    /** The comment use cases (acknowledge, managers) as the app builds them, asking through dialogs. */
    public domain.comment.CommentInteractor commentInteractor(app.presenter.DialogDispatcher dialogs) {
        // Acknowledgements go through the AlsaVan service behind
        // DontAskConfirmAcknowledgeRepository with an in-memory cache, and questions go through
        // the given DialogDispatcher, so the caller decides what each dialog answers.
        return new domain.comment.CommentInteractor(named("CommentInteractor"),
                new com.jalvevel.data.comment.DontAskConfirmAcknowledgeRepository(named("DontAsk"), new app.alsavan.AlsaVanAPIServiceWorkerDispatcher(
                        new app.alsavan.AlsaVanDontAskService(apiProvider, tokens, errorHandler), named("AlsaVan")), new MapCache<>()),
                new app.acknowledge.AcknowledgeInteractor(new app.zaltenix.PromiseFactory<>(), dialogs), repository, categories,
                new ObservableWorkerDispatcher<>(named("observers"), null, 2));
    }

    /** Every right granted, as for a manager of the whole company. */
    public static rights.AccessRights allRights() {
        // Both checks resolve to true on the rights worker, whatever feature is asked about.
        return new rights.AccessRights() {
            public Deferred<Boolean> hasSessionRights(rights.Feature feature) { return named("rights").create(continuation -> true); }
            public Deferred<Boolean> hasContextRights(rights.Feature feature) { return named("rights").create(continuation -> true); }
        };
    }

    /** A worker of its own, as the app gives each component (a single thread each). */
    public static Launcher named(String name) {
        return PromiseConfig.workerFactory.getNamed(name);
    }

    public static <T> T await(Deferred<T> deferred) throws Exception {
        // Every wait in the tests that use this helper gets the same cap of 10_000.
        return deferred.await(10_000L);
    }

    /** An in-memory PageCache, as the app's cache gives the repositories. */
    static final class MapCache<K, V> implements PageCache<K, V> {
        /**
         * Insertion order is kept, and every method is synchronized on the cache because
         * repository workers reach it from their own threads.
         */
        private final LinkedHashMap<K, V> map = new LinkedHashMap<>();
        public synchronized V get(K key) { return map.get(key); }
        public synchronized void put(K key, V value) { map.put(key, value); }
        public synchronized void remove(K key) { map.remove(key); }
        public synchronized void clear() { map.clear(); }
        /**
         * Returns a new list of pairs, so callers can change it without touching the map.
         */
        public synchronized List<Pair<K, V>> entries() {
            List<Pair<K, V>> all = new ArrayList<>();
            map.forEach((k, v) -> all.add(new Pair<>(k, v)));
            return all;
        }
        public synchronized List<Pair<K, V>> latest() {
            // Reverses insertion order: after putting a, b and then a again, latest gives b before
            // a, because putting an existing key keeps its place.
            List<Pair<K, V>> all = entries();
            Collections.reverse(all);
            return all;
        }
    }
}
