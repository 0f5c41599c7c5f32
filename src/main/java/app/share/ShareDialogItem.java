/*
 * List item for a share dialog with a title, an optional string pair, two optional flags and the
 * listener it reports to. Its identity for diffing is the title joined with the pair's text,
 * computed once for getItemId and again in isSameItem.
 */
package app.share;

import app.dialog.DiffableItem;
import app.root.RootEventListener;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class ShareDialogItem implements DiffableItem {

    public final String title;
    public final RootEventListener dialogPresenter;
    public final Pair<String, String> pair;
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final boolean hasPair;

    public final String itemId;
    public final String itemTitle;

    public ShareDialogItem(String title, RootEventListener dialogPresenter, Pair<String, String> pair, Boolean firstFlag, Boolean secondFlag) {
        this.title = title;
        this.dialogPresenter = dialogPresenter;
        this.pair = pair;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;

        this.itemTitle = title;
        this.hasPair = pair != null;
        // A null pair appends the text "null", so title "A" gives the id "Anull". A pair (x, y)
        // gives "A(x, y)" through Pair.toString.
        this.itemId = title + (pair != null ? pair.toString() : null);
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public boolean isSameItem(Object diffableItem) {
        if (!(diffableItem instanceof ShareDialogItem)) {
            return false;
        }

        // Both ids are rebuilt from title and pair, giving the same strings as itemId. The flags
        // and the listener are ignored, so items that differ only in those count as the same.
        String itemId1 = title + (pair != null ? pair.toString() : null);
        ShareDialogItem other = (ShareDialogItem) diffableItem;
        String itemId2 = other.title + (other.pair != null ? other.pair.toString() : null);
        return Intrinsics.areEqual(itemId1, itemId2);
    }
}
