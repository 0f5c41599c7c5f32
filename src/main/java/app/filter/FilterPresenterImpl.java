/*
 * Keeps the confirmed and the working filter selection for a filter screen and turns them into a
 * FilterState after every action. originalState holds what the selected-filter repository last
 * returned, and currentSelectedFilter holds the edits not yet submitted. loadInitialState must run
 * first, because the other actions read these fields and throw Kotlin's uninitialized-property
 * error while they are unset. selectFilter, selectCategory and restoreOriginal change only
 * currentSelectedFilter. Submit and reset go through the repository and set both fields from its
 * answer. Every action ends in createState, which fetches the available filters, and the
 * categories when allowed, through Await.awaitWithDefaults.
 */
package app.filter;

import app.comment2.Await;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;

public final class FilterPresenterImpl implements FilterPresenter {
    public final FilterPresenter2 selectedFilterRepository;
    public final AvailableFiltersSource availableFiltersRepository;
    public final CategoriesSource categoriesRepository;
    /**
     * Read only by createState, to narrow the offered categories.
     */
    public final boolean hideEngagement;
    /**
     * The last selection confirmed by the repository. It is compared with the current one to
     * report unsaved changes.
     */
    public SelectedFilter originalState;
    /**
     * The selection being edited. createState renders it and submitSelectedFilter sends it.
     */
    public SelectedFilter currentSelectedFilter;
    
    public FilterPresenterImpl(FilterPresenter2 selectedFilterRepositoryWorkerDispatcher,AvailableFiltersSource availableFiltersRepositoryWorkerDispatcher,CategoriesSource categoriesRepositoryWorkerDispatcher,boolean hideEngagement) {
        Intrinsics.checkNotNullParameter(selectedFilterRepositoryWorkerDispatcher,"selectedFilterRepositoryWorkerDispatcher");
        Intrinsics.checkNotNullParameter(availableFiltersRepositoryWorkerDispatcher,"availableFiltersRepositoryWorkerDispatcher");
        Intrinsics.checkNotNullParameter(categoriesRepositoryWorkerDispatcher,"categoriesRepositoryWorkerDispatcher");
        this.selectedFilterRepository=selectedFilterRepositoryWorkerDispatcher;
        this.availableFiltersRepository=availableFiltersRepositoryWorkerDispatcher;
        this.categoriesRepository=categoriesRepositoryWorkerDispatcher;
        this.hideEngagement=hideEngagement;
    }
    
    @Override
    public FilterState restoreOriginal() {
        SelectedFilter selectedfilter;
        // Throws if loadInitialState has not run yet. Otherwise it drops all edits by pointing the
        // current selection back at the original, which makes hasChanges false.
        if(originalState!=null) {
            selectedfilter=originalState;
        }else {
            Intrinsics.throwUninitializedPropertyAccessException("originalState");
            selectedfilter=null;
        }
        currentSelectedFilter=selectedfilter;
        return createState();
    }
    
    @Override
    public FilterState loadInitialState() {
        // Fetches only on the first call. Later calls keep the current edits and just rebuild the
        // state from them.
        if(originalState==null) {
            SelectedFilterResponse selectedFilterRepositoryResults;
            // The repository's filter becomes both the original and the current selection, so a
            // fresh screen reports no changes.
            selectedFilterRepositoryResults=(SelectedFilterResponse)Await.awaitWithDefaults(selectedFilterRepository.getResults(),null,1,null);
            SelectedFilter selectedfilter;
            selectedfilter=selectedFilterRepositoryResults.selectedFilter;
            originalState=selectedfilter;
            if(selectedfilter==null) {
                Intrinsics.throwUninitializedPropertyAccessException("originalState");
            }
            currentSelectedFilter=selectedfilter;
        }
        return createState();
    }
    
