/*
 * Abstract binding base for rows with an icon, an avatar, titles and a text container. Two
 * constructors map two different sets of child views onto the same five fields. avatar, mainTitle
 * and textContainer are typed Object, so views of different classes fit in either layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvevel.manager.ui.shared.SpannedTextView;

public abstract class ImageTextBinding extends ViewDataBinding {
  /**
   * In this form the RecyclerView becomes mainTitle and the LinearLayout becomes textContainer.
   */
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, View view3, View view2, ImageView leftIconAlternate, RecyclerView iconRecycler, TextView titleRecyclerText, LinearLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = view2;
    this.leftIcon = leftIconAlternate;
    this.mainTitle = iconRecycler;
    this.titleRecyclerText = titleRecyclerText;
    this.textContainer = textContainer;
  }
  /**
   * In this form actionIcon becomes leftIcon, the textContainer TextView goes to
   * titleRecyclerText, and secondTitle becomes textContainer.
   */
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionIcon, ImageView iconBg, ImageView avatar, SpannedTextView mainTitle, TextView textContainer, SpannedTextView secondTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = actionIcon;
    this.avatar = avatar;
    this.mainTitle = mainTitle;
    this.titleRecyclerText = textContainer;
    this.textContainer = secondTitle;
  }
  
  public Object mViewModel;
  
  public final Object avatar;
  
  public final ImageView leftIcon;
  
  public final Object mainTitle;
  
  public final TextView titleRecyclerText;
  
  public final Object textContainer;
}
