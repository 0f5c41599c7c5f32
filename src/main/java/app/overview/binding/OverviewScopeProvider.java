/*
 * Supplies the OverviewSource that the overview works on, through a single getter.
 */
package app.overview.binding;

import app.engagement.OverviewSource;

public interface OverviewScopeProvider {
    OverviewSource getScope();
}
