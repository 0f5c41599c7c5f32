/*
 * Serves context lookups and the current selection by handing each request to the worker as a
 * small suspend-lambda block. getContext, getSelectedContext and getContextsPage return Deferred
 * results. Every lookup goes through loadContextState, which fetches from the source only when
 * contextsCache has no entry under this instance's firstPageKey; it then maps each record into a
 * ContextDomain and caches the page. The selected id lives in selectionCache under one fixed key.
 * selectContext writes that key and posts to contextSelectedChanged, and resetState clears both
 * caches so the next lookup fetches again.
 */
package data.contexts;

import app.contexts.ContextDomain;
import app.contexts.ContextException;
import app.contexts.ContextPagedResponse;
import app.contexts.ContextResponse;
import app.contexts.AttributeType;
import app.contexts.LevelType;
import app.contexts.PaginatedContextsRepository;
import app.contexts.SelectedContextRepository;

import app.observer.ObserverRegistry;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

import rights.Right;

import task.Deferred;
import task.Launcher;
import task.TranslatedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import cache.PageCache;

import app.common.ContextId;
import app.common.Page;

/**
 * Utilizes the {@link ContextsSource} for getting the contexts and saves them to an internal cache.
 * @property contextsCache this will be used for storing the contexts.
 * @property selectionCache this will be used for storing the selected context.
 * @property worker runs the read/write requests against the caches and the source.
 * @property contextSelectedChanged the observable that will notify the consumer that the selected context has changed.
 */
public final class ContextsRepository implements SelectedContextRepository, PaginatedContextsRepository {

    public final Launcher worker;
    public final PageCache<String, String> selectionCache;
    /**
     * Keyed by PageKey, but this class only ever writes the entry under firstPageKey.
     */
    public final PageCache<PageKey, ContextPagedResponse> contextsCache;
    public final ContextsSource contextsSource;
    // Posted whenever the consumer selects a context by id.
    public final ObserverRegistry<Unit> contextSelectedChanged;
    /**
     * Created once per instance from a random UUID, so all first-page reads and writes of this
     * repository use the same cache key.
     */
    public final PageKey.FirstPageKey firstPageKey;

    // <editor-fold desc="constructor">
    public ContextsRepository(
            Launcher worker,
            PageCache<String, String> selectionCache,
            PageCache<PageKey, ContextPagedResponse> contextsCache,
            ContextsSource contextsSource,
            ObserverRegistry<Unit> contextSelectedChangedObservable) {
        this.worker = worker;
        this.selectionCache = selectionCache;
        this.contextsCache = contextsCache;
        this.contextsSource = contextsSource;
        this.contextSelectedChanged = contextSelectedChangedObservable;
        // Because FirstPageKey equality compares only this string, two repositories given the same
        // cache object keep separate first-page entries.
        String uniqueKey = UUID.randomUUID().toString();
        this.firstPageKey = new PageKey.FirstPageKey(uniqueKey);
    }
    // </editor-fold>

    // <editor-fold desc="public methods">
    @Override
    public final void selectContext(ContextId contextId) {
        // Returns nothing; the write and the notification happen only when the worker runs the
        // block.
        this.worker.execute(new SelectContextBlock(contextId, null));
    }

    @Override
    public final void resetState() {
        this.worker.execute(new ResetStateBlock(null));
    }

    @Override
    public final Deferred<ContextResponse> getContext(ContextId contextId) {
        // The Deferred fails with ContextException when the id is not on the cached first page or
        // when the fetch fails.
        return this.worker.create(new GetContextBlock(contextId, null));
    }

    @Override
    public final Deferred<ContextResponse> getSelectedContext() {
        return this.worker.create(new GetSelectedContextBlock(null));
    }

    @Override
    public final ObserverRegistry<Unit> getSelectedContextObservable() {
        return this.contextSelectedChanged;
    }

    @Override
    public final Deferred<ContextPagedResponse> getContextsPage() {
        // LoadFirstPage is a static nested class, so the repository is passed in explicitly
        // instead of being reached through ContextsRepository.this.
        return this.worker.create(new LoadFirstPage(null, this));
    }
    // </editor-fold>

    // <editor-fold desc="inner classes and functions">
    /**
     * Stores the selected context id and notifies the observers.
     */
    @DebugMetadata(c = "com.jalvevel.data.contexts.ContextsRepository$setSelectedContext$1", f = "ContextsRepository.kt", l = {}, m = "invokeSuspend")
    final class SelectContextBlock extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
        private final ContextId contextId;

        SelectContextBlock(ContextId contextId, Continuation continuation) {
            super(1, continuation);
            this.contextId = contextId;
        }

