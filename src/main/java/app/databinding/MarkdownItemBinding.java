/*
 * Binds a markdown item, a clickable linear layout holding a MarkdownTextView, to a
 * MarkdownViewModel. setViewModel stores the model and sets bit 1. executeBindings then renders
 * the model's text with a fixed color resource, and a full rebind also attaches the click listener
 * and turns on outline clipping. A tap goes through the indexed click listener to onItemClick,
 * which asks the model's event bus to show a survey player for the model's survey id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.MarkdownTextViewKt;
import app.presenter.DisplayElement;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.MarkdownTextView;
import markdown.MarkdownViewModel;
import ui.callbacks.IndexedClickListener;

public class MarkdownItemBinding extends ViewModelBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public MarkdownViewModel viewModel;
  // Dirty bits: 1 view model, 2 full rebind.
  public long dirtyFlags;

  public final LinearLayout root;
  public final MarkdownTextView markdownView;
  public final View.OnClickListener callback;

  public MarkdownItemBinding(DataBindingComponent bindingComponent, View rootView) {
    // Two slots, the root and the markdown view, are both found by tag, so no includes or id map
    // are passed.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
  }

  private MarkdownItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Local field count 0: the model's text is a plain field, so no observable is registered and
    // onFieldChange always returns false.
    super(bindingComponent, rootView, 0);
    this.dirtyFlags = -1L;
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.markdownView = (MarkdownTextView) bindings[1];
    this.markdownView.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    this.callback = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    if (13 != variableId) {
      return false;
    }
    setViewModel((MarkdownViewModel) value);
    return true;
  }

  @Override
  public void setViewModel(MarkdownViewModel markdownViewModel) {
    this.viewModel = markdownViewModel;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    MarkdownViewModel markdownViewModel = this.viewModel;
    if (markdownViewModel != null) {
      // Does nothing before a view model is set.
      markdownViewModel.eventBus.showDisplay(new DisplayElement.SurveyPlayerElement(markdownViewModel.surveyId, null, 2));
    }
  }

  @Override
  public void executeBindings() {
    String viewModelText;
    long flags;
    int color;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    MarkdownViewModel markdownViewModel = this.viewModel;
    // Mask 3 is the view-model bit plus the full-rebind bit. For example, after setViewModel flags
    // is 1, so the text is redrawn but the click listener is not reattached.
    long viewModelFlags = flags & 3;
    String text = null;
    if (viewModelFlags != 0) {
      if (markdownViewModel != null) {
        viewModelText = markdownViewModel.text;
      } else {
        viewModelText = null;
      }
      text = viewModelText;
      color = R.color.green_8EC845;
    } else {
      color = 0;
    }
    if ((flags & 2) != 0) {
      this.root.setOnClickListener(this.callback);
      // setClipToOutline exists only from API 21.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.markdownView.setClipToOutline(true);
      }
    }
    if (viewModelFlags != 0) {
      MarkdownTextViewKt.bindTextWithColor(this.markdownView, text, color);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
}
