/*
 * Loads category records from a CategoriesSource and caches the flattened Category list in a
 * PageCache under a key unique to this instance. On a miss, get() splits the records into drivers
 * (null legacySubDriver) and sub-drivers, and groups the sub-drivers by legacyDriver. It then
 * emits each driver followed by its sub-drivers and caches the result. resetState() clears the
 * whole PageCache, so the next get() fetches again.
 */
package filters;

import app.comment2.Await;
import app.filter.Category;
import app.filter.CategoryId;
import cache.PageCache;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

public final class CategoriesRepositoryImpl implements CategoriesRepository {
    /**
     * Set from a random UUID in the constructor, so two instances sharing one PageCache keep
     * separate entries.
     */
    public final String cacheKey;
    public final PageCache<String, List<Category>> cache;
    public final CategoriesSource source;

    @Override
    public void resetState() {
        this.cache.clear();
    }

    public CategoriesRepositoryImpl(CategoriesSource categoriesSource, PageCache<String, List<Category>> pageCache) {
        this.source = categoriesSource;
        this.cache = pageCache;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue((Object) uuid, "randomUUID().toString()");
        this.cacheKey = uuid;
    }

    @Override
    public List<Category> get() {
        // Only a null from the cache triggers a fetch; any non-null list, even an empty one, is
        // returned as is.
        List<Category> cached = this.cache.get(this.cacheKey);
        if (cached == null) {
            // The cache is written only after fetching and grouping finish, so a fetch that throws
            // leaves nothing cached.
            FetchResponse fetchResponse = (FetchResponse) Await.awaitWithDefaults(this.source.fetchCategories(), null, 1, null);
            Iterable<CategoryData> iterable = fetchResponse.availableCategories;
            ArrayList driverData = new ArrayList();
            for (CategoryData categoryData : iterable) {
                if (categoryData.legacySubDriver == null) {
                    driverData.add(categoryData);
                }
            }
            Iterable<CategoryData> subDriverIterable = fetchResponse.availableCategories;
            ArrayList subDriverData = new ArrayList();
            for (CategoryData categoryData : subDriverIterable) {
                if (categoryData.legacySubDriver != null) {
                    subDriverData.add(categoryData);
                }
            }
            // The LinkedHashMap keeps sub-drivers in fetch order within each legacyDriver group.
            LinkedHashMap subDriversByDriver = new LinkedHashMap();
            for (CategoryData subDriver : (List<CategoryData>) subDriverData) {
                String legacyDriver = subDriver.legacyDriver;
                Object group = subDriversByDriver.get(legacyDriver);
                if (group == null) {
                    group = new ArrayList();
                    subDriversByDriver.put(legacyDriver, group);
                }
                ((List) group).add(subDriver);
            }
            ArrayList categories = new ArrayList();
            Iterator it = ((List<CategoryData>) driverData).iterator();
            while (true) {
                // Reset on every pass, so a driver with no sub-drivers adds an empty list.
                Collection subCategories = null;
                if (!it.hasNext()) {
                    break;
                }
                CategoryData driver = (CategoryData) it.next();
                // Sub-drivers whose legacyDriver matches no driver are never emitted. For example,
                // records D1(A), S1(sub of A), D2(B), S2(sub of C) give D1, S1, D2, and S2 is
                // dropped.
                Category.DriverCategory driverCategory = new Category.DriverCategory(driver.name, new CategoryId(driver.id), driver.legacyDriver, driver.description, driver.main);
                categories.add(driverCategory);
                List<CategoryData> list = (List) subDriversByDriver.get(driver.legacyDriver);
                if (list != null) {
                    ArrayList subDriverCategories = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (CategoryData subDriver : list) {
                        // The parent id and name come from the driver, while the sub-driver's own
                        // id goes into the second CategoryId. If two drivers share a legacyDriver,
                        // both are followed by the same sub-drivers.
                        subDriverCategories.add(new Category.SubDriverCategory(subDriver.name, new CategoryId(driver.id), subDriver.legacyDriver, driver.name, new CategoryId(subDriver.id), subDriver.legacySubDriver, subDriver.description, subDriver.main));
                    }
                    subCategories = subDriverCategories;
                }
                if (subCategories == null) {
                    subCategories = EmptyList.INSTANCE;
                }
                categories.addAll(subCategories);
            }
            this.cache.put(this.cacheKey, categories);
            return categories;
        }
        return cached;
    }
}
