package images;

import android.view.View;
import android.widget.ImageView;

import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

import icons.IconResources;

/**
 * Binding adapters for images given by address or by name.
 */
public final class TextBinder {

    public static void loadImage(ImageView imageView, String url) {
        ViewBindingAdaptersKt.loadImage(imageView, url, null, null, null);
    }

    public static void setImageUrl(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    /**
     * The icon named by a driver (or asset) name; the placeholder when the app has none.
     */
    public static void loadIcon(ImageView imageView, String name) {
        imageView.setImageResource(IconResources.getDrawableId(name, imageView.getContext()));
    }

    public static void setText(ImageView imageView, String name) {
        loadIcon(imageView, name);
    }

    public static void setContentDescription(View view, String text) {
        view.setContentDescription(text);
    }
}
