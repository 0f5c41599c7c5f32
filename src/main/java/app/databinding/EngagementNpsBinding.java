/*
 * Binds an NPS summary screen to an NpsViewModel. Three included item layouts show the promoters,
 * passives and detractors items, and a TextView shows the score label. A full rebind (bit 32)
 * gives each item a fixed color and icon, and a new view model (bit 16) passes in its three items.
 * The registered npsScoreLabel field (local field 2) refreshes the label. invalidateAll,
 * setLifecycleOwner, executeBindings and hasPendingBindings all forward to the three included
 * bindings, so these rebind and report pending work together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.jalvevel.manager.R;

import overview.engagement.NpsViewModel;

public class EngagementNpsBinding extends ScreenBinding {
    // Views the base keeps under other names.
    public final Object label;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public NpsViewModel variable;
  /**
   * Five slots, matching mapBindings; the three copies of overview_engagement_nps_view are
   * included under the root at slot 0 and land in slots 2, 3 and 4.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  static  {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"overview_engagement_nps_view", "overview_engagement_nps_view", "overview_engagement_nps_view"}, new int[] {2, 3, 4}, new int[] {R.layout.overview_engagement_nps_view, R.layout.overview_engagement_nps_view, R.layout.overview_engagement_nps_view});
  }
  
  public long mDirtyFlags;
  
  public EngagementNpsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
  }
  
  private EngagementNpsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2–4 are the included item bindings and slot 1 is the TextView that becomes label.
    super(bindingComponent, root, 4, (AbstractItemBinding) bindings[2], (AbstractItemBinding) bindings[3], (AbstractItemBinding) bindings[4], (TextView) bindings[1]);
    this.mDirtyFlags = -1L;
    // setContainedBinding links each child to this binding, so a child's rebind request is handled
    // through this one.
    setContainedBinding((AbstractItemBinding) first);
    setContainedBinding((AbstractItemBinding) second);
    setContainedBinding((AbstractItemBinding) third);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // label is the same TextView the base keeps as fourth.
    this.label = this.fourth;
    ((TextView)label).setTag(null);
    root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized(this) {
      // 32 is the full-rebind bit, which sets the fixed colors and icons and, being in masks 48
      // and 52, also sets items and the label.
      mDirtyFlags = 32L;
    }
    ( (AbstractItemBinding) first).invalidateAll();
    ( (AbstractItemBinding) second).invalidateAll();
    ( (AbstractItemBinding) third).invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each localFieldId is a registration slot and fieldId 0 means the whole value changed; slot 2
    // is the npsScoreLabel registered in executeBindings.
    if(localFieldId == 0) {
      AbstractItemBinding abstractItemBinding = (AbstractItemBinding)object;
      if(fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags | 1;
        }
        return true;
      }
      return false;
    }
    if(localFieldId == 1) {
      AbstractItemBinding abstractItemBinding = (AbstractItemBinding)object;
      if(fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags | 2;
        }
        return true;
      }
      return false;
    }
    if(localFieldId == 2) {
      ObservableField npsScoreLabel = (ObservableField)object;
      if(fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags | 4;
        }
        return true;
      }
      return false;
    }
    if(localFieldId == 3) {
      AbstractItemBinding abstractItemBinding = (AbstractItemBinding)object;
      if(fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags | 8;
        }
        return true;
      }
      return false;
    }
    return false;
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ( (AbstractItemBinding) first).setLifecycleOwner(lifecycleOwner);
    ( (AbstractItemBinding) second).setLifecycleOwner(lifecycleOwner);
    ( (AbstractItemBinding) third).setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if(13 == variableId) {
      // A new view model raises bit 16, which is in masks 48 and 52, so the items and the label
      // are both reread.
      this.variable = (NpsViewModel) variable;
      synchronized(this) {
        mDirtyFlags = mDirtyFlags | 16;
      }
      notifyPropertyChanged(13);
      requestRebind();
      return variableSet;
    }
    return false;
  }
  
  @Override
  public void executeBindings() {
    int iconMedium = 0;
    int colorProgressBar = 0;
    int iconWeak = 0;
    int colorProgressMedium = 0;
    int iconStrong = 0;
    int colorProgressStrong = 0;
    NpsViewModel.NpsItem promotersItem = null;
    NpsViewModel.NpsItem passivesItem = null;
    NpsViewModel.NpsItem detractorsItem = null;
    String scoreLabel = null;
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NpsViewModel viewModel = (NpsViewModel) variable;
    if ((dirtyFlags & 32) != 0) {
      // The first item gets the Strong icon and color, the second the Medium pair and the third
      // the Weak icon with colorProgressBar.
      iconStrong = com.jalvevel.manager.R.drawable.emoji_10;
      iconWeak = com.jalvevel.manager.R.drawable.emoji_0;
      iconMedium = com.jalvevel.manager.R.drawable.emoji_7;
      colorProgressStrong = com.jalvevel.manager.R.color.green_3E841B;
      colorProgressMedium = com.jalvevel.manager.R.color.grey_707070;
      colorProgressBar = com.jalvevel.manager.R.color.red_C24000;
    }
    // 52 is 32 + 16 + 4, so the label is reread on a full rebind, a new view model or a label
    // change. The items sit under mask 48 (32 + 16), so a label change alone does not touch them.
    if ((dirtyFlags & 52) != 0) {
      if ((dirtyFlags & 48) != 0 && viewModel != null) {
        promotersItem = viewModel.promotersItem;
        passivesItem = viewModel.passivesItem;
        detractorsItem = viewModel.detractorsItem;
      }
      ObservableField scoreLabelField = null;
      if (viewModel != null) {
        scoreLabelField = viewModel.npsScoreLabel;
      }
      // Moves the slot-2 listener to the current view model's label field, or drops it when the
      // view model is null.
      updateRegistration(2, scoreLabelField);
      if (scoreLabelField != null) {
        scoreLabel = (String) scoreLabelField.get();
      }
    }
    if ((dirtyFlags & 32) != 0) {
      ( (AbstractItemBinding) first).setColor(colorProgressStrong);
      ( (AbstractItemBinding) first).setIcon(iconStrong);
      ( (AbstractItemBinding) second).setColor(colorProgressMedium);
      ( (AbstractItemBinding) second).setIcon(iconMedium);
      ( (AbstractItemBinding) third).setColor(colorProgressBar);
      ( (AbstractItemBinding) third).setIcon(iconWeak);
    }
    // With a null view model the three items are set to null.
    if ((dirtyFlags & 48) != 0) {
      ( (AbstractItemBinding) first).setItem(promotersItem);
      ( (AbstractItemBinding) second).setItem(passivesItem);
      ( (AbstractItemBinding) third).setItem(detractorsItem);
    }
    if ((dirtyFlags & 52) != 0) {
      TextViewBindingAdapter.setText((TextView) label, scoreLabel);
    }
    // The children run their own pending bindings after this pass has handed them new colors,
    // icons and items.
    executeBindingsOn((AbstractItemBinding) first);
    executeBindingsOn((AbstractItemBinding) second);
    executeBindingsOn((AbstractItemBinding) third);
  }
  
  /**
   * Pending work in any child counts as pending for this binding too.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    if( ( (AbstractItemBinding) first).hasPendingBindings()) {
      return true;
    }
    if( ( (AbstractItemBinding) second).hasPendingBindings()) {
      return true;
    }
    if( ( (AbstractItemBinding) third).hasPendingBindings()) {
      return true;
    }
    return false;
  }
}
