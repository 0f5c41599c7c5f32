package subdriver;

import com.jalvevel.data.overview.CategoryScoresData;
import filters.CategoryData;

/**
 * One subdriver's scores inside its driver's scores.
 */
public final class SubdriverEntry {
    public final CategoryData category;
    public final CategoryScoresData scores;

    public SubdriverEntry(CategoryData category, CategoryScoresData scores) {
        this.category = category;
        this.scores = scores;
    }
}
