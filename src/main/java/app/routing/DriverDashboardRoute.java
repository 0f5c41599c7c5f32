/*
 * Resolves "/dashboard/driver/<id>" links to the screen of one driver or sub-driver category by
 * looking the id up in the full category list. The list is fetched on every call, even when no id
 * is present. An empty id, or one that matches no category, falls back to the overview.
 */
package app.routing;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import app.filter.CategoriesSource;
import app.filter.Category;
import app.filter.CategoryId;

import app.login.ParsedDeepLink;
import app.presenter.DisplayElement;

import task.Deferred;
import task.TranslatedException;

import kotlin.jvm.internal.Intrinsics;

public final class DriverDashboardRoute implements Route {
    /**
     * Supplies the category list searched on each resolve.
     */
    public final CategoriesSource categoriesProvider;

    public DriverDashboardRoute(CategoriesSource categoriesProvider) {
        this.categoriesProvider = categoriesProvider;

    }

    @Override
    public String getPath() {
        return "/dashboard/driver";
    }

    @Override
    public DisplayElement resolve(ParsedDeepLink deepLink) throws TranslatedException {
        // Removes every prefix occurrence, then takes the segment between the first and second
        // slash: "/dashboard/driver/abc/extra" gives "/abc/extra", then "abc/extra", then "abc".
        String driverPath = StringsKt.replace(deepLink.path, "/dashboard/driver", "", false);
        String driverIdPath = StringsKt.substringAfter(driverPath, "/", driverPath);
        String contextId = StringsKt.substringBefore(driverIdPath, "/", driverIdPath);
        if (contextId.length() == 0) {
            contextId = null;
        }
        Iterable categories = (List)Deferred.DefaultImpls.awaitWithDefaults(this.categoriesProvider.get(), null, 1, null);
        Category category = null;
        // Picks the first category in list order whose own id equals the segment or, for a
        // sub-driver category, whose sub-driver id does; later matches are ignored.
        if (contextId != null) {
            Iterator iterator = categories.iterator();
            while (true) {
                Object next;
                if (iterator.hasNext()) {
                    next = iterator.next();
                    Category candidate = (Category)next;
                    boolean matches = false;
                    if (Intrinsics.areEqual(candidate.getCategoryId().value, contextId)) {
                        matches = true;
                    }
                    if (!matches) {
                        Category.SubDriverCategory subDriverCategory = candidate instanceof Category.SubDriverCategory ? (Category.SubDriverCategory) candidate : null;
                        String subDriverValue = null;
                        if (subDriverCategory != null) {
                            CategoryId subDriverId = subDriverCategory.subDriverId;
                            if (subDriverId != null) {
                                subDriverValue = subDriverId.value;
                            }
                        }
                        // contextId is non-null here, so a missing sub-driver id never matches.
                        if (Intrinsics.areEqual(subDriverValue, contextId)) {
                            matches = true;
                        }
                    }
                    if (matches) {
                        category = (Category)next;
                        break;
                    }
                }else {
                    break;
                }
            }
        }
        if (contextId != null && category != null) {
            // The legacy sub-driver value is passed only for a sub-driver category and is null
            // otherwise. The element keeps the segment from the path, which for a sub-driver match
            // may be the sub-driver id rather than the category id.
            return new DisplayElement.DriverElement(contextId, category.getLegacyDriver(),category instanceof Category.SubDriverCategory ? ((Category.SubDriverCategory) category).legacySubDriver : null);
        }
        return DisplayElement.OverviewElement.INSTANCE;
    }
}
