/*
 * Binds a CommentViewModel into a layout that only wraps an included comment view, and hands the
 * model to that child binding. setVariable registers the model as observable local field 0, so its
 * change notices set bit 0x1 through onFieldChange; a full invalidation sets 0x2. executeBindings
 * passes the model on when either bit is set, then runs the child's bindings in the same pass.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the child.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvevel.manager.ui.comment.CommentViewModel;

public class CommentBinding extends BaseDataBinding {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public CommentViewModel data;
  /**
   * Two slots: the include below puts the comment_view binding in slot 1, inside the view at slot
   * 0.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

  static {
    sIncludes.setIncludes(0, new String[] {"comment_view"}, new int[] {1}, new int[] {com.jalvevel.manager.R.layout.comment_view});
  }

  public long mDirtyFlags;

  /**
   * Binding of the included comment_view layout, typed as AnswerAcknowledgeBinding.
   */
  public final AnswerAcknowledgeBinding commentView;

  public CommentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1, 1);
    // Mapping can follow the super call here because no mapped views are passed to the superclass.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null);
    this.mDirtyFlags = -1L;
    this.commentView = (AnswerAcknowledgeBinding) bindings[1];
    // Makes this the child's containing binding, so a rebind the child requests runs through this
    // binding.
    setContainedBinding(this.commentView);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    // The child is invalidated too, because executeBindingsOn only runs it when it has pending
    // changes.
    commentView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child change counts as pending here, since the child only binds during this
    // binding's pass.
    if (commentView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeData((CommentViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner so any lifecycle-aware data it observes follows that owner
    // too.
    commentView.setLifecycleOwner(lifecycleOwner);
  }

  private boolean onChangeData(CommentViewModel data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
    if (13 == variableId) {
      CommentViewModel Data = (CommentViewModel) variable;
      // Registers before storing the reference; a null model only removes the old listener.
      updateRegistration(0, Data);
      this.data = Data;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(13);
      requestRebind();
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommentViewModel data = (CommentViewModel) this.data;

    if ((dirtyFlags & 0x3L) != 0) {
      // 0x3 means a new or changed model, or a full invalidation.
      commentView.setViewModel(data);
    }

    // Runs the child's pending bindings now, after it has received the model.
    executeBindingsOn(commentView);
  }
}