    @Override
    public FilterState submitSelectedFilter() {
        SelectedFilter selectedfilter;
        // Submitting before loadInitialState throws here, before any request is sent.
        if(currentSelectedFilter!=null) {
            selectedfilter=currentSelectedFilter;
        }else {
            Intrinsics.throwUninitializedPropertyAccessException("currentSelectedFilter");
            selectedfilter=null;
        }
        SelectedFilterResponse filterUpdateRepositoryResults;
        // The repository's reply, not the selection that was sent, becomes the new baseline and
        // the working selection. Whatever the repository returns is what the screen shows next.
        filterUpdateRepositoryResults=(SelectedFilterResponse)Await.awaitWithDefaults(selectedFilterRepository.applyFilter(new SelectedFilterRequest(selectedfilter)),null,1,null);
        SelectedFilter updatedFilter;
        updatedFilter=filterUpdateRepositoryResults.selectedFilter;
        originalState=updatedFilter;
        if(updatedFilter==null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalState");
        }
        currentSelectedFilter=updatedFilter;
        return createState();
    }
    
    @Override
    public FilterState selectFilter(Filter filter) {
        Intrinsics.checkNotNullParameter(filter,"filter");
        SelectedFilter selectedfilter;
        if(currentSelectedFilter!=null) {
            selectedfilter=currentSelectedFilter;
        }else {
            Intrinsics.throwUninitializedPropertyAccessException("currentSelectedFilter");
            selectedfilter=null;
        }
        // Starts from the current selection, so filter kinds with no branch below pass through
        // unchanged.
        SelectedFilter oneFiltersState;
        oneFiltersState=selectedfilter;
        // Selecting the filter that is already set clears it
        if(filter instanceof Filter.StatusFilter.StatusOption) {
            // copy$default takes a bit mask of arguments that keep their current value. Mask 62
            // keeps all but the first, so only the status slot, commentType, is replaced.
            oneFiltersState=SelectedFilter.copy$default(
                    selectedfilter,
                    !Intrinsics.areEqual(selectedfilter.commentType,filter)?(Filter.StatusFilter.StatusOption)filter:null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    62);
        }else if(filter instanceof Filter.TypeFilter.TypeGroup) {
            // Mask 61 replaces only the second argument, scoreResponseType.
            oneFiltersState=SelectedFilter.copy$default(
                    selectedfilter,
                    null,
                    !Intrinsics.areEqual(selectedfilter.scoreResponseType,filter)?(Filter.TypeFilter.TypeGroup)filter:null,
                    null,
                    null,
                    null,
                    null,
                    61);
        }else if(filter instanceof Filter.DurationFilter) {
            // Mask 59 replaces only the third argument, interactions, which holds any
            // duration-family option, size or duration alike.
            oneFiltersState=SelectedFilter.copy$default(
                    selectedfilter,
                    null,
                    null,
                    !Intrinsics.areEqual(selectedfilter.interactions,filter)?(Filter.DurationFilter)filter:null,
                    null,
                    null,
                    null,
                    59);
        }else if(filter instanceof Filter.TypeFilter.LocationFilter) {
            // Mask 55 replaces only the fourth argument, acknowledgements, for location options.
            oneFiltersState=SelectedFilter.copy$default(
                    selectedfilter,
                    null,
                    null,
                    null,
                    !Intrinsics.areEqual(selectedfilter.acknowledgements,filter)?(Filter.TypeFilter.LocationFilter)filter:null,
                    null,
                    null,
                    55);
        }
        // Categories only apply while all statuses are selected
        currentSelectedFilter=!Intrinsics.areEqual(oneFiltersState.commentType,Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE)
                ?SelectedFilter.copy$default(
                        oneFiltersState,
                        oneFiltersState.commentType,
                        null,
                        null,
                        null,
                        null,
                        null,
                        14)
                :oneFiltersState;
        // By this point, any status other than AllStatusOption has gone through copy with mask 14.
        // That keeps the passed status and writes null into the fifth and sixth arguments, driver
        // and subDriver. For example, switching from All to ActiveStatusOption drops a chosen
        // driver.
        return createState();
    }
    
