/*
 * Deferred work run through onSelection when a row in one of the four filter sections is chosen.
 * It first converts the chosen filter into the analytics option for its section and tracks one
 * event, then asks the builder's interactor to select the filter and returns that result. The
 * section ordinal decides which cast and mapping apply, so the filter's class must match its
 * section or the cast fails before anything is tracked or selected.
 */
package app.filter2;

import app.analytics.Analytics;
import app.analytics.selection.FilterSelection;
import app.filter.Filter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterItemClickAction extends Lambda implements Function0 {
  /**
   * Section the row belongs to; its ordinal picks the analytics mapping below.
   */
  public final FilterSectionBuilder.FilterSectionType sectionType;

  public final FilterSectionBuilder builder;

  /**
   * Filter the row stands for, taken from the state's available filters for this section.
   */
  public final Filter filterItem;

  @Override
  public Object invoke() {
    FilterSectionBuilder owner = builder;
    FilterSectionBuilder.FilterSectionType type = sectionType;
    Filter item = filterItem;
    // Ordinals follow FilterSectionType declaration order: Comment 0, NPS 1, Interactions 2,
    // Acknowledgements 3. There is no default branch, so any other ordinal skips tracking and goes
    // straight to selection.
    switch (type.ordinal()) {
      case 0: {
        // Comment section: All maps to DRIVER, Active to OPEN_ENDED and Closed to VALUES; any
        // other status option throws NoWhenBranchMatchedException, so nothing is tracked or
        // selected.
        Filter.StatusFilter.StatusOption statusOption = (Filter.StatusFilter.StatusOption) item;
        FilterSelection.SelectType.TypeOption option;
        if (Intrinsics.areEqual(statusOption, Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE)) {
          option = FilterSelection.SelectType.TypeOption.DRIVER;
        } else if (Intrinsics.areEqual(statusOption, Filter.StatusFilter.StatusOption.ActiveStatusOption.INSTANCE)) {
          option = FilterSelection.SelectType.TypeOption.OPEN_ENDED;
        } else {
          if (!Intrinsics.areEqual(statusOption, Filter.StatusFilter.StatusOption.ClosedStatusOption.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
          }

          option = FilterSelection.SelectType.TypeOption.VALUES;
        }

        Analytics analytics = owner.filterRepository;
        FilterSelection.SelectType event = new FilterSelection.SelectType(option);
        analytics.track(event);
        break;
      }
      case 1: {
        FilterSelection.SelectCategory.CategoryOption option;
        // NPS section: Photo maps to DETRACTOR, Video to PASSIVE and Audio to PROMOTER; any other
        // type group throws.
        Filter.TypeFilter.TypeGroup typeGroup = (Filter.TypeFilter.TypeGroup) item;
        if (Intrinsics.areEqual(typeGroup, Filter.TypeFilter.TypeGroup.PhotoTypeOption.INSTANCE)) {
          option = FilterSelection.SelectCategory.CategoryOption.DETRACTOR;
        } else if (Intrinsics.areEqual(typeGroup, Filter.TypeFilter.TypeGroup.VideoTypeOption.INSTANCE)) {
          option = FilterSelection.SelectCategory.CategoryOption.PASSIVE;
        } else {
          if (!Intrinsics.areEqual(typeGroup, Filter.TypeFilter.TypeGroup.AudioTypeOption.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
          }

          option = FilterSelection.SelectCategory.CategoryOption.PROMOTER;
        }

        Analytics analytics = owner.filterRepository;
        FilterSelection.SelectCategory event = new FilterSelection.SelectCategory(option);
        analytics.track(event);
        break;
      }
      case 2: {
        FilterSelection.SelectInteraction.InteractionOption option;
        // The Interactions section holds both duration and size options: Long and Short map to the
        // note options, Large and Small to the conversation options.
        Filter.DurationFilter durationFilter = (Filter.DurationFilter) item;
        if (Intrinsics.areEqual(durationFilter, Filter.DurationFilter.DurationGroup.LongDurationOption.INSTANCE)) {
          option = FilterSelection.SelectInteraction.InteractionOption.WITH_NOTE;
        } else if (Intrinsics.areEqual(durationFilter, Filter.DurationFilter.DurationGroup.ShortDurationOption.INSTANCE)) {
          option = FilterSelection.SelectInteraction.InteractionOption.WITHOUT_NOTE;
        } else if (Intrinsics.areEqual(durationFilter, Filter.DurationFilter.SizeFilter.LargeSizeOption.INSTANCE)) {
          option = FilterSelection.SelectInteraction.InteractionOption.WITH_CONVERSATION;
        } else {
          if (!Intrinsics.areEqual(durationFilter, Filter.DurationFilter.SizeFilter.SmallSizeOption.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
          }

          option = FilterSelection.SelectInteraction.InteractionOption.WITHOUT_CONVERSATION;
        }

        Analytics analytics = owner.filterRepository;
        FilterSelection.SelectInteraction event = new FilterSelection.SelectInteraction(option);
        analytics.track(event);
        break;
      }
      case 3: {
        FilterSelection.SelectAcknowledgement.AcknowledgementOption option;
        // Acknowledgements section: Nearby maps to ACKNOWLEDGED and Remote to NOT_ACKNOWLEDGED;
        // anything else throws.
        Filter.TypeFilter.LocationFilter locationFilter = (Filter.TypeFilter.LocationFilter) item;
        if (Intrinsics.areEqual(locationFilter, Filter.TypeFilter.LocationFilter.NearbyLocationOption.INSTANCE)) {
          option = FilterSelection.SelectAcknowledgement.AcknowledgementOption.ACKNOWLEDGED;
        } else {
          if (!Intrinsics.areEqual(locationFilter, Filter.TypeFilter.LocationFilter.RemoteLocationOption.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
          }

          option = FilterSelection.SelectAcknowledgement.AcknowledgementOption.NOT_ACKNOWLEDGED;
        }

        Analytics analytics = owner.filterRepository;
        FilterSelection.SelectAcknowledgement event = new FilterSelection.SelectAcknowledgement(option);
        analytics.track(event);
        break;
      }
    }

    // Selection runs after tracking in every section, and its result is what the onSelection
    // consumer gets back from this function.
    return builder.filterInteractor.filterSelected(filterItem);
  }

  public FilterItemClickAction(FilterSectionBuilder builder, FilterSectionBuilder.FilterSectionType sectionType, Filter filterItem) {
    super(0);
    this.builder = builder;
    this.sectionType = sectionType;
    this.filterItem = filterItem;
  }
}
