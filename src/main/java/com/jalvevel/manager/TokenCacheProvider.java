/*
 * Builds a string-to-string PageCache: a PersistentCache backed by a DiskStore in a fixed
 * directory, seeded with the configured auth token under a fixed key when one is set.
 */
package com.jalvevel.manager;

import android.content.Context;

import app.api.CacheProvider;
import app.di2.Configuration;

import cache.PageCache;

import diskcache.CacheEntries;
import diskcache.DiskStore;
import diskcache.PersistentCache;

import logging.Logger;

public final class TokenCacheProvider implements CacheProvider {

    /**
     * Read each time createCache runs, so setListener must come first for the DiskStore to get a
     * logger; until then null is passed.
     */
    public Logger listener;
    public final Configuration config;
    public final Context context;

    public TokenCacheProvider(Context context, Configuration config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public PageCache<String, String> createCache() {
        PersistentCache persistentCache;
        CacheEntries cacheEntries = new CacheEntries<>();
        String token = this.config.authToken;
        // With a null token the cache starts with no entries.
        if (token != null) {
            String key = "JALVEVEL_TOKEN_CACHE_KEY";
            cacheEntries.entries.put(key, token);
        }
        DiskStore diskStore = new DiskStore(this.listener, this.context, "JALVEVEL_TOKEN_CACHE_DIRECTORY");
        persistentCache = new PersistentCache(cacheEntries, diskStore);
        return persistentCache;
    }

    @Override
    public void setListener(Logger logger) {
        this.listener = logger;
    }
}
