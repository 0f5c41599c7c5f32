/*
 * Supplies ApiClientConfig with a fresh memory-plus-disk string cache for environment data, which
 * logs through whatever Logger setErrorHandler stored.
 */
package app.di2;

import android.content.Context;

import app.api.ApiClientConfig;
import app.cache.DiskStorage;
import app.cache.MemoryStorage;
import app.cache.TieredCache;
import logging.Logger;
import cache.PageCache;

public final class EnvironmentCacheFactory implements ApiClientConfig {
  public final Context context;
  public Logger cacheRoot;

  public EnvironmentCacheFactory(Context context) {
    this.context = context;
  }

  @Override
  public PageCache<String, String> getCache() {
    // cacheRoot is read on each call and is null until setErrorHandler runs, so call that first.
    // Each call returns a new cache object.
    return new TieredCache(new MemoryStorage(), new DiskStorage(cacheRoot, context, "JALVEVEL_ENVIRONMENT_CACHE_DIRECTORY"));
  }

  @Override
  public void setErrorHandler(Logger errorHandler) {
    cacheRoot = errorHandler;
  }
}
