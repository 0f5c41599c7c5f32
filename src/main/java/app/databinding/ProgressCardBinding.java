/*
 * Splits a card into two weighted views from one Float value. The right view gets the value as its
 * weight and the left view gets 1 minus the value, and both views receive the value as a
 * participation rate. Setting the value marks the binding dirty and requests a rebind, and
 * executeBindings then applies the weights.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.ui.overview.ParticipationBarBindingKt;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

public class ProgressCardBinding extends FloatBinding {

  
 /**
  * Pending work bits: 0x1 means a new value and 0x2 a full refresh.
  */
 public long mDirtyFlags = -1;

 public final View leftView;
 public final View rightView;


 public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {

  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
          null,
        null));
 }

 private ProgressCardBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
  // No local fields are registered, so a new Float reaches the views only through setValue.
  super(bindingComponent, root, 0
  );
   this.leftView = (View) bindings[1];
   this.leftView.setTag(null);
   this.rightView = (View) bindings[2];
   this.rightView.setTag(null);

   ((CardView) bindings[0]).setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
    mDirtyFlags = 0x2L;
  }
  requestRebind();
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
  }
  return false;
 }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  boolean variableSet = true;
    // Variable id 8 is the value; any other id returns false.
    if (8 == variableId) {
        setValue((java.lang.Float) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setValue(java.lang.Float Value) {
  this.value = Value;
  synchronized(this) {
    mDirtyFlags |= 0x1L;
  }
  notifyPropertyChanged(8);
  super.requestRebind();
}

 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
 }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Float value = this.value;
    // Fallback used when the value is null.
    float invalidateFlag0 = (float) 0;
    float invalidateFlag1 = (float) 0;
    java.lang.Float valueFloatObject = null;
    float valueFloatT = (float) 0.0;
    // Either bit recomputes both weights. For example, a value of 0.25 gives a left weight of 0.75
    // and a right weight of 0.25. A null value is treated as 0, giving a left weight of 1 and a
    // right weight of 0.
    boolean invalidateFlagsJavaLangObjectNull = (dirtyFlags & 0x3L) != 0;
    if (invalidateFlagsJavaLangObjectNull) {


            // read value
            valueFloatObject = value;
        // read unbox(value)
        valueFloatT = valueFloatObject == null ? invalidateFlag0 : valueFloatObject;


            // read (1.0f) - (unbox(value))
            invalidateFlag1 = (((float) 1.0f)) - (valueFloatT);
    }
        if ((dirtyFlags & 3) != 0) {

            ViewBindingAdaptersKt.setLinearWeight(this.leftView, invalidateFlag1);
            // Both views get the same rate; only their weights differ.
            ParticipationBarBindingKt.bindParticipationRate(this.leftView, valueFloatT);
            ViewBindingAdaptersKt.setLinearWeight(this.rightView, valueFloatT);
            ParticipationBarBindingKt.bindParticipationRate(this.rightView, valueFloatT);
        }
  }
}
