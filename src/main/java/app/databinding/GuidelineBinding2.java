/*
 * Binds a ConstraintLayout whose only captured child is a Guideline. It has no variables or
 * expressions, so invalidateAll only marks it dirty and executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.jalvevel.manager.R;

public class GuidelineBinding2 extends GuidelineBinding  {

  /**
   * Maps the guide view's id to slot 1 so mapBindings captures it for the base constructor.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  // Property holders
  public long dirtyFlags = -1L;

  static {
        VIEW_IDS.put(R.id.guide, 1);
  }

  public GuidelineBinding2(DataBindingComponent bindingComponent, View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, null, VIEW_IDS));
  }

  private GuidelineBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView, 0, (Guideline) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    // binding invalidate runs
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the only work, and it makes hasPendingBindings false until the
        // next invalidateAll.
        dirtyFlags = 0L;
        return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id without storing anything.
      return true;
  }

}
