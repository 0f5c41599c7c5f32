/*
 * Abstract binding base that keeps a circular progress indicator and an included image binding,
 * both supplied by the subclass constructor, plus a nullable ResourceCardItem field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceCardItem;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressIndicatorBaseBinding extends ViewDataBinding {

    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final ImageBaseBinding contentBinding;
    @Nullable
    public ResourceCardItem viewModel;

    public ProgressIndicatorBaseBinding(Object component, View root, int localFieldCount,
                                        CircularProgressIndicator progressIndicator,
                                        ImageBaseBinding contentBinding) {
        // localFieldCount goes to ViewDataBinding, and the two views are only stored here.
        super(component, root, localFieldCount);
        this.progressIndicator = progressIndicator;
        this.contentBinding = contentBinding;
    }

}
