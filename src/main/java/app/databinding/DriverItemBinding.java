/*
 * Abstract binding that holds a DriverItemViewModel and references to two images, two spanned
 * texts and three text views of a driver item layout. A generated subclass fills them in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.ui.shared.SpannedTextView;

import overview.drivers.DriverItemViewModel;

public abstract class DriverItemBinding extends ViewDataBinding {
    public DriverItemViewModel viewModel;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final SpannedTextView firstSpannedText;

    public final TextView firstText;

    public final TextView secondText;
    public final TextView thirdText;
    public final SpannedTextView secondSpannedText;

    public DriverItemBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, SpannedTextView spannedTextView, TextView textView, TextView textView2, TextView textView3, SpannedTextView spannedTextView2, FrameLayout frameLayout) {
        // The view references are final and are set once here from the views the subclass found in
        // the layout.
        super(obj, view, i);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.firstSpannedText = spannedTextView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.secondSpannedText = spannedTextView2;
    }
}