        @Override
        public Object invoke(Object obj) {
            // Builds a fresh block bound to the given continuation, runs it at once and returns
            // Unit.
            SelectContextBlock selectContextBlock = new SelectContextBlock(this.contextId, (Continuation) obj);
            selectContextBlock.invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows only if obj is a failure result; invoke always passes Unit, so this goes
            // on.
            ResultKt.throwOnFailure(obj);
            ContextsRepository repository = ContextsRepository.this;
            ContextId contextId = this.contextId;
            // The id is stored before the notification is posted, so observers that read the
            // selection in response see the new value.
            repository.selectionCache.put("JALVEVEL_SELECTED_CONTEXT_ID_CACHE_KEY", contextId.value);
            ContextsRepository.this.contextSelectedChanged.postValue(Unit.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    /**
     * Resets the context state.
     */
    @DebugMetadata(c = "com.jalvevel.data.contexts.ContextsRepository$resetState$1", f = "ContextsRepository.kt", l = {}, m = "invokeSuspend")
    public final class ResetStateBlock extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        public ResetStateBlock(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public Object invoke(Object obj) {
            return new ResetStateBlock((Continuation) obj).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // After both caches are cleared, the next lookup refetches from the source, and
            // getSelectedContext finds no stored id and falls back to the first context.
            ContextsRepository.this.contextsCache.clear();
            ContextsRepository.this.selectionCache.clear();
            return Unit.INSTANCE;
        }
    }

    /**
     * Gets the context that matches the given id.
     */
    @DebugMetadata(c = "com.jalvevel.data.contexts.ContextsRepository$getContext$1", f = "ContextsRepository.kt", l = {}, m = "invokeSuspend")
    final class GetContextBlock extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
        private final ContextId contextId;

        GetContextBlock(ContextId contextId, Continuation continuation) {
            super(1, continuation);
            this.contextId = contextId;
        }

        @Override
        public Object invoke(Object obj) {
            return new GetContextBlock(this.contextId, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            try {
                ContextsRepository repository = ContextsRepository.this;
                // Loads the first page, fetching it if it is not cached, then searches only that
                // page for the id.
                ContextResponse findContext = findContext(repository, loadContextState(repository), contextId);
                if (findContext != null) {
                    return findContext;
                }
                // An id that is absent from the page fails the same way as a fetch error.
                throw new ContextException();
            } catch (TranslatedException e) {
                // A TranslatedException from the fetch is replaced by a ContextException, so
                // callers see one failure type; sneakyThrow lets it leave invokeSuspend without a
                // throws clause.
                throw sneakyThrow(new ContextException());
            }
        }
    }

    /**
     * Gets the selected context. Falls back to the first cached context when the stored one is not found.
     */
    @DebugMetadata(c = "com.jalvevel.data.contexts.ContextsRepository$getSelectedContext$1", f = "ContextsRepository.kt", l = {}, m = "invokeSuspend")
    final class GetSelectedContextBlock extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        GetSelectedContextBlock(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public Object invoke(Object obj) {
            return new GetSelectedContextBlock((Continuation) obj).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            ContextsRepository repository = ContextsRepository.this;
            // Loading comes first, so the cache entry that the fallback below reads is filled when
            // this call succeeds.
            ContextPagedResponse loadContextState = ContextsRepository.loadContextState(repository);
            String str = ContextsRepository.this.selectionCache.get("JALVEVEL_SELECTED_CONTEXT_ID_CACHE_KEY");
            if (str == null) {
                // With no stored id, "UNKNOWN" is searched as an id, and a miss leads to the
                // fallback below.
                str = "UNKNOWN";
            }
            ContextResponse findContext = findContext(repository, loadContextState, new ContextId(str));
            if (findContext != null) {
                return findContext;
            }
            ContextsRepository selectedRepository = ContextsRepository.this;
            // The fallback reads the first pair that contextsCache.latest() returns, not the page
            // held in loadContextState.
            Pair firstOrNull = CollectionsKt.firstOrNull(selectedRepository.contextsCache.latest());
            if (firstOrNull != null) {
                ContextPagedResponse contextPagedResponse = (ContextPagedResponse) firstOrNull.getSecond();
                if (contextPagedResponse != null) {
                    List<ContextDomain> contextDomains = contextPagedResponse.contextDomains;
                    if (contextDomains != null) {
                        ContextDomain firstContext = CollectionsKt.firstOrNull(contextDomains);
                        if (firstContext != null) {
                            ContextId contextId = firstContext.contextId;
                            // Stores the fallback id, so later calls find it directly. Unlike
                            // selectContext, this write posts no notification.
                            selectedRepository.selectionCache.put("JALVEVEL_SELECTED_CONTEXT_ID_CACHE_KEY", contextId.value);
                            return new ContextResponse(firstContext);
                        }
                    }
                }
            }
            // Reached when latest() is empty, or its first entry has a null page, a null list or
            // an empty list.
            throw new IllegalStateException("The app assumes that at least one context is available");
        }
    }

    /**
     * Loads the first page of the context list.
     * The contextsSource will be used only if there is no cached value.
     */
    @DebugMetadata(c = "com.jalvevel.data.contexts.ContextsRepository$loadFirstPage$1", f = "ContextsRepository.kt", l = {}, m = "invokeSuspend")
    public static final class LoadFirstPage extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
        public final ContextsRepository contextsRepository;

        public LoadFirstPage(Continuation continuation, ContextsRepository contextsRepository) {
            super(1, continuation);
            this.contextsRepository = contextsRepository;
        }

        @Override
        public Object invoke(Object obj) {
            return new LoadFirstPage((Continuation) obj, this.contextsRepository).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // Returns the cached first page, or the freshly fetched one, as the Deferred result of
            // getContextsPage.
            return loadContextState(this.contextsRepository);
        }
    }

    // fetchContexts will be called only when there is no value in the cache.
    public static final ContextPagedResponse loadContextState(ContextsRepository contextsRepository) {
        // On a hit, the source is not contacted at all; resetState is what forces a refetch.
        ContextPagedResponse contextPagedResponse = contextsRepository.contextsCache.get(contextsRepository.firstPageKey);
        if (contextPagedResponse == null) {
            // Blocks this block until the source answers; a TranslatedException is rethrown
            // unchanged through await, and nothing is cached.
            FetchResponse fetchResponse = (FetchResponse) await(contextsRepository.contextsSource.fetchContexts());
            List<ContextData> contexts = fetchResponse.contexts;
            // collectionSizeOrDefault gives the list's size, which is used here only as the
            // initial capacity.
            ArrayList<ContextDomain> contextDomains = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contexts, 10));
            for (ContextData contextData : contexts) {
                ContextId contextId = new ContextId(contextData.contextId);
                String name = contextData.contextName;
                List<String> rightNames = contextData.rights;
                ArrayList<Right> rights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rightNames, 10));
                for (String right : rightNames) {
                    rights.add(new Right(right));
                }
                String level = contextData.level;
                // Example: "segment" yields segment, while "Company" yields other, because
                // areEqual is an exact string match.
                LevelType levelType = Intrinsics.areEqual(level, "company") ? LevelType.company : Intrinsics.areEqual(level, "segment") ? LevelType.segment : LevelType.other;
                String abbreviation = contextData.abbreviation;
                Boolean direct = contextData.direct;
                String logo = contextData.logo;
                AttributeType attributeType = Intrinsics.areEqual(contextData.attributeType, "employee") ? AttributeType.employee : AttributeType.other;
                contextDomains.add(new ContextDomain(contextId, name, rights, levelType, abbreviation, direct, logo, attributeType));
            }
            String next = fetchResponse.pageLinks.next;
            // A Page is recorded only when the source supplied a next link, so a null page means
            // there is nothing after this one.
            Page page = next != null ? new Page(next) : null;
            contextPagedResponse = new ContextPagedResponse(contextDomains, page);
            // Cached under this instance's key, so later lookups skip the source until the cache
            // is cleared.
            contextsRepository.contextsCache.put(contextsRepository.firstPageKey, contextPagedResponse);
        }
        return contextPagedResponse;
    }

    public static final ContextResponse findContext(ContextsRepository contextsRepository, ContextPagedResponse contextPagedResponse, ContextId contextId) {
        // Linear scan that stops at the first context whose id equals the requested one, so a
        // duplicate id later in the list is never returned.
        Iterator<ContextDomain> it = contextPagedResponse.contextDomains.iterator();
        ContextDomain contextDomain = null;
        while (it.hasNext()) {
            ContextDomain next = it.next();
            if (Intrinsics.areEqual(next.contextId, contextId)) {
                contextDomain = next;
                break;
            }
        }
        if (contextDomain != null) {
            return new ContextResponse(contextDomain);
        }
        // Null means not found; getContext turns this into a ContextException and
        // getSelectedContext into its fallback.
        return null;
    }

    // Waits for the task the way the Kotlin original did, passing its failure on undeclared.
    static Object await(Deferred<?> deferred) {
        try {
            return Deferred.DefaultImpls.awaitWithDefaults(deferred, null, 1, null);
        } catch (TranslatedException e) {
            // Rethrows the same exception instance without wrapping it.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased at run time and T is inferred as an unchecked type at each call
     * site, so any Throwable, checked ones included, leaves unchanged. The declared return type
     * lets callers write "throw sneakyThrow(...)", so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    // </editor-fold>
}
