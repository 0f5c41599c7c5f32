package app.api;

import cache.PageCache;

/**
 * Gives the cache the login token is kept in (DefaultAppComponent hands it to TokenRepository).
 */
public interface TokenCacheConfig {
    PageCache<String, String> getCache();
}
