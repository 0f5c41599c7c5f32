package app.dialog;

import com.jalvevel.manager.ui.shared.MarkdownTextView;

public final class MarkdownTextViewKt {
    // Nothing is changed unless both the text and the color resource are given.
    public static final void setTextWithColor(MarkdownTextView markdownTextView, String str, Integer num) {
        if (str != null && num != null) {
            // num is a color resource id resolved through the view's context. The color is applied
            // before the text.
            markdownTextView.setTextColor(markdownTextView.getContext().getColor(num.intValue()));
            markdownTextView.setText(str);
        }
    }

    public static final void bindTextWithColor(MarkdownTextView markdownTextView, String str, Integer num) {
        setTextWithColor(markdownTextView, str, num);
    }
}
