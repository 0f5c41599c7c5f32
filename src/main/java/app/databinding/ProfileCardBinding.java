/*
 * Binds a resume card for a DortaRiaItem: an icon with a tinted background and a loaded image, a
 * circular progress indicator, a title and a description. setVariable stores the item, and
 * executeBindings copies its fields into the views. On a full rebind only, executeBindings also
 * clips the icon and card and attaches the click listener. A tap goes through onItemClick, which
 * tracks the resume event and then asks the item's display presenter to open the lesson player for
 * the same resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import analytics.ImproveEvent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import improve3.ImproveOverviewResumeResource;
import app.dortaria.DortaRiaItem;
import app.presenter.DisplayElement;
import app.analytics.Analytics;

public class ProfileCardBinding extends ImageProgressBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public DortaRiaItem mViewModel;

    /**
     * Dirty bit 1 means the item changed and bit 2 means a full rebind; the constructor's
     * invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout cardContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final View.OnClickListener mClickCallback;

    public ProfileCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the icon and slot 1 the progress indicator, both kept by the base. Slots 0, 2
        // and 3 are kept in this class.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (CircularProgressIndicator) bindings[1]);
        this.iconView.setTag(null);
        this.progressIndicator.setTag(null);
        this.cardContainer = (ConstraintLayout) bindings[0];
        cardContainer.setTag(null);
        this.titleView = (TextView) bindings[2];
        titleView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mClickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted; any other id returns false. Example: flags 0 become 1 after an
        // item is set.
        if (13 == variableId) {
            mViewModel = (DortaRiaItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        DortaRiaItem viewModel = mViewModel;
        // viewModel != null
        boolean hasViewModel = (viewModel) != (null);
        // Nothing happens while no item is set. The resource is read from the item at click time,
        // so the event and the player get the ids of whichever item is bound when the tap happens.
        if (hasViewModel) {
            Analytics tracker = viewModel.analytics;
            ImproveOverviewResumeResource resource = viewModel.data;
            // Opened takes id and then lessonId. The player element below takes lessonId and then id.
            String lessonId = resource.lessonId;
            String id = resource.id;
            tracker.track(new ImproveEvent.Resume.Opened(id, lessonId));
            ImproveOverviewResumeResource current = viewModel.data;
            viewModel.displayPresenter.showDisplay(new DisplayElement.ImproveLessonPlayerElement(current.lessonId, current.id, false));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final DortaRiaItem viewModel = mViewModel;
        String viewModelImageUrl = null;
        int viewModelProgress = 0;
        String viewModelTitle = null;
        String viewModelDescription = null;
        String viewModelImageBackgroundColorHex = null;

        // Mask 3 means either bit is set. With no item, every value keeps its default, so the
        // views get null strings and a progress of 0.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {

            viewModelImageUrl = viewModel.imageUrl;
            viewModelProgress = viewModel.progress;
            viewModelTitle = viewModel.title;
            viewModelImageBackgroundColorHex = viewModel.imageBackgroundColorHex;
            viewModelDescription = viewModel.description;
        }
        if ((dirtyFlags & 3) != 0) {

            ViewBindingAdaptersKt.setBackgroundTintColor(this.iconView, viewModelImageBackgroundColorHex);
            ViewBindingAdaptersKt.loadImage(this.iconView, viewModelImageUrl, null, 64.0F, 64.0F);
            this.progressIndicator.setProgress(viewModelProgress);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            TextViewBindingAdapter.setText(this.descriptionView, viewModelDescription);
        }

        // Only a full rebind clips the icon and card to their outlines (on API 21 and above) and
        // attaches the click listener. An item change alone leaves them as they are.
        if ((dirtyFlags & 2) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.iconView.setClipToOutline(true);
                this.cardContainer.setClipToOutline(true);
            }
            cardContainer.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
