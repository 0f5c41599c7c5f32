/*
 * Forwards a CommentViewModel to an included comment_view binding. The model is kept in the base
 * class's tag field and registered as an observable. Both setting it and any change it reports set
 * bit 1, and bit 2 marks a full invalidation. Either bit makes executeBindings pass the model to
 * the child before running it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comment.CommentViewModel;

public class CommentViewBinding extends AbstractBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);

    public long dirtyFlags = -1L;

    public final AnswerAcknowledgeBinding commentContent;

    static {
        // Two slots: the root at 0 and the comment_view include at 1.
        INCLUDES.setIncludes(0, new String[]{"comment_view"}, new int[]{1}, new int[]{R.layout.comment_view});
    }

    public CommentViewBinding(DataBindingComponent component, View view) {
        super(component, view, 1, 0);
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, INCLUDES, null);
        this.commentContent = (AnswerAcknowledgeBinding) bindings[1];
        setContainedBinding(this.commentContent);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated separately, since these bits only control handing it the model.
        this.commentContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        CommentViewModel commentViewModel = (CommentViewModel) object;
        // A field change with any id other than 0 is ignored and does not rebind the child.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commentContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        if (13 == variableId) {
            CommentViewModel commentViewModel = (CommentViewModel) value;
            // Slot 0 makes this model's change notifications arrive in onFieldChange. A null value
            // leaves nothing registered.
            updateRegistration(0, commentViewModel);
            this.tag = commentViewModel;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
            handled = true;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommentViewModel commentViewModel = (CommentViewModel) this.tag;
        // Mask 3 covers bits 1 and 2. For example, after a field change flags is 1, and the child
        // is handed the same model again.
        if ((flags & 3L) != 0L) {
            this.commentContent.setViewModel(commentViewModel);
        }
        executeBindingsOn(this.commentContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A child with pending work also makes this binding pending.
        if (this.commentContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
