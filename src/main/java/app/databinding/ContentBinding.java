/*
 * Abstract base that keeps three views in Object fields, so that two different layouts can share
 * it. One constructor takes a spanned text view, a font text view and a plain text view. The other
 * takes a linear layout, an included error-view binding and a progress bar. Subclasses cast each
 * field back to the type their constructor passed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.ui.shared.JalvevelFontTextView;
import com.jalvevel.manager.ui.shared.SpannedTextView;

@SuppressWarnings({"java:S110", "java:S109", "deprecation", "java:S259"})
public abstract class ContentBinding extends ViewDataBinding {

    public final Object innerHolder;

    public final Object layoutHolder;

    public final Object progressBar;

    // Untyped model slot; subclasses cast it to their own model type.
    public Object viewModel;

    public ContentBinding(Object bindingComponent, View root, int localFieldCount,
                           SpannedTextView LayoutView, JalvevelFontTextView InnerView,
                           TextView TextView) { 
        super(bindingComponent, root, localFieldCount);
        this.layoutHolder = LayoutView;
        this.innerHolder = InnerView;
        this.progressBar = TextView;
    }

    public ContentBinding(Object bindingComponent, View root, int localFieldCount,
                           LinearLayout RootLayout, ErrorViewBinding InnerView,
                           ProgressBar ProgressBarView) { 
        super(bindingComponent, root, localFieldCount);
        this.layoutHolder = RootLayout;
        this.innerHolder = InnerView;
        this.progressBar = ProgressBarView;
    }

}
