/*
 * Binds a ScoreSectionViewModel to a header row made of a title text and an info icon. The view
 * model's title ObservableField is registered as local field 0, so its changes set bit 0x1;
 * setting the view model sets 0x2 and a full invalidation sets 0x4. executeBindings re-reads the
 * title on any of these bits, while the icon's click listener is attached only on full
 * invalidation. A click opens an info dialog with the section's name and description.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.root.UiEvent2;
import overview.drivers.ScoreSectionViewModel;
import ui.callbacks.IndexedClickListener;

public class ItemHeaderBinding extends BaseViewModelBinding implements IndexedClickListener.ClickHandler {
  public final TextView title;

  public final ImageView icon;

  /**
   * Created with this handler and source id 1; onItemClick does not look at the id.
   */
  public final View.OnClickListener clickListener;

  /**
   * Bits: 0x1 title changed, 0x2 view model set, 0x4 full invalidation.
   */
  public long mDirtyFlags;

  public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1, 2);
    // Three slots: 0 root layout, 1 title, 2 icon; there are no includes and no views found only
    // by id.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
    this.mDirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
    this.icon = (ImageView) bindings[2];
    this.icon.setTag(null);
    root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
    this.clickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeViewModelTitle((ObservableField<java.lang.Object>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelTitle(ObservableField ViewModelTitle,
      int fieldId) {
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
    boolean variableSet = true;
    if (13 == variableId) {
      // Only the reference is stored; its title observable is registered on the next pass, which
      // bit 0x2 triggers.
      this.mViewModel = (ScoreSectionViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(13);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Does nothing without a view model; otherwise it sends ShowInfoDialog to the dialog presenter
   * with the name and description of the section data.
   */
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    ScoreSectionViewModel viewModel = (ScoreSectionViewModel) mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.dialogPresenter.handleEvent(new UiEvent2.ShowInfoDialog(
              viewModel.data.getName(),
              viewModel.data.getDescription()
        ));
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleGet = null;
    ScoreSectionViewModel viewModel = (ScoreSectionViewModel) mViewModel;
    ObservableField viewModelTitle = null;

    // 0x7 is every bit, so any change re-reads and re-registers the title; a null view model or
    // field leaves the title null and unregisters slot 0.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
        updateRegistration(0, viewModelTitle);

        if (viewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = (java.lang.String) viewModelTitle.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached on each full invalidation, reusing the same listener object.
      this.icon.setOnClickListener(clickListener);
    }
  }
}
