/*
 * Counts how many of the four filter slots of a SelectedFilter are set. The result ranges from 0
 * to 4. For example, commentType and interactions set gives 2. driver and subDriver are never
 * counted.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedFilterKt {
    public static final int countSelected(SelectedFilter $this$countSelected) {
        Intrinsics.checkNotNullParameter($this$countSelected, "<this>");
        // Collecting the four fields into one Filter array lets one loop test each for null. The
        // loop bound of 4 must match this array's size.
        Filter[] filters = new Filter[]{$this$countSelected.commentType, $this$countSelected.scoreResponseType, $this$countSelected.interactions, $this$countSelected.acknowledgements};
        int sum = 0;
        for (int i = 0; i < 4; i++) {
            sum += filters[i] != null ? 1 : 0;
        }
        return sum;
    }
}
