package app.cache

import android.content.Context
import cache.PageCache
import logging.Logger
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder

/** How long a cached answer stays valid. */
data class CacheConfig(@JvmField val cacheDurationMillis: Long)

/** Keeps entries in memory, in the order they were first put. */
open class MemoryStorage<K, V> : PageCache<K, V> {
    private val map = LinkedHashMap<K, V>()
    private val order = ArrayList<K>()

    @Synchronized override fun get(key: K): V? = map[key]
    @Synchronized override fun put(key: K, value: V) {
        order.remove(key)
        order += key
        map[key] = value
    }
    @Synchronized override fun remove(key: K) {
        order.remove(key)
        map.remove(key)
    }
    @Synchronized override fun clear() {
        order.clear()
        map.clear()
    }
    @Synchronized override fun entries(): List<Pair<K, V>> = map.map { it.key to it.value }
    @Synchronized override fun latest(): List<Pair<K, V>> = order.asReversed().map { it to map.getValue(it) }
}

/**
 * Keeps answers in memory for config.cacheDurationMillis; an older entry reads as missing.
 * currentTime gives the clock; bit 2 of mask (or null) takes the system clock.
 */
open class Cache<K, V>(config: CacheConfig, currentTime: (() -> Long)?, mask: Int) : PageCache<K, V> {
    private val duration = config.cacheDurationMillis
    private val clock: () -> Long = currentTime?.takeIf { mask and 2 == 0 } ?: System::currentTimeMillis
    private val stored = MemoryStorage<K, Pair<Long, V>>()

    private fun fresh(entry: Pair<K, Pair<Long, V>>) = clock() - entry.second.first < duration

    override fun get(key: K): V? = stored.get(key)?.takeIf { fresh(key to it) }?.second
    override fun put(key: K, value: V) = stored.put(key, clock() to value)
    override fun remove(key: K) = stored.remove(key)
    override fun clear() = stored.clear()
    override fun entries() = stored.entries().filter(::fresh).map { it.first to it.second.second }
    override fun latest() = stored.latest().filter(::fresh).map { it.first to it.second.second }
}

/** The in-memory, expiring cache the repositories of settings and lists keep. */
class MemoryCache<K, V>(config: CacheConfig, currentTime: (() -> Long)?, mask: Int) : Cache<K, V>(config, currentTime, mask)

/**
 * Keeps each entry as a file named by its key in the app's files directory, so entries outlive
 * the process. Failures are reported to logger (when set) and read as missing entries.
 */
open class DiskStorage(private val logger: Logger?, context: Context, directory: String) : PageCache<String, String> {
    private val dir = File(context.filesDir, directory)

    private fun file(key: String) = File(dir, URLEncoder.encode(key, "UTF-8"))

    private fun <T> attempt(what: String, default: T, block: () -> T): T = try {
        block()
    } catch (e: Exception) {
        logger?.error(e, "[DiskStorage] failed to $what in ${dir.name}")
        default
    }

    @Synchronized override fun get(key: String): String? = attempt("read", null) { file(key).takeIf { it.exists() }?.readText() }
    @Synchronized override fun put(key: String, value: String) = attempt("write", Unit) {
        dir.mkdirs()
        file(key).writeText(value)
    }
    @Synchronized override fun remove(key: String) = attempt("remove", Unit) { file(key).delete(); Unit }
    @Synchronized override fun clear() = attempt("clear", Unit) { dir.deleteRecursively(); Unit }
    @Synchronized override fun entries(): List<Pair<String, String>> = attempt("list", emptyList()) {
        (dir.listFiles() ?: emptyArray()).sortedBy { it.lastModified() }.map { URLDecoder.decode(it.name, "UTF-8") to it.readText() }
    }
    override fun latest() = entries().asReversed()
}

/** Reads memory first, then disk (remembering what it found); writes go to both. */
open class TieredCache(private val memory: PageCache<String, String>, private val disk: PageCache<String, String>) : PageCache<String, String> {
    override fun get(key: String): String? = memory.get(key) ?: disk.get(key)?.also { memory.put(key, it) }
    override fun put(key: String, value: String) {
        memory.put(key, value)
        disk.put(key, value)
    }
    override fun remove(key: String) {
        memory.remove(key)
        disk.remove(key)
    }
    override fun clear() {
        memory.clear()
        disk.clear()
    }
    override fun entries() = disk.entries()
    override fun latest() = disk.latest()
}
