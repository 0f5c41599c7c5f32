/*
 * A list item for a suggested driver priority banner that switches between a content view and a
 * loading view. The StateHolder built in the constructor is returned as navigation. setPriority
 * moves it to loading and saves the classification through a newly created interactor, with
 * ShowContentStateAction as the error callback that moves it back. showWhySuggested sends a UI
 * event and leaves the state alone.
 */
package app.comments.driver2;

import com.jalvevel.manager.R;
import app.dialog.AppDependencies;
import app.dialog.ContentState;
import app.dialog.DiffableItem;
import app.dialog.LoadingState;
import app.dialog.NavigationProvider;
import app.dialog.StateHolder;
import app.dialog.IntArrayHolder;
import app.root.UiEvent2;
import app.engagement.EngagementDriver;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import dialog.managedriver.ManageDriverInteractorProvider;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsBannerItem implements DiffableItem, NavigationProvider
{
    public final EngagementDriver data;
    public final AppDependencies appServiceHelpers;
    public final ManageDriverInteractorProvider manageDriverPriorityInteractorProvider;
    public final String itemIdentifier;
    public final StateHolder viewStates;
    
    public CommentsBannerItem(final EngagementDriver data, final AppDependencies appServiceHelpers, final ManageDriverInteractorProvider manageDriverPriorityInteractorProvider) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        Intrinsics.checkNotNullParameter(manageDriverPriorityInteractorProvider, "manageDriverPriorityInteractorProvider");
        this.data = data;
        this.appServiceHelpers = appServiceHelpers;
        this.manageDriverPriorityInteractorProvider = manageDriverPriorityInteractorProvider;
        // Starts in the content state.
        this.viewStates = new StateHolder(MapsKt.mapOf(new Pair<>(ContentState.INSTANCE, new IntArrayHolder(R.id.suggested_priority_banner_content_view)), new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.suggested_priority_banner_loading_view))), ContentState.INSTANCE);
        // Every instance gets the same id, the simple class name, so two banners are told apart
        // only by isSameItem.
        this.itemIdentifier = CommentsBannerItem.class.getSimpleName();
    }
    
    /**
     * Makes the suggested driver a priority; a failure puts the banner back. On success the
     * driver change reloads the screen, which then shows no banner.
     */
    public final void setPriority() {
        // Set before the save starts so the loading view shows while it runs; in the shown code
        // only the error callback returns the state to content.
        this.viewStates.setState(LoadingState.INSTANCE);
        // A new interactor is built on each call from the data's category id and legacy driver
        // fields, and the classification is what gets saved; no success callback is attached here.
        this.manageDriverPriorityInteractorProvider.createInteractor(data.categoryId, data.legacyDriver, data.legacySubdriver)
                .save(data.classification).onError(new ShowContentStateAction(this));
    }

    public final void showWhySuggested() {
        // Carries the same three values used to build the interactor in setPriority.
        this.appServiceHelpers.getViewComponent().handleEvent(new UiEvent2.WhyDriverPrioritySuggested(data.categoryId, data.legacyDriver, data.legacySubdriver));
    }

    @Override
    public StateHolder getNavigation() {
        return this.viewStates;
    }
    
    @Override
    public String getItemId() {
        return this.itemIdentifier;
    }
    
    @Override
    public boolean isSameItem(final Object o) {
        // A null argument throws here rather than returning false.
        Intrinsics.checkNotNullParameter(o, "other");
        CommentsBannerItem otherItem;
        if (o instanceof CommentsBannerItem) {
            otherItem = (CommentsBannerItem) o;
        }
        else {
            otherItem = null;
        }
        boolean b2;
        if (otherItem == null) {
            b2 = false;
        }
        else {
            // Two banners match when their data is equal by areEqual, which uses equals; any other
            // type gives false.
            b2 = Intrinsics.areEqual(this.data, otherItem.data);
        }
        return b2;
    }
}
