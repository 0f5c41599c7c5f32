/*
 * Describes how to emphasise a substring of a text: in bold or in a colour resource, with a flag
 * for only its first occurrence. Each subclass is a value type whose equals and hashCode cover all
 * of its fields, so lists of spans, as in SpannedText, compare by content. The int mask arguments
 * choose defaults: a set bit replaces the flag with false.
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class HighlightSpan {

    public static final class BoldHighlight extends HighlightSpan {
        public final boolean onlyFirstInstance;
        @NotNull
        public final String substring;

        // Bit 2 of the mask selects the default value of onlyFirstInstance.
        public BoldHighlight(@NotNull String str, boolean z10, int i10) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(str, "substring");
            // With mask 2, which PageSection passes, the flag is forced to false whatever z10 is.
            // With mask 0, z10 is kept, so new BoldHighlight(s, true, 0) keeps onlyFirstInstance
            // true.
            boolean onlyFirst = (i10 & 2) != 0 ? false : z10;
            this.substring = str;
            this.onlyFirstInstance = onlyFirst;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Any other type is not equal, including a ColoredHighlight with the same substring.
            if (!(obj instanceof BoldHighlight)) {
                return false;
            }
            BoldHighlight boldHighlight = (BoldHighlight) obj;
            if (!Intrinsics.areEqual(this.substring, boldHighlight.substring)) {
                return false;
            }
            if (this.onlyFirstInstance != boldHighlight.onlyFirstInstance) {
                return false;
            }
            return true;
        }

        @Override
        public boolean getOnlyFirstInstance() {
            return this.onlyFirstInstance;
        }

        @Override
        @NotNull
        public String getSubstring() {
            return this.substring;
        }

        @Override
        public int hashCode() {
            // Computes the substring hash times 31, plus 1 when onlyFirstInstance is true and 0
            // otherwise. This matches equals, which compares the same two fields.
            int hashCode = this.substring.hashCode() * 31;
            boolean z10 = this.onlyFirstInstance;
            if (z10) {
                z10 = true;
            }
            return hashCode + (z10 ? 1 : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "bold(substring=" + this.substring + ", onlyFirstInstance=" + this.onlyFirstInstance + ")";
        }
    }

    public static final class ColoredHighlight extends HighlightSpan {
        public final int colorRes;
        public final boolean onlyFirstInstance;
        @NotNull
        public final String substring;

        // Bit 4 of the mask selects the default value of onlyFirstInstance.
        public ColoredHighlight(@NotNull String str, int i10, boolean z10, int i11) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(str, "substring");
            // Mask 4 forces the flag to false; mask 0 keeps z10, so (s, colour, true, 0) stores
            // true.
            boolean onlyFirst = (i11 & 4) != 0 ? false : z10;
            this.substring = str;
            this.colorRes = i10;
            this.onlyFirstInstance = onlyFirst;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ColoredHighlight)) {
                return false;
            }
            ColoredHighlight coloredHighlight = (ColoredHighlight) obj;
            if (!Intrinsics.areEqual(this.substring, coloredHighlight.substring)) {
                return false;
            }
            if (this.colorRes != coloredHighlight.colorRes) {
                return false;
            }
            if (this.onlyFirstInstance != coloredHighlight.onlyFirstInstance) {
                return false;
            }
            return true;
        }

        @Override
        public boolean getOnlyFirstInstance() {
            return this.onlyFirstInstance;
        }

        @Override
        @NotNull
        public String getSubstring() {
            return this.substring;
        }

        @Override
        public int hashCode() {
            // Combines the three fields as ((substring hash * 31) + colorRes) * 31 + flag bit, the
            // same fields equals compares.
            int hashCode = ((this.substring.hashCode() * 31) + this.colorRes) * 31;
            boolean z10 = this.onlyFirstInstance;
            if (z10) {
                z10 = true;
            }
            return hashCode + (z10 ? 1 : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "colored(substring=" + this.substring + ", colorRes=" + this.colorRes + ", onlyFirstInstance=" + this.onlyFirstInstance + ")";
        }

        /**
         * Takes the flag as given, with no mask. Unlike the four-argument form, it does not check
         * substring for null.
         */
        public ColoredHighlight(@NotNull String str, int i10, boolean z10) {
            super((DefaultConstructorMarker) null);
            this.substring = str;
            this.colorRes = i10;
            this.onlyFirstInstance = z10;
        }
    }

    public HighlightSpan() {
    }

    /**
     * Only chains to the no-argument constructor; the marker argument is ignored and may be null.
     */
    public HighlightSpan(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Both subclasses answer from final fields, so a span's substring and flag never change after
     * construction.
     */
    public abstract boolean getOnlyFirstInstance();

    @NotNull
    public abstract String getSubstring();
}
