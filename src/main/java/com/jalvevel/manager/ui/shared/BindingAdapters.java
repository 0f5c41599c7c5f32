package com.jalvevel.manager.ui.shared;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding adapters under the name some bindings use; they hand on to ViewBindingAdaptersKt.
 */
public final class BindingAdapters {

    public static void setVisible(View view, boolean visible) {
        ViewBindingAdaptersKt.setVisibleOrGone(view, visible);
    }

    /**
     * A drawable resource; 0 keeps the current image.
     */
    public static void setImage(ImageView imageView, int drawableRes) {
        ViewBindingAdaptersKt.setImageResourceIfValid(imageView, drawableRes);
    }
}
