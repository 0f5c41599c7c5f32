package paging

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Data source whose pages are identified by keys. Subclasses load the initial page and the
 * pages next to a given key.
 */
abstract class PageKeyedSource<Key : Any, Value : Any> :
    DataSource<Key, Value>(DataType.PAGE_KEYED) {

    /**
     * Keys in this source belong to pages, not items, so looking up a key from an item is
     * unsupported and always throws.
     */
    override fun getKey(item: Value): Key {
        throw IllegalStateException("Cannot get key by item in pageKeyedDataSource")
    }

    /**
     * Each branch suspends on suspendCancellableCoroutine, and the continuation is handed only to
     * the callback wrapper. The load stays suspended until the subclass reports through that
     * callback, so a subclass that never calls onResult leaves the caller waiting until it is
     * cancelled.
     */
    override suspend fun load(params: LoadParams<Key>): LoadResult<Value> {
        // Adjacent loads request pageSize, while the initial load below requests params.loadSize,
        // so the two sizes may differ.
        val pageSize = params.pageSize
        return when (params.type) {
            LoadType.REFRESH -> suspendCancellableCoroutine<LoadResult<Value>> { cont ->
                loadInitial(InitialParams(params.loadSize, params.placeholdersEnabled),
                        ContinuationInitialCallback(cont))
            }

            LoadType.APPEND -> {
                // A null key means no page is known in this direction. An empty result is returned
                // at once, and loadAfter is never called.
                val key = params.key ?: return LoadResult(emptyList(), null, null, 0, 0)
                suspendCancellableCoroutine<LoadResult<Value>> { cont ->
                    loadAfter(KeyParams(key, pageSize), ContinuationAdjacentCallback(cont, true))
                }
            }
            LoadType.PREPEND -> {
                // Same rule as above: without a key, loadBefore is not called and an empty result
                // is returned.
                val key = params.key ?: return LoadResult(emptyList(), null, null, 0, 0)
                suspendCancellableCoroutine<LoadResult<Value>> { cont ->
                    loadBefore(KeyParams(key, pageSize), ContinuationAdjacentCallback(cont, false))
                }
            }
            else -> {
                // Only REFRESH, APPEND and PREPEND can be served; any other load type fails here
                // instead of suspending.
                throw IllegalArgumentException("Unsupported type ${params.type.toString()}")
            }
        }
    }

    /**
     * Holder object for inputs to [loadBefore] and [loadAfter].
     *
     * @param <Key> Type of data used to determine loaded items.
     */
    class KeyParams<Key : Any> constructor(
            /**
             * The key the data loader should load near.
             */
            val key: Key,

            /**
             * Requested number of items to load.
             */
            requestedLoadSize: Int)

    /**
     * Holder object for inputs to [loadInitial].
     *
     * @param <Key> Type of data used to determine loaded items.
     */
    class InitialParams<Key : Any> constructor(
            /**
             * Requested number of items to load.
             */
            requestedLoadSize: Int,

            /**
             * Defines whether placeholders are enabled.
             */
            placeholdersEnabled: Boolean)


    /**
     * Callback for [loadBefore] and [loadAfter] to return a page of data and the key of the
     * next page in load direction.
     *
     * @param <Key> Type of data used to key loaded items.
     * @param <Value> Type of items being loaded.
     */
    abstract class AdjacentCallback<Key : Any, Value : Any> {

        /**
         * Called to pass loaded data from [loadBefore] or [loadAfter].
         *
         * @param data Page of loaded data.
         * @param adjacentPageKey Key for subsequent page in load direction, or `null` if no new data
         * can / should be loaded.
         */
        abstract fun onResult(data: List<Value>, adjacentPageKey: Key?)
    }

    /**
     * Callback for [loadInitial] to return data and the keys for loading the pages before and
     * after it.
     *
     * @param <Key> Type of data used to key loaded items.
     * @param <Value> Type of items being loaded.
     */

    abstract class InitialCallback<Key : Any, Value : Any> {

        /**
         * Called to pass the initial load result together with its position and the total item count.
         *
         * @param data List of loaded items.
         * @param position Position of the item at the front of the list.
         * @param totalCount Total number of items.
         * @param previousPageKey Key for page before the initial load result, or `null` if no
         * more data can be loaded before.
         * @param nextPageKey Key for page after the initial load result, or `null` if no
         * more data can be loaded after.
         */
        abstract fun onResult(data: List<Value>, position: Int, totalCount: Int,
                previousPageKey: Key?, nextPageKey: Key?)

        /**
         * Called to pass the initial load result without position information.
         *
         * @param data List of loaded items.
         * @param previousPageKey Key for page before the initial load result, or `null` if no
         * more data can be loaded before.
         * @param nextPageKey Key for page after the initial load result, or `null` if no
         * more data can be loaded after.
         */
        abstract fun onResult(data: List<Value>, previousPageKey: Key?, nextPageKey: Key?)
    }

    /**
     * Load data around the key specified in params.
     *
     * @param params Parameters for the load, including the key for the new page, and requested load
     * size.
     * @param callback Callback that receives loaded data.
     */
    abstract fun loadBefore(params: KeyParams<Key>, callback: AdjacentCallback<Key, Value>)

    /**
     * Load data around the key specified in params.
     *
     * @param params Parameters for the load, including the key for the new page, and requested load
     * size.
     * @param callback Callback that receives loaded data.
     */
    abstract fun loadAfter(params: KeyParams<Key>, callback: AdjacentCallback<Key, Value>)

    /**
     * Load initial data.
     *
     * @param params Parameters for initial load, including requested load size.
     * @param callback Callback that receives initial load data.
     */
    abstract fun loadInitial(params: InitialParams<Key>, callback: InitialCallback<Key, Value>)
}
