/*
 * Orders DriverInfo objects by driverName in natural, case-sensitive String order; arguments of
 * any other type fail the cast.
 */
package app.improve.driver2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DriverComparator<T> implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((DriverInfo) obj).driverName, ((DriverInfo) obj2).driverName);
    }
}
