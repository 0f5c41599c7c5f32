/*
 * Supplies a MentionRepository as a no-argument Kotlin function. Each invoke combines a named
 * worker, a new in-memory cache of DataGetMentionableResponse values keyed by MentionCacheKey and
 * configured by the Configuration's cacheConfig, and the MentionApiService from the component's
 * appDependencies. Because the cache is created inside invoke, repositories from separate
 * invocations don't share cached entries.
 */
package app.di2;

import mention.MentionApiService;
import mention.MentionCacheKey;
import mention.MentionRepository;

import app.conversation2.DataGetMentionableResponse;

import task.Launcher;
import task.TaskFactory;

import app.cache.CacheConfig;
import app.cache.MemoryCache;

import kotlin.jvm.functions.Function0;

import app.zaltenix.PromiseConfig;
import app.zaltenix.PromiseWorkers;

import kotlin.jvm.internal.Lambda;

public final class CacheFeatureProvider extends Lambda implements Function0 {

    public final Configuration configuration;

    public final AppComponent component;

    public CacheFeatureProvider(Configuration configuration, AppComponent appComponent) {
        super(0);
        this.configuration = configuration;
        this.component = appComponent;
    }

    @Override
    public Object invoke() {
        TaskFactory taskFactory = PromiseConfig.workerFactory;
        String simpleName = MentionRepository.class.getSimpleName();
        // Fetches the worker with getNamed, where the other feature providers call createWorker.
        Launcher worker = ((PromiseWorkers) taskFactory).getNamed(simpleName);
        CacheConfig cacheConfig = this.configuration.cacheConfig;
        MemoryCache<MentionCacheKey, DataGetMentionableResponse> cache = new MemoryCache<>(cacheConfig, null, 2);
        MentionApiService mentionApiService = this.component.appDependencies.getMentionApi();
        return new MentionRepository(worker, cache, mentionApiService);
    }
}