    @Override
    public FilterState selectCategory(Category category) {
        Intrinsics.checkNotNullParameter(category,"category");
        SelectedFilter selectedfilter;
        if(currentSelectedFilter!=null) {
            selectedfilter=currentSelectedFilter;
        }else {
            Intrinsics.throwUninitializedPropertyAccessException("currentSelectedFilter");
            selectedfilter=null;
        }
        SelectedFilter categoriesState;
        categoriesState=selectedfilter;
        // Outside AllStatusOption a category pick is ignored, and the selection stays as it was.
        if(Intrinsics.areEqual(selectedfilter.commentType,Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE)) {
            if(category instanceof Category.DriverCategory) {
                // Mask 15 keeps the first four arguments and passes the last two. The driver slot
                // gets the driver, or null when the same driver is picked again, and subDriver
                // gets null, so choosing a driver clears any sub driver.
                categoriesState=SelectedFilter.copy$default(
                        selectedfilter,
                        null,
                        null,
                        null,
                        null,
                        !Intrinsics.areEqual(selectedfilter.driver,category)?(Category.DriverCategory)category:null,
                        null,
                        15);
            }else if(category instanceof Category.SubDriverCategory) {
                // In the same way, a sub driver pick writes null into the driver slot.
                categoriesState=SelectedFilter.copy$default(
                        selectedfilter,
                        null,
                        null,
                        null,
                        null,
                        null,
                        !Intrinsics.areEqual(selectedfilter.subDriver,category)?(Category.SubDriverCategory)category:null,
                        15);
            }else {
                // Any Category that is neither kind ends the call with this exception instead of a
                // state.
                throw new NoWhenBranchMatchedException();
            }
        }
        currentSelectedFilter=categoriesState;
        return createState();
    }
    
    @Override
    public FilterState resetFilters() {
        SelectedFilterResponse selectedFilterResponse;
        // Asks the repository to clear the selection and takes its reply as the new baseline,
        // discarding local edits just as a submit does.
        selectedFilterResponse=(SelectedFilterResponse)Await.awaitWithDefaults(selectedFilterRepository.clearSelection(),null,1,null);
        SelectedFilter selectedfilter;
        selectedfilter=selectedFilterResponse.selectedFilter;
        originalState=selectedfilter;
        if(selectedfilter==null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalState");
        }
        currentSelectedFilter=selectedfilter;
        return createState();
    }
    
    public final FilterState createState() {
        SelectedFilter selectedfilter;
        if(currentSelectedFilter!=null) {
            selectedfilter=currentSelectedFilter;
        }else {
            Intrinsics.throwUninitializedPropertyAccessException("currentSelectedFilter");
            selectedfilter=null;
        }
        boolean hasAvailableSubFilters;
        // Categories are offered only while the status is AllStatusOption. Otherwise the
        // categories source is not queried, and the list is empty.
        hasAvailableSubFilters=Intrinsics.areEqual(selectedfilter.commentType,Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE);
        AvailableFiltersResponse availableFiltersResponse;
        // Available filters are fetched on every call, whatever action led here.
        availableFiltersResponse=(AvailableFiltersResponse)Await.awaitWithDefaults(availableFiltersRepository.get(),null,1,null);
        List categories;
        if(hasAvailableSubFilters) {
            Iterable allCategories;
            allCategories=(Iterable)Await.awaitWithDefaults(categoriesRepository.get(),null,1,null);
            categories=new ArrayList<>();
            // Keeps the source's order. For example, with hideEngagement set, [driver
            // "engagement", driver "x", a sub driver] becomes [driver "x"].
            for(Object item : allCategories) {
                Category category;
                category=(Category)item;
                // With hideEngagement, the engagement driver and all sub drivers are left out
                if(!(hideEngagement&&Intrinsics.areEqual(category.getLegacyDriver(),"engagement")||hideEngagement&&category instanceof Category.SubDriverCategory)) {
                    categories.add(item);
                }
            }
        }else {
            categories=EmptyList.INSTANCE;
        }
        boolean hasAppliedFilter;
        // The all-defaults SelectedFilter (mask 63 leaves all six arguments at their defaults) is
        // the unfiltered baseline. Any difference from it counts as an applied filter.
        hasAppliedFilter=!Intrinsics.areEqual(selectedfilter,new SelectedFilter(null,null,null,null,null,null,63));
        SelectedFilter original;
        if(originalState!=null) {
            original=originalState;
        }else {
            Intrinsics.throwUninitializedPropertyAccessException("originalState");
            original=null;
        }
        boolean hasChanges;
        // A value comparison with the last confirmed selection. True means there are edits not yet
        // submitted.
        hasChanges=!Intrinsics.areEqual(original,selectedfilter);
        return new FilterState(selectedfilter,availableFiltersResponse.availableFilters,categories,hasChanges,hasAppliedFilter);
    }
}
