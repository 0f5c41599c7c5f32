/*
 * Builds the rows of the filter selection list from a FilterState, one collapsible section per
 * FilterSectionType. addSectionItems keeps the available filters that belong to a section, reads
 * that section's current choice, adds a header and, when the section is open, runs
 * AllOptionsAction to append a default row plus one row per filter. Clicks never change state
 * here: each one wraps a deferred action and hands it to onSelection, whose function type yields a
 * Deferred FilterState. selectedItem is written by SelectionCallback and read on the next build to
 * decide which section stays open.
 */
package app.filter2;

import com.jalvevel.manager.R;

import androidx.databinding.ObservableBoolean;

import app.analytics.Analytics;
import app.filter.Filter;
import app.filter.FilterInteractor;
import app.filter.FilterState;
import app.filter.SelectedFilter;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import task.Deferred;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class FilterSectionBuilder implements FilterListItem {
  /**
   * Applies choices; the deferred actions call filterSelected, categorySelected and
   * getCurrentState on it.
   */
  public final FilterInteractor filterInteractor;
  /**
   * Analytics sink that the click actions report section choices to.
   */
  public final Analytics filterRepository;
  /**
   * Receives each deferred action built by the click handlers; this class passes those functions
   * on and never runs them itself.
   */
  public final Function1<Function0<? extends Deferred<FilterState>>, Unit> onSelection;
  public final int layoutId;
  /**
   * Passed unchanged into the comment section's all-status row.
   */
  public final Function0<Unit> onAllSelected;
  public final OnItemBind<FilterItem2> itemBinder;
  /**
   * Observable list whose changes are worked out with FilterItemDiffCallback.
   */
  public final DiffObservableList<FilterItem2> adapter;
  /**
   * Header most recently toggled, set by SelectionCallback; while null the comment section opens
   * by default.
   */
  public ExpandableFilterSection selectedItem;

  /**
   * Appends one section's rows to the shared list: first a default row, then one row per filter.
   * It runs right after its header is added, so the rows land under that header.
   */
  public static final class AllOptionsAction extends Lambda implements Function0 {
    public final Filter sectionFilter;

    /**
     * The same list addSectionItems adds the header to; rows are appended in place.
     */
    public final ArrayList<FilterItem2> list;

    public final FilterSectionType sectionType;

    public final List<Filter> filters;

    public final FilterState state;

    public final FilterSectionBuilder builder;

    @Override
    public Object invoke() {
      ArrayList<FilterItem2> items = list;
      FilterSectionBuilder owner = builder;
      // Title of the default row for each section, by ordinal in enum order Comment, NPS,
      // Interactions, Acknowledgements.
      int ordinal = sectionType.ordinal();

      int titleRes;
      switch (ordinal) {
        case 0:
          titleRes = R.string.all_comment_types;
          break;
        case 1:
          titleRes = R.string.all_score_categories;
          break;
        case 2:
          titleRes = R.string.all_interactions;
          break;
        case 3:
          titleRes = R.string.all_acknowledgements;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }

      // The default row counts as selected only when the section has no current filter; its
      // ClearSectionAction sends nothing in that case.
      items.add(new FilterItem(
          titleRes, R.layout.filter_item_default_option,
          sectionFilter == null,
          new ClearSectionAction(owner, sectionFilter),
          true)
      );

      // The counter only guards against int overflow, throwing instead of wrapping when more
      // filters than Integer.MAX_VALUE are iterated.
      int index = 0;

      for (Filter filterItem : filters) {
        int position = index++;
        if (position < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }

        Filter.StatusFilter.StatusOption.AllStatusOption allOption =
            Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE;
        // In the comment section the all-status option gets a CategoryFilterItem carrying the
        // state's driver and sub-driver plus a default-category action; every other filter gets a
        // plain FilterItem.
        if (sectionType == FilterSectionType.Comment
            && Intrinsics.areEqual(filterItem, allOption)
        ) {
          Filter.StatusFilter.StatusOption sectionState;
          // When the current choice is null or not a status option, sectionState is null and the
          // all-status row shows as unselected.
          if (sectionFilter instanceof Filter.StatusFilter.StatusOption) {
            sectionState = (Filter.StatusFilter.StatusOption) sectionFilter;
          } else {
            sectionState = null;
          }

          SelectedFilter selected = state.selectedFilter;
          items.add(new CategoryFilterItem(
              owner.getActionStringRes(allOption),
              0,
              Intrinsics.areEqual(sectionState, allOption),
              new DriverSectionClickAction(owner, allOption),
              selected.driver,
              selected.subDriver,
              owner.onAllSelected,
              new DefaultFilterClickAction(state, owner),
              2)
          );
        } else {
          // A plain row is selected when it equals the section's current filter; clicking it goes
          // through SectionClickAction to FilterItemClickAction.
          items.add(new FilterItem(
              owner.getActionStringRes(filterItem),
              0,
              Intrinsics.areEqual(sectionFilter, filterItem),
              new SectionClickAction(owner, sectionType, filterItem),
              false,
              18)
          );
        }
      }

      return Unit.INSTANCE;
    }

    public AllOptionsAction(ArrayList<FilterItem2> list,
                            FilterSectionBuilder builder, FilterSectionType sectionType,
                            Filter sectionFilter, List<? extends Filter> filters,
                            FilterState state) {
      super(0);
      this.list = list;
      this.builder = builder;
      this.sectionType = sectionType;
      this.sectionFilter = sectionFilter;
      this.filters = (List<Filter>) filters;
      this.state = state;
    }
  }

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  /**
   * Adds one section's header to list, plus its rows when the section is open.
   */
  public final void addSectionItems(ArrayList<FilterItem2> list, FilterState state,
                                    FilterSectionType sectionType) {
    boolean expanded = true;
    List filters;

    // Keeps only the available filters of this section's class: status options for Comment, type
    // groups for NPS, duration filters for Interactions and location filters for Acknowledgements.
    int ordinal = sectionType.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          if (ordinal != 3) {
            throw new NoWhenBranchMatchedException();
          }

          Iterable available = state.availableFilters;
          filters = new ArrayList();

          for (Object filter : available) {
            if (filter instanceof Filter.TypeFilter.LocationFilter) {
              filters.add(filter);
            }
          }
        } else {
          Iterable available = state.availableFilters;
          filters = new ArrayList();

          for (Object filter : available) {
            if (filter instanceof Filter.DurationFilter) {
              filters.add(filter);
            }
          }
        }
      } else {
        Iterable available = state.availableFilters;
        filters = new ArrayList();

        for (Object filter : available) {
          if (filter instanceof Filter.TypeFilter.TypeGroup) {
            filters.add(filter);
          }
        }
      }
    } else {
      Iterable available = state.availableFilters;
      filters = new ArrayList();

      for (Object filter : available) {
        if (filter instanceof Filter.StatusFilter.StatusOption) {
          filters.add(filter);
        }
      }
    }

    // A section with no matching filters adds neither header nor rows.
    if (filters.isEmpty()) {
      return;
    }

    // Current choice for this section, read from the matching field of selectedFilter; it may be
    // null, which marks the default row as selected.
    Filter sectionFilter;
    int selectionOrdinal = sectionType.ordinal();
    if (selectionOrdinal != 0) {
      if (selectionOrdinal != 1) {
        if (selectionOrdinal != 2) {
          if (selectionOrdinal != 3) {
            throw new NoWhenBranchMatchedException();
          }

          sectionFilter = state.selectedFilter.acknowledgements;
        } else {
          sectionFilter = state.selectedFilter.interactions;
        }
      } else {
        sectionFilter = state.selectedFilter.scoreResponseType;
      }
    } else {
      sectionFilter = state.selectedFilter.commentType;
    }

    // Header title; its resource id also identifies the section when matched against selectedItem
    // below.
    int titleRes;
    switch (sectionType.ordinal()) {
      case 0:
        titleRes = R.string.filter_selection_modal_comment_type_section_title;
        break;
      case 1:
        titleRes = R.string.filter_selection_modal_score_category_section_title;
        break;
      case 2:
        titleRes = R.string.filter_selection_modal_interactions_section_title;
        break;
      case 3:
        titleRes = R.string.filter_selection_modal_acknowledgements_section_title;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    FilterSectionType commentSection = FilterSectionType.Comment;

    // The comment section is open while no header has been toggled, and it can never be toggled;
    // the other sections always can.
    boolean expandedByDefault = sectionType == commentSection && selectedItem == null;
    boolean toggleable = sectionType != commentSection;

    AllOptionsAction action = new AllOptionsAction(
        list, this, sectionType, sectionFilter, filters, state);

    // Otherwise a section stays open only if it is the header last toggled and that header's
    // selected flag is still true. Example: once the NPS header has been toggled open, a rebuild
    // opens NPS and collapses Comment, because Comment's title id differs from NPS's.
    if (!expandedByDefault) {
      ExpandableFilterSection previous = selectedItem;
      boolean sameSection = previous != null && titleRes == previous.id;

      if (sameSection) {
        // keep the previously toggled section open
        boolean wasExpanded;
        ObservableBoolean previousSelected;
        // A missing selected flag counts as collapsed.
        if (previous != null && (previousSelected = previous.selected) != null) {
          wasExpanded = previousSelected.get();
        } else {
          wasExpanded = false;
        }

        if (!wasExpanded) {
          expanded = false;
        }
      } else {
        expanded = false;
      }
    }

    // The header is added before AllOptionsAction runs, so its rows follow it; SelectionCallback
    // receives the toggled header.
    list.add(new ExpandableFilterSection(
        titleRes,
        0,
        new ObservableBoolean(expanded),
        toggleable,
        new SelectionCallback(this), 2)
    );

    // Rows are built only for open sections; a collapsed one contributes just its header.
    if (expanded) {
      action.invoke();
    }
  }

  /**
   * Maps each of the twelve known filter singletons to its row label; any other filter throws
   * IllegalArgumentException, so a new option needs a label here as well as a branch in
   * FilterItemClickAction.
   */
  public final int getActionStringRes(Filter filter) {
    int actionStringRes;
    if (Intrinsics.areEqual(filter, Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE)) {
      actionStringRes = R.string.filter_selection_modal_driver_section_action;
    } else if (Intrinsics.areEqual(filter, Filter.StatusFilter.StatusOption.ActiveStatusOption.INSTANCE)) {
      actionStringRes = R.string.filter_selection_modal_open_ended_section_action;
    } else if (Intrinsics.areEqual(filter, Filter.StatusFilter.StatusOption.ClosedStatusOption.INSTANCE)) {
      actionStringRes = R.string.filter_selection_modal_values_section_action;
    } else if (Intrinsics.areEqual(filter, Filter.TypeFilter.TypeGroup.PhotoTypeOption.INSTANCE)) {
      actionStringRes = R.string.filter_selection_modal_detractors_section_action;
    } else if (Intrinsics.areEqual(filter, Filter.TypeFilter.TypeGroup.VideoTypeOption.INSTANCE)) {
      actionStringRes = R.string.filter_selection_modal_passives_section_action;
    } else if (Intrinsics.areEqual(filter, Filter.TypeFilter.TypeGroup.AudioTypeOption.INSTANCE)) {
      actionStringRes = R.string.filter_selection_modal_promoters_section_action;
    } else if (Intrinsics.areEqual(filter, Filter.TypeFilter.LocationFilter.NearbyLocationOption.INSTANCE)) {
      actionStringRes = R.string.filter_selection_modal_comments_i_have_acknowledged_section_action;
    } else if (Intrinsics.areEqual(filter, Filter.TypeFilter.LocationFilter.RemoteLocationOption.INSTANCE)) {
      actionStringRes = R.string.filter_selection_modal_comments_i_have_not_acknowledged_section_action;
    } else if (Intrinsics.areEqual(filter, Filter.DurationFilter.DurationGroup.LongDurationOption.INSTANCE)) {
      actionStringRes = R.string.filter_selection_modal_comments_with_notes_section_action;
    } else if (Intrinsics.areEqual(filter, Filter.DurationFilter.DurationGroup.ShortDurationOption.INSTANCE)) {
      actionStringRes = R.string.filter_selection_modal_comments_without_notes_section_action;
    } else if (Intrinsics.areEqual(filter, Filter.DurationFilter.SizeFilter.LargeSizeOption.INSTANCE)) {
      actionStringRes = R.string.filter_selection_modal_comments_with_replies_section_action;
    } else {
      if (!Intrinsics.areEqual(filter, Filter.DurationFilter.SizeFilter.SmallSizeOption.INSTANCE)) {
        throw new IllegalArgumentException();
      }

      actionStringRes = R.string.filter_selection_modal_comments_with_no_replies_section_action;
    }

    return actionStringRes;
  }

  /**
   * defaultFlags only affects layoutId: when (defaultFlags & 8) is non-zero, the passed layoutId
   * is ignored and R.layout.filter_list is used.
   */
  public FilterSectionBuilder(FilterInteractor filterInteractor,
                              Analytics filterRepository,
                              Function1<Function0<? extends Deferred<FilterState>>, Unit> onSelection,
                              int layoutId, Function0<Unit> onAllSelected,
                              int defaultFlags) {
    layoutId = (defaultFlags & 8) != 0 ? R.layout.filter_list : layoutId;
    this.filterInteractor = filterInteractor;
    this.filterRepository = filterRepository;
    this.onSelection = onSelection;
    this.layoutId = layoutId;
    this.onAllSelected = onAllSelected;

    // Every builder uses the singleton binder and starts with an empty diff list.
    itemBinder = FilterItemBinder2.INSTANCE;
    adapter = new DiffObservableList<>(new FilterItemDiffCallback());
  }

  /**
   * Declaration order matters: the ordinal switches here and in FilterItemClickAction treat
   * Comment, NPS, Interactions and Acknowledgements as 0 to 3.
   */
  public enum FilterSectionType {
    Comment,
    NPS,
    Interactions,
    Acknowledgements;

    FilterSectionType() {
    }

    /**
     * Returns a new array on each call, in declaration order.
     */
    public static FilterSectionType[] all() {
      return new FilterSectionType[]{Comment, NPS, Interactions, Acknowledgements};
    }
  }
}
