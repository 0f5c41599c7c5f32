/*
 * Binds a PageSection to a row with a title, a subtitle, a chevron, two dividers and a nested
 * RecyclerView of items. Setting the section (bit 0x2) or invalidating (bit 0x4) refreshes the
 * texts, the divider visibility and the item adapter. The section's ObservableArrayList is
 * registered in local slot 0, so list changes (bit 0x1) rebuild only the adapter. Clicking the top
 * divider sends an analytics event, then passes an ImproveDriverElement to the section's display
 * presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import analytics.AnalyticsEvent;
import ui.callbacks.IndexedClickListener;
import app.dialog.SpannedText;
import improve3.ImproveOverviewDriverResources;
import app.improve.ResourcesItemBinder;
import app.ui.item.PageSection;
import app.presenter.DisplayElement;
import images.TextBinder;

import com.jalvevel.manager.ui.shared.SpannedTextView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

public class ListItemBinding4	extends ImageTextBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final RecyclerView avatarView;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public PageSection mutableData;

    /**
     * Views found by id rather than by binding tag go to array slots 6 to 10, after the tagged
     * slots 0 to 5; mapBindings sizes the array at 11.
     */
    public static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(com.jalvevel.manager.R.id.title, 6);
        VIEW_ID_INDEX.put(com.jalvevel.manager.R.id.improve_item_driver_resources_chevron, 7);
        VIEW_ID_INDEX.put(com.jalvevel.manager.R.id.divider_top, 8);
        VIEW_ID_INDEX.put(com.jalvevel.manager.R.id.subtitle, 9);
        VIEW_ID_INDEX.put(com.jalvevel.manager.R.id.divider_bottom, 10);
    }
    /**
     * Bit 0x1: the items list changed; 0x2: a new section was set; 0x4: full invalidation.
     */
    public long dirtyFlags = -1L;

    public final View bottomDivider;
    public final ImageView chevron;
    public final View topDivider;
    public final SpannedTextView subtitleView;

    public ListItemBinding4(DataBindingComponent dataBindingComponent, View v) {
        // Maps the views once and hands the array to the private constructor, because the
        // superclass call must come first and needs views from that array.
        this(dataBindingComponent, v, mapBindings(dataBindingComponent, v, 11, null, VIEW_ID_INDEX));
    }

    private ListItemBinding4(DataBindingComponent dataBindingComponent, View v, Object[] tmpBindings) {
        // The base receives slots 10, 8, 7, 4, 9 and 6; slot 4, the RecyclerView, is also kept
        // here as avatarView.
        super(dataBindingComponent, v, 1, (View) tmpBindings[10], (View) tmpBindings[8], (ImageView) tmpBindings[7], (RecyclerView) tmpBindings[4], (TextView) tmpBindings[9], (LinearLayout) tmpBindings[6]);
        this.avatarView = (RecyclerView) tmpBindings[4];
		avatarView.setTag(null);
		((ConstraintLayout) tmpBindings[0]).setTag(null);
		topDivider = (View) tmpBindings[1];
		topDivider.setTag(null);
		chevron = (ImageView) tmpBindings[2];
		chevron.setTag(null);
		subtitleView = (SpannedTextView) tmpBindings[3];
		subtitleView.setTag(null);
		bottomDivider = (View) tmpBindings[5];
		bottomDivider.setTag(null);
		v.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        // Created before invalidateAll so that the first pass can attach it.
        clickListener = new IndexedClickListener(this, 1);
		invalidateAll();
    }

    public final View.OnClickListener clickListener;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: 
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList ViewModelItems, int fieldId) {
    	// List-change notifications arrive with fieldId 0; any other id is ignored.
    	switch(fieldId){
            case 0:
					synchronized(this) {
		            	this.dirtyFlags |= 0x1L;
		            	return true;
		            }

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean _flag = false;
        // Only id 13 is accepted; the section is stored and flagged with bit 0x2 here directly.
        if (13 == variableId) {
            this.mutableData = (PageSection) variableValue;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            requestRebind();
            return true;
        }

        return _flag;
    }

    @Override
    public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
            String viewModelSubtitle = null;
            PageSection viewModel = (PageSection) mutableData;
            SpannedText viewModelTitle = null;
            boolean viewModelIsExpanded = false;
            androidx.databinding.ObservableArrayList viewModelItems = null;

        if((dirtyFlags & 0x7L) != 0) {

                // Texts and the expanded state are read only for a new section or a full
                // invalidation, not for a list change alone.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.subtitle;
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                            // read viewModel.isExpanded
                            viewModelIsExpanded = viewModel.isExpanded;
                        }
                }

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Registering again on every pass keeps slot 0 on the current section's list; a
                // null section unregisters it, and the adapter then gets null items.
                updateRegistration(0, viewModelItems);
        }

        // Animations are disabled and the click listener is set only on full invalidation, which
        // the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {

			ViewBindingAdaptersKt.disableAnimations(this.avatarView);

			this.topDivider.setOnClickListener(this.clickListener);
        }
        // A new ItemBinding is built on every pass, including one caused only by an items
        // change.
        if((dirtyFlags & 0x7L) != 0) {

			final RecyclerView avatarViewRview = this.avatarView;
					final ResourcesItemBinder avatarViewRviewInstance = ResourcesItemBinder.INSTANCE;
			final ItemBinding avatarViewRviewConfig = ItemBinding.of(avatarViewRviewInstance);
					BindingRecyclerViewAdapters.setAdapter(avatarViewRview, avatarViewRviewConfig, viewModelItems,  null,  null,  null,  null);
        }
        // The chevron gets the subtitle string through TextBinder.loadIcon, subtitleView gets the
        // SpannedText title, and the bottom divider is shown or hidden by isExpanded.
        if((dirtyFlags & 0x6L) != 0) {

			TextBinder.loadIcon(this.chevron, viewModelSubtitle);
			this.subtitleView.setViewModel(viewModelTitle);
			ViewBindingAdaptersKt.setVisibleOrGone(this.bottomDivider, viewModelIsExpanded);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
	
	/**
	 * Runs only when a section is set; sourceId is ignored. Tracking gets legacyDriver then
	 * driver, while the display element is built with driver then legacyDriver.
	 */
	@Override
	public final void onItemClick(int sourceId , View callbackArg_0) {

            // viewModel
            PageSection viewModel = (PageSection) mutableData;

            // viewModel != null
            if (viewModel != null) {
                // report the click, then open the driver resources
                ImproveOverviewDriverResources viewModelData = viewModel.data;
                viewModel.analytics.track(new AnalyticsEvent.Improve.DriverResourcesClicked(viewModelData.legacyDriver, viewModelData.driver));
                // Data is read again, so navigation uses what data holds after tracking.
                viewModelData = viewModel.data;
                viewModel.displayPresenter.showDisplay(new DisplayElement.ImproveDriverElement(viewModelData.driver, viewModelData.legacyDriver));
            }

    }


}
