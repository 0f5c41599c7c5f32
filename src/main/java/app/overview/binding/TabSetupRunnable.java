/*
 * Sets up the engagement score tabs inside the attacher's view tree. It looks up the pager and the
 * tab layout by id. When the pager has an adapter, the tabs are hidden for exactly one page and
 * shown otherwise. One tab is added per page, with the first one selected. The tab layout is
 * always linked to the pager at the end, even when there is no adapter.
 */
package app.overview.binding;

import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.overview.TabLayoutMediatorAttacher;

public final class TabSetupRunnable implements Runnable {
    public final TabLayoutMediatorAttacher attacher;

    public TabSetupRunnable(TabLayoutMediatorAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public final void run() {
        {
            LinearLayout root = attacher;
            // 8 is View.GONE and 0 is View.VISIBLE. The value stays GONE unless the page count
            // differs from 1.
            int visibility = 8;
            ViewPager viewPager = (ViewPager) root.findViewById(R.id.overview_engagement_score_items);
            TabLayout tabLayout = (TabLayout) root.findViewById(R.id.overview_engagement_score_tabs);

            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                // Tabs are hidden when there is only one page.
                if (adapter.getCount() != 1) visibility = 0;

                Integer boxedVisibility = visibility;
                boxedVisibility.intValue();
                // Passes the boxed 8 when hidden and 0 otherwise, which equals visibility in both
                // cases.
                tabLayout.setVisibility((visibility != 0) ? boxedVisibility : 0);
                int index = 0;

                for (int tabCount = adapter.getCount(); index < tabCount; ++index) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    // Only the first tab added to an empty layout is selected.
                    tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                }
            }

            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
