package app.comments.driver2;

import app.comments.driver.DriverCommentsTabsConfig;
import app.comments2.CommentMapper;
import app.filter2.FilterBadgeInteractorProvider;
import app.filter2.FilterInteractorProvider;

/**
 * What a driver comments screen is built from. createPresenter comes first: it makes the filter
 * selection that the other three share.
 */
public interface DriverCommentsProvider {
    DriverCommentsTabsConfig createPresenter();

    FilterInteractorProvider createFilterPresenter();

    CommentMapper createCommentsPresenter();

    FilterBadgeInteractorProvider createFilterStore();
}
