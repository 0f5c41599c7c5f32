package adapters;

import android.view.View;
import android.widget.TextView;

public final class TextAdapters {

    /**
     * Null or empty text hides the view, so it takes no space.
     */
    public static void setTextOrHide(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
