/*
 * Orders CategoryScore items by ascending rank, null ranks first, through Kotlin's compareValues.
 */
package app.engagement.drivers;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DriverRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((CategoryScore) t).rank, ((CategoryScore) t2).rank);
    }
}
