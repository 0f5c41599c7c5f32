/*
 * Maps the four page item types of the engagement pager, namely score, NPS, participation detail
 * and participation text ratio, to their page layouts. It works through one shared, stateless
 * instance; the first matching check wins.
 */
package app.overview.binding;

import app.overview.participation.ParticipationRatioItem;

import com.jalvevel.manager.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import overview.drivers.ListItem;

import overview.engagement.EngagementScoreViewModel;
import overview.engagement.NpsViewModel;
import overview.engagement.ParticipationDetailViewModel;

public final class PageTypeLayoutBinder implements OnItemBind<ListItem> {
    public static final PageTypeLayoutBinder instance = new PageTypeLayoutBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int i, ListItem item) {
        Integer layout = null;
        if (item instanceof EngagementScoreViewModel)
            layout = R.layout.overview_engagement_score_page_item;
        else if (item instanceof NpsViewModel)
            layout = R.layout.overview_engagement_nps_page_item;
        else if (item instanceof ParticipationDetailViewModel)
            layout = R.layout.overview_engagement_participation_page_item;
        else if (item instanceof ParticipationRatioItem)
            layout = R.layout.overview_engagement_participation_text_variant_page_item;

        // Unboxing throws for an item type without a layout.
        itemBinding.set(13, layout);
    }
}
