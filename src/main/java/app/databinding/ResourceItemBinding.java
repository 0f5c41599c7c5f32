/*
 * Binds an ImproveResourceItem to a list row. executeBindings copies the item's texts, progress
 * and type image into the views and the included image layout, and a click on clickLayout reaches
 * onItemClick through IndexedClickListener. dirtyFlags holds three bits: 0x1 when the included
 * binding reports a change, 0x2 when setVariable supplies a new item, and 0x4 for a full pass from
 * invalidateAll. invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each
 * also act on the included binding, so the row and its image are updated together.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import analytics.AnalyticsEvent;
import ui.callbacks.IndexedClickListener;
import app.typed.TypedField;
import improve.ui.ImproveResourceItem;
import resource.ImproveResource;
import app.presenter.DisplayElement;
import app.presenter.IntentAction;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

public class ResourceItemBinding extends ProgressIndicatorBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ImproveResourceItem mViewModel;

    /**
     * Eleven binding slots; slot 1 (clickLayout) holds an include of improve_resource_item_image,
     * whose binding lands in slot 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    static {
        sIncludes.setIncludes(1, new String[]{"improve_resource_item_image"}, new int[]{10},
                new int[]{R.layout.improve_resource_item_image});
    }
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 0x4.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout clickLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final TextView badgeView;
    public final View dividerView;
    public final View.OnClickListener clickListener;

    public ResourceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, null));
    }

    private ResourceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local id 0, serves the included image binding; slot 7 is the
        // progress indicator and slot 10 is the include.
        super(bindingComponent, root, 1
            , (CircularProgressIndicator) bindings[7]
            , (ImageBaseBinding) bindings[10]
            );
        this.progressIndicator.setTag(null);
        // Marks this binding as the container of the included layout
        ViewDataBinding binding = this.includedOverlay;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.clickLayout = (ConstraintLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.footerView = (TextView) bindings[4];
        this.footerView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.iconView = (ImageView) bindings[6];
        this.iconView.setTag(null);
        this.badgeView = (TextView) bindings[8];
        this.badgeView.setTag(null);
        this.dividerView = (View) bindings[9];
        this.dividerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 is passed back to onItemClick, which does not check it because this row has
        // only one clickable view.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For a full pass only 0x4 remains, and the included binding is invalidated too, so
            // its image is rebound as well.
            dirtyFlags = 4;
        }
        includedOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedOverlay((ImageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedOverlay(ImageBaseBinding IncludedOverlay, int fieldId) {
        // Changes from the included binding arrive with field id 0 and set 0x1. executeBindings
        // handles that bit only by calling executeBindingsOn on the include.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes the same lifecycle as the row.
        includedOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 stores the item and sets 0x2, so the row re-reads all its fields on the next pass.
        if (13 == variableId) {
            this.mViewModel = (ImproveResourceItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onItemClick(int id, View view) {
        ImproveResourceItem viewModel = mViewModel;
        // A click that arrives before any item is set does nothing.
        if (viewModel != null) {
            // Reports the click, then opens the resource in the app or as a link depending on its type
            ImproveResource resource;
            viewModel.analytics.track(new AnalyticsEvent.Improve.ResourceClicked((resource = viewModel.data).type, resource.id));
            // Dispatches by enum position. Ordinal 0 opens an in-app display for the resource id,
            // and ordinals 1 and 2 open the url in a browser only when it is non-null. Any other
            // ordinal only records the analytics event.
            int ordinal = viewModel.data.type.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1 || ordinal == 2) {
                    String url = viewModel.data.url;
                    if (url != null) {
                        viewModel.intentPresenter.present(new IntentAction.WebBrowser(url, null, false, 6));
                    }
                }
            } else {
                viewModel.displayPresenter.showDisplay(new DisplayElement.PrinoTixElement(viewModel.data.id));
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included image counts as well, even when this row's own flags are
        // clear.
        if (includedOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImproveResourceItem viewModel = mViewModel;
        Integer viewModelProgress = null;
        TypedField viewModelImage = null;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        String viewModelResourceInfo = null;
        String viewModelProgressText = null;
        boolean titleVisible = false;
        boolean dividerVisible = false;
        boolean notCompleted = false;
        boolean started = false;
        int progress = 0;

        // 0x6 means a new item or a full pass; a change reported only by the include (0x1) skips
        // these reads.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean viewModelLastItem = false;
            if (viewModel != null) {
                viewModelProgress = viewModel.progress;
                viewModelLastItem = viewModel.enabled;
                viewModelSubtitle = viewModel.name;
                viewModelTitle = viewModel.typeLabel;
                viewModelProgressText = viewModel.progressText;
                viewModelImage = viewModel.typeInfo;
                viewModelResourceInfo = viewModel.resourceInfo;
            }
            // safeUnbox turns a null progress into 0. Example: progress 40 shows the indicator,
            // the icon and the content block. Progress 100 hides the indicator and the icon but
            // keeps the content. Progress 0 or null hides the content block and shows the
            // indicator and the icon.
            progress = ViewDataBinding.safeUnbox(viewModelProgress);
            titleVisible = viewModelTitle != null;
            // The divider shows when the item's enabled flag is false; a null item leaves that
            // flag false, so the divider shows then too.
            dividerVisible = !viewModelLastItem;
            notCompleted = progress != 100;
            started = progress != 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressIndicator.setProgress(progress);
            ViewBindingAdaptersKt.setVisibleOrGone(this.progressIndicator, notCompleted);
            this.includedOverlay.setViewModel(viewModelImage);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            ViewBindingAdaptersKt.setVisibleOrGone(this.titleView, titleVisible);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.footerView, viewModelResourceInfo);
            ViewBindingAdaptersKt.setVisibleOrGone(this.contentLayout, started);
            ViewBindingAdaptersKt.setVisibleOrGone(this.iconView, notCompleted);
            TextViewBindingAdapter.setText(this.badgeView, viewModelProgressText);
            ViewBindingAdaptersKt.setVisibleOrGone(this.dividerView, dividerVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full pass, since the same listener object is reused for the life
            // of the binding.
            this.clickLayout.setOnClickListener(this.clickListener);
        }
        // Runs the included binding after the image view model was handed to it above, so it shows
        // the current type image.
        executeBindingsOn(includedOverlay);
    }
}
