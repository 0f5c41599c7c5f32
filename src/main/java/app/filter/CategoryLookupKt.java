/*
 * Searches a category list for the first entry matching a key and returns null when nothing
 * matches, including for an empty list. One search uses the id and the other the legacy driver
 * string. Both walk the list in order and stop at the first hit, so among duplicates the earliest
 * wins.
 */
package app.filter;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryLookupKt {
    public static final Category findById(List<? extends Category> categories,String id) {
        Intrinsics.checkNotNullParameter(categories,"<this>");
        Intrinsics.checkNotNullParameter(id,"id");
        Iterator<? extends Category> iterator;
        iterator=categories.iterator();
        Category found = null;
        while(iterator.hasNext()) {
            Category category;
            category=iterator.next();
            boolean matches;
            // Drivers match on categoryId, but sub drivers match on subDriverId. For example, a
            // sub driver with categoryId "a" and subDriverId "b" is found by "b" but not by "a".
            if(category instanceof Category.DriverCategory) {
                matches=Intrinsics.areEqual(category.getCategoryId().value,id);
            }else if(category instanceof Category.SubDriverCategory) {
                matches=Intrinsics.areEqual(((Category.SubDriverCategory)category).subDriverId.value,id);
            }else {
                matches=false;
            }
            if(matches) {
                found=category;
                break;
            }
        }
        return found;
    }
    /**
     * Returns the first driver whose legacy driver equals legacyDriver, compared null-safely. The
     * list is raw, so each element is cast to Category, and a non-Category element raises
     * ClassCastException.
     */
    public static Category findByLegacyDriver(List categories,String legacyDriver,String legacySubDriver,int $default) {
        Iterator iterator;
        iterator=categories.iterator();
        Category found = null;
        while(iterator.hasNext()) {
            Category category;
            category=(Category)iterator.next();
            boolean matches;
            // Only driver categories are matched by their legacy driver
            if(category instanceof Category.DriverCategory) {
                matches=Intrinsics.areEqual(category.getLegacyDriver(),legacyDriver);
            }else if(category instanceof Category.SubDriverCategory) {
                matches=false;
            }else {
                matches=false;
            }
            if(matches) {
                found=category;
                break;
            }
        }
        return found;
    }
}
