/*
 * Binds a collapsing-toolbar layout to a title string and a ScrollFadeController whose two
 * observable floats drive the title view's start padding and scale. Setters and observable
 * callbacks only record bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and touches only the views whose bits are set. The alpha float
 * is observed as local field 0 and the scale float as local field 1, each re-registered on every
 * pass that reads it, so swapping the controller moves the listeners to the new floats. A full
 * invalidation also applies the expanded title margins, which nothing else refreshes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dialog.CollapsingToolbarKt;
import app.dialog.ScrollFadeController;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CollapsingToolbarBinding4 extends CollapsingToolbarBinding3 {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ScrollFadeController state;
    /**
     * Bound title text, set through setTitle, which flags bit 0x4 so the next pass rewrites the
     * title view.
     */
    public String title;

  /**
   * Views found by resource id rather than by binding tag, each mapped to its slot in the bindings
   * array; the toolbar lands in slot 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.jalvevel.manager.R.id.toolbar, 2);
  }

  /**
   * Pending-change bits: 0x1 alpha changed, 0x2 scale changed, 0x4 title set, 0x8 controller set,
   * 0x10 full invalidation; every read and write of them happens under synchronized(this).
   */
  public long mDirtyFlags;

  public CollapsingToolbarBinding4(DataBindingComponent bindingComponent, View root) {
    // Maps the three views under root (slot 0 root layout, 1 title, 2 toolbar) before the private
    // constructor runs, so the mapped views can be handed to the superclass constructor, which
    // must be called first.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CollapsingToolbarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable local fields, matching the ids 0 and 1 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2, (CollapsingToolbarLayout) bindings[0],
        (Toolbar) bindings[2],
        (TextView) bindings[1]);
    // Overwritten right away by invalidateAll, which leaves only the full-invalidation bit.
    this.mDirtyFlags = -1L;
    // Clears the tags mapBindings used to find these views, leaving the tags free.
    this.collapsingToolbar.setTag(null);
    this.titleView.setTag(null);
    // Stores this binding on the root view under the dataBinding id so it can be looked up again
    // from the view.
    root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
    // Schedules the first full bind; without it the views keep their layout values until some
    // variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings, so keeping the
      // other bits would change nothing.
      mDirtyFlags = 16L;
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
    // localFieldId is the slot given to updateRegistration: 0 is the controller's alpha float, 1
    // its scale float; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
      return onChangeStateAlpha1((ObservableFloat) object, fieldId);
      case 1 :
      return onChangeStateAlpha2((ObservableFloat) object, fieldId);
    }
    return false;
  }

  private boolean onChangeStateAlpha1(ObservableFloat stateAlpha1, int fieldId) {
    // fieldId 0 means the whole value changed, which is how an ObservableFloat reports set();
    // other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeStateAlpha2(ObservableFloat stateAlpha2, int fieldId) {
    // Same rule as for alpha, but flags bit 0x2, which only the scale step reads.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 10 is the title and 13 the controller; returning false for other ids tells the
    // caller this layout has no such variable.
    if (10 == variableId) {
      setTitle((String) variable);
    }
    else if (13 == variableId) {
      setState((ScrollFadeController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      // Only the title step tests this bit (mask 0x14), so a new title leaves padding and scale
      // untouched.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public void setState(ScrollFadeController State) {
    // The controller itself is not observed, only its two floats are; bit 0x8 is in both masks
    // 0x19 and 0x1a, so the next pass re-registers both floats.
    this.state = State;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits in one locked step, so a change arriving during this pass sets
      // fresh bits and triggers another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    ScrollFadeController state = this.state;
    // Starts at 1, the value kept when a small positive padding rounds down to zero.
    int paddingStartPixels = 1;
    float paddingStart;
    float titleScale;

    // 0x1b covers the controller, alpha, scale and full-invalidation bits; with none of them set,
    // both derived values stay 0f and no step that uses them runs.
    if ((dirtyFlags & 0x1bL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
                ObservableFloat stateMenuIconFraction = null;
                if (state != null) {
                    // read state.menuIconFraction
                    stateMenuIconFraction = state.alpha;
                }
                // Passing null drops any listener left on a previous controller's float.
                updateRegistration(0, stateMenuIconFraction);

                float stateMenuIconFractionGet = stateMenuIconFraction != null ? stateMenuIconFraction.get() : 0f;
                // Padding is the menu icon size scaled by the alpha fraction: for example an icon
                // size of 96 px and a fraction of 0.5 give 48 px, and a missing controller or
                // float gives 0.
                paddingStart = this.titleView.getResources().getDimension(com.jalvevel.manager.R.dimen.collapsing_toolbar_menu_icon_size) * stateMenuIconFractionGet;
        } else {
                paddingStart = 0f;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                ObservableFloat stateTitleScale = null;
                if (state != null) {
                    // read state.titleScale
                    stateTitleScale = state.scale;
                }
                updateRegistration(1, stateTitleScale);

                if (stateTitleScale != null) {
                    // read state.titleScale.get()
                    titleScale = stateTitleScale.get();
                } else {
                    titleScale = 0f;
                }
        } else {
                titleScale = 0f;
        }
    } else {
        titleScale = 0f;
        paddingStart = 0f;
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Runs only on full invalidation and sets the expanded title margins from the large margin
        // dimension, with 0 as the last argument.
        CollapsingToolbarKt.setExpandedTitleMargins(this.collapsingToolbar, this.collapsingToolbar.getResources().getDimension(com.jalvevel.manager.R.dimen.collapsing_toolbar_title_margin_large), 0);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        View view = this.titleView;
        // round to whole pixels; a non-zero padding never rounds down to zero
        int roundedPaddingStart = (int) (0.5f + paddingStart);
        // Trace: 48.0 gives 48; 0.3 rounds to 0 and, being positive, keeps the preset 1; -0.3
        // rounds to 0 and, not being positive, becomes -1; exactly 0 stays 0.
        if (roundedPaddingStart != 0) {
            paddingStartPixels = roundedPaddingStart;
        } else if (paddingStart == 0f) {
            paddingStartPixels = 0;
        } else if (!(paddingStart > 0f)) {
            paddingStartPixels = -1;
        }
        // Only the start padding changes; top, end and bottom are read back so they keep their
        // current values.
        view.setPaddingRelative(paddingStartPixels, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }
    // A null controller or scale float sets both scales to 0f here.
    if ((dirtyFlags & 0x1aL) != 0) {
        // setScaleX and setScaleY need API 11.
        if(getBuildSdkInt() >= 11) {
            this.titleView.setScaleY(titleScale);
            this.titleView.setScaleX(titleScale);
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // Bit 0x4 or a full invalidation rewrites the text.
        TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
}
