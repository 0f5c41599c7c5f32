/*
 * Exposes a string-to-string page cache and lets callers install a logger for errors.
 */
package app.api;

import cache.PageCache;

import logging.Logger;

public interface ApiClientConfig {
    PageCache<String, String> getCache();

    void setErrorHandler(Logger logger);
}
