/*
 * Binds a DashboardCommentItem to a layout whose root includes a comment item layout, forwarding
 * the item to that included AbstractFieldBinding. setVariable marks bit 1, while invalidateAll
 * marks bit 2 and also invalidates the included binding. executeBindings sets the included flag to
 * true on a full invalidation, passes the item on either bit, then runs the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvevel.manager.R;

import app.dashboard.DashboardCommentItem;

public class SolbeTecBinding extends VariableBindingBase {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public DashboardCommentItem dataHolder;

	public static final IncludedLayouts sIncludes;
	public long mDirtyFlags = -1L;
	public final AbstractFieldBinding commentItem;

	static {
		sIncludes = new IncludedLayouts(2);
		// Slot 0, the root LinearLayout, includes the comment item layout, whose binding lands in
		// slot 1.
		sIncludes.setIncludes(0, new String[]{"personal_comments_item_comment"}, new int[]{1}, new int[]{R.layout.personal_comments_item_comment});
	}

	public SolbeTecBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
	}

	private SolbeTecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, 3);
		this.commentItem = (AbstractFieldBinding) bindings[1];
		setContainedBinding(this.commentItem);
		((LinearLayout)bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 2L;
		}
		this.commentItem.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.commentItem.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 13 is accepted; any other id returns false and changes nothing.
		if (13 == variableId) {
			this.dataHolder = (DashboardCommentItem) variable;
			synchronized(this) {
				this.mDirtyFlags |= 1L;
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
		this.commentItem.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing observable is registered here, so no field change ever marks this binding dirty.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		DashboardCommentItem holder = (DashboardCommentItem) this.dataHolder;
		if ((dirtyFlags & 2L) != 0) {
			// The flag is constant, so it is set once per full invalidation rather than on each
			// item change.
			this.commentItem.setFlag(Boolean.TRUE);
		}
		if ((dirtyFlags & 3L) != 0) {
			// Mask 3 covers both bits, so a new item and a full invalidation both reach the
			// included binding, including a null item.
			this.commentItem.setViewModel(holder);
		}
		executeBindingsOn(this.commentItem);
	}
}
