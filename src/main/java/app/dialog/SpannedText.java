/*
 * Pairs a string with the highlight spans to apply to it, as a value type compared by text and
 * span list.
 */
package app.dialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SpannedText {
    @NotNull
    public final String text;
    @NotNull
    public final List<HighlightSpan> spans;

    public SpannedText(@NotNull String str, @NotNull List<? extends HighlightSpan> list) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
        // The list is stored as passed, not copied, so later changes to a mutable list passed in
        // also show here.
        this.spans = (List<HighlightSpan>) list;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpannedText)) {
            return false;
        }
        SpannedText spannedText = (SpannedText) obj;
        if (!Intrinsics.areEqual(this.text, spannedText.text)) {
            return false;
        }
        // List equality checks the spans in order using their equals, so order matters.
        if (!Intrinsics.areEqual(this.spans, spannedText.spans)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The text hash times 31, plus the list hash.
        return this.spans.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    @NotNull
    public String toString() {
        return "SpannedTextViewModel(text=" + this.text + ", applySpans=" + this.spans + ')';
    }

    public SpannedText(@NotNull String str, @NotNull HighlightSpan highlightSpan) {
        // listOf wraps the single span in a read-only list.
        this(str, kotlin.collections.CollectionsKt.listOf(highlightSpan));
    }
}
