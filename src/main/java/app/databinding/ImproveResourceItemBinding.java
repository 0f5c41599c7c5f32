/*
 * Binds one ResourceCardItem to a resource card row with a progress indicator, a status strip,
 * several texts, an icon-decorated date line and an included image layout. setVariable and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, derives text and visibility from the item, and passes the
 * item's subtitleInfo to the included binding. Taps on the card body go through an
 * IndexedClickListener to onItemClick, which forwards them to the item. Invalidation, the
 * lifecycle owner and the pending-binding check all reach the included binding as well.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import app.resources3.ResourceCardItem;
import app.typed.TypedField;
import app.dialog.DimensionsKt;
import resource.ImproveResource;
import icons.IconResources;
import improve3.ResourceType;
import ui.callbacks.IndexedClickListener;

public class ImproveResourceItemBinding extends ProgressIndicatorBaseBinding implements IndexedClickListener.ClickHandler {

	public static final IncludedLayouts sIncludes;
	public long mDirtyFlags = -1L;
	public final View accentView;
	public final View.OnClickListener clickListener;
	public final TextView countView;
	public final TextView dateView;
	public final View dividerView;
	public final ImageView iconView;
	public final ConstraintLayout itemDataView;
	public final TextView nameView;
	public final ConstraintLayout progressContainer;
	public final ConstraintLayout statusContainer;
	public final TextView statusView;
	public final TextView titleView;

	static {
		// Fourteen view slots; slot 4, the item data container, includes the image layout, whose
		// binding lands in slot 13 and is passed to the base constructor together with the slot 10
		// progress indicator.
		sIncludes = new IncludedLayouts(14);
		sIncludes.setIncludes(4, new String[]{"improve_resource_item_image"}, new int[]{13}, new int[]{R.layout.improve_resource_item_image});
	}

	public ImproveResourceItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, null));
	}

	private ImproveResourceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field slot, used for the included image binding (see onFieldChange).
		super(bindingComponent, root, 1, (CircularProgressIndicator) bindings[10], (ImageBaseBinding) bindings[13]);
		this.progressIndicator.setTag(null);
		setContainedBinding(this.contentBinding);
		((LinearLayout) bindings[0]).setTag(null);
		this.statusContainer = (ConstraintLayout) bindings[1];
		this.statusContainer.setTag(null);
		this.countView = (TextView) bindings[11];
		this.countView.setTag(null);
		this.dividerView = (View) bindings[12];
		this.dividerView.setTag(null);
		this.accentView = (View) bindings[2];
		this.accentView.setTag(null);
		this.statusView = (TextView) bindings[3];
		this.statusView.setTag(null);
		this.itemDataView = (ConstraintLayout) bindings[4];
		this.itemDataView.setTag(null);
		this.dateView = (TextView) bindings[5];
		this.dateView.setTag(null);
		this.titleView = (TextView) bindings[6];
		this.titleView.setTag(null);
		this.nameView = (TextView) bindings[7];
		this.nameView.setTag(null);
		this.progressContainer = (ConstraintLayout) bindings[8];
		this.progressContainer.setTag(null);
		this.iconView = (ImageView) bindings[9];
		this.iconView.setTag(null);
		setRootTag(root);
		// Index 1 is ignored by onItemClick, which has a single target.
		this.clickListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 4 means everything: executeBindings tests masks 6 and 4, so all view updates and
			// the one-time click wiring run, and the included binding is invalidated too.
			this.mDirtyFlags = 4L;
		}
		this.contentBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.contentBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (13 == variableId) {
			this.viewModel = (ResourceCardItem) variable;
			synchronized(this) {
				// Bit 2 marks a new item; it falls in mask 6, so the next executeBindings
				// recomputes every item-derived view but does not rewire the click listener.
				this.mDirtyFlags |= 2L;
			}
			notifyPropertyChanged(13);
			requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.contentBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean variableSet = false;
		switch (localFieldId) {
			case 0 :
				variableSet = onFieldChangeContentBinding((ImageBaseBinding) object, fieldId);
		}
		return variableSet;
	}

	private boolean onFieldChangeContentBinding(ImageBaseBinding object, int fieldId) {
		// Bit 1 is outside both masks executeBindings tests, so such a change updates no views
		// here; the included binding's own work runs through executeBindingsOn at the end.
		if (fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onItemClick(int i, View view) {
		ResourceCardItem viewModel = this.viewModel;
		boolean idleAsBoolean;
		if (viewModel != null) {
			idleAsBoolean = true;
		} else {
			idleAsBoolean = false;
		}
		// A click while no item is bound does nothing.
		if ((idleAsBoolean)) {
			viewModel.onItemClick();
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		// Flags are taken and cleared under the lock, so a change arriving during binding sets
		// fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		ResourceCardItem viewModel = this.viewModel;
		String statusText = null;
		String countText = null;
		TypedField status = null;
		String title = null;
		boolean accentVisible = false;
		int progress = 0;
		boolean dividerVisible = false;
		String date = null;
		String iconAsset = null;
		boolean progressIncomplete = false;
		boolean statusVisible = false;
		String name = null;
		boolean microCourse = false;
		boolean progressStarted = false;
		// With no item, every value keeps its default: progress 0, texts null, all flags false.
		if ((dirtyFlags & 6L) != 0) {
			Integer progressValue = null;
			boolean contentVisibility = false;
			ImproveResource item = null;
			if ((viewModel) != null) {
				progressValue = viewModel.progress;
				statusText = viewModel.actionLabel;
				countText = viewModel.progressLabel;
				status = viewModel.subtitleInfo;
				contentVisibility = viewModel.showProgress;
				title = viewModel.title;
				item = viewModel.data;
				accentVisible = viewModel.highlighted;
				name = viewModel.subtitle;
			}
			// safeUnbox turns a null progress into 0.
			progress = ViewDataBinding.safeUnbox(progressValue);
			statusVisible = statusText != null;
			// The divider shows exactly when the progress row is not requested.
			dividerVisible = !contentVisibility;
			ResourceType type = null;
			if ((item) != null) {
				date = item.categoryName;
				type = item.type;
				iconAsset = item.categoryKey;
			}
			// These are two independent tests. Progress 0 hides the progress container but shows
			// the indicator and icon; 100 shows the container and hides the indicator and icon; 40
			// shows all three.
			progressStarted = progress != 0;
			progressIncomplete = progress != 100;
			// The date line is shown only for micro-course resources, so a null item or type hides
			// it.
			microCourse = type == ResourceType.MICRO_COURSE;
		}
		if ((dirtyFlags & 6L) != 0) {
			this.progressIndicator.setProgress(progress);
			ViewBindingAdaptersKt.setVisibleOrGone(this.progressIndicator, progressIncomplete);
			// Hands the subtitle info to the included image binding, whose pending bindings
			// executeBindingsOn runs at the end.
			this.contentBinding.setViewModel(status);
			ViewBindingAdaptersKt.setVisibleOrGone(this.statusContainer, statusVisible);
			TextViewBindingAdapter.setText(this.countView, countText);
			ViewBindingAdaptersKt.setVisibleOrGone(this.dividerView, dividerVisible);
			ViewBindingAdaptersKt.setVisibleOrGone(this.accentView, accentVisible);
			TextViewBindingAdapter.setText(this.statusView, statusText);
			TextViewBindingAdapter.setText(this.dateView, date);
			ViewBindingAdaptersKt.setVisibleOrGone(this.dateView, microCourse);
			// Start drawable looked up from the icon asset name, sized to 32dp
			TextView dateView = this.dateView;
			Float width1 = Float.valueOf(32.0F);
			Context context = dateView.getContext();
			Context context1 = dateView.getContext();
			Drawable drawableContext = ContextCompat.getDrawable(context, IconResources.getDrawableId(iconAsset, context1));
			// width1 is a constant, so this branch always runs; only a null drawable skips
			// setBounds.
			if ((width1 != null)) {
				int width = (int)DimensionsKt.dpToPxFloat(width1.floatValue());
				if ((drawableContext) != null) {
					drawableContext.setBounds(0, 0, width, width);
				}
			}
			// A null drawable leaves no start drawable on the date view.
			dateView.setCompoundDrawablesWithIntrinsicBounds(drawableContext, null, null, null);
			TextViewBindingAdapter.setText(this.titleView, title);
			TextViewBindingAdapter.setText(this.nameView, name);
			ViewBindingAdaptersKt.setVisibleOrGone(this.progressContainer, progressStarted);
			ViewBindingAdaptersKt.setVisibleOrGone(this.iconView, progressIncomplete);
		}
		if ((dirtyFlags & 4L) != 0) {
			// The listener never changes, so it is attached only on a full invalidation.
			this.itemDataView.setOnClickListener(this.clickListener);
		}
		// Runs the included binding after this one, so it sees the subtitle info set above.
		executeBindingsOn(this.contentBinding);
	}

}
