/*
 * Abstract binding for a share dialog row. It holds a ShareDialogItem model, plus the title text
 * view and icon image view that a subclass passes in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.share.ShareDialogItem;

public abstract class TitleIconBinding extends ViewDataBinding {

 public ShareDialogItem mViewModel;

 public final TextView textView;
 public final ImageView imageView;

 public TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView textView, ImageView imageView) {
  super(_bindingComponent, _root, _localFieldCount
  );
   this.textView = textView;
   this.imageView = imageView;
 }
}
