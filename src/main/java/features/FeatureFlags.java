package features;

import session.Company;
import session.ContentCategory;

/**
 * What the signed-in user's company has switched on: the content categories listed in its
 * features (for example collaboration_notes, collaboration_mention).
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean hasCategory(Company company, ContentCategory category) {
        return company != null && company.features != null && company.features.contains(category.key);
    }
}
