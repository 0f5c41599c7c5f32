package diskcache

import android.content.Context
import app.cache.DiskStorage
import app.cache.MemoryStorage
import app.cache.TieredCache
import logging.Logger

/** Entries a persistent cache starts with, before anything is read from disk. */
class CacheEntries<K, V> {
    @JvmField val entries = LinkedHashMap<K, V>()
}

/** The files of a persistent cache, in directory under the app's files directory. */
class DiskStore(logger: Logger?, context: Context, directory: String) : DiskStorage(logger, context, directory)

/** A cache in memory over a disk store; the starting entries count as already in memory. */
class PersistentCache(entries: CacheEntries<String, String>, store: DiskStore) :
    TieredCache(MemoryStorage<String, String>().apply { entries.entries.forEach(::put) }, store)
