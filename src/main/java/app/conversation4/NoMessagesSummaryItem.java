/*
 * Empty-state row shown when a conversation page has no messages. The internal-note flag picks
 * both the title and description strings once, at construction. Diff identity depends only on the
 * type and that flag, while equality also compares the string resolver.
 */
package app.conversation4;

import androidx.databinding.ObservableField;

import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import com.jalvevel.manager.R;
import kotlin.jvm.internal.Intrinsics;

public final class NoMessagesSummaryItem implements DiffableItem {
    public final ObservableField<String> description;
    public final boolean isInternalNote;
    public final String itemId;
    public final StringResolver stringResolver;
    public final ObservableField<String> title;

    public NoMessagesSummaryItem(boolean isInternalNoteNoteUseCaseEnabled, StringResolver stringResolver2) {
        Intrinsics.checkNotNullParameter(stringResolver2, "stringResResolver");
        this.isInternalNote = isInternalNoteNoteUseCaseEnabled;
        this.stringResolver = stringResolver2;
        // Every instance gets the same id, the class's simple name, so two such rows cannot be
        // told apart by id alone.
        this.itemId = NoMessagesSummaryItem.class.getSimpleName();
        this.title = new ObservableField<>(stringResolver2.getString(isInternalNote ? R.string.conversation_empty_state_title_internal_note : R.string.conversation_empty_state_title));
        this.description = new ObservableField<>(stringResolver2.getString(isInternalNote ? R.string.conversation_empty_state_description_internal_note : R.string.conversation_empty_state_description));
    }

    public String getItemId() {
        return this.itemId;
    }

    /**
     * Another empty-summary row counts as the same item only when its internal-note flag matches.
     * Any other type fails the cast to null and gives false.
     */
    public boolean isSameItem(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "other");
        NoMessagesSummaryItem noMessagesSummaryItem = obj instanceof NoMessagesSummaryItem ? (NoMessagesSummaryItem) obj : null;
        if (noMessagesSummaryItem != null && this.isInternalNote == noMessagesSummaryItem.isInternalNote) {
            return true;
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoMessagesSummaryItem)) {
            return false;
        }
        NoMessagesSummaryItem noMessagesSummaryItem = (NoMessagesSummaryItem) obj;
        if (this.isInternalNote != noMessagesSummaryItem.isInternalNote) {
            return false;
        }
        // title and description are not compared, since they are computed only from these two
        // fields.
        if (!Intrinsics.areEqual(this.stringResolver, noMessagesSummaryItem.stringResolver)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The flag contributes 1 when true and 0 when false. With true and a resolver hash h, the
        // result is 31 + h.
        boolean z = this.isInternalNote;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return (i * 31) + this.stringResolver.hashCode();
    }

    public String toString() {
        return "NoMessagesSummaryItem(isInternalNoteUseCaseEnabled=" + this.isInternalNote + ", stringResResolver=" + this.stringResolver + ')';
    }
}
