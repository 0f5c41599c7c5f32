/*
 * Abstract binding base with five view slots typed as Object. One of three constructors fills
 * them, one for each of three layouts: a footer row with a frame and a constraint layout, a
 * refreshable list with an error view, and an image-and-text row. Callers must cast each slot to
 * the type that their chosen constructor took.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvevel.manager.ui.shared.SpannedTextView;
import com.jalvevel.manager.ui.shared.SwipeRefreshLayoutWithRefreshCallback;

public abstract class ListLayoutBinding extends ViewDataBinding {
  /**
   * Every slot is final, so it is fixed at construction.
   */
  public final Object primaryView;
  public final Object secondaryView;
  public final Object tertiaryView;
  public final Object quaternaryView;
  public final Object footerView;
  /**
   * No constructor here sets this, so it starts null.
   */
  public Object extraData;

  /**
   * This constructor takes the footer first, unlike the other two, which take it last.
   */
  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout footerView, FrameLayout primaryView, View secondaryView,
      ConstraintLayout tertiaryView, View quaternaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
  }

  /**
   * Here the tertiary slot holds the included error view binding, not a view.
   */
  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayoutWithRefreshCallback primaryView, NestedScrollView secondaryView,
      ErrorViewBinding tertiaryView, RecyclerView quaternaryView, LinearLayout footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
    this.footerView = footerView;
  }

  /**
   * Here the tertiary and footer slots both hold spanned text views, and the footer is not a
   * layout.
   */
  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryView, ImageView secondaryView, SpannedTextView tertiaryView,
      TextView quaternaryView, SpannedTextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
    this.footerView = footerView;
  }
}
