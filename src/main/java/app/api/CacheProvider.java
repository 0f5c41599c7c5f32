package app.api;

import cache.PageCache;
import logging.Logger;

/**
 * Builds the token cache (TokenCacheProvider); failures of its disk store go to the listener.
 */
public interface CacheProvider extends TokenCacheConfig {
    PageCache<String, String> createCache();

    void setListener(Logger logger);

    @Override
    default PageCache<String, String> getCache() {
        return createCache();
    }
}
