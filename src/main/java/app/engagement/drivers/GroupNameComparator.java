/*
 * Orders driver groups by their classification's label through Kotlin's compareValues, null labels
 * first; the repository applies it to the final group list.
 */
package app.engagement.drivers;

import java.util.Comparator;

import app.engagement.EngagementDriverGroupDomain;
import kotlin.comparisons.ComparisonsKt;

public final class GroupNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((EngagementDriverGroupDomain) t).info.classification.getLabel(), ((EngagementDriverGroupDomain) t2).info.classification.getLabel());
    }
}
