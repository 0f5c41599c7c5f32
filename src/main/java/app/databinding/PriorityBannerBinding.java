/*
 * Binds a CommentsBannerItem to a banner whose ViewSwitcher follows the item's viewStates, and
 * wires two text views to the item's actions. The view in slot 1 calls showWhySuggested and the
 * one in slot 2 calls setPriority. setVariable marks bit 0x1 and invalidateAll marks 0x2.
 * executeBindings applies the click listeners only on 0x2 and the view states on either bit. No
 * included bindings or observed fields are involved, so pending work consists only of this
 * binding's own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.comments.driver2.CommentsBannerItem;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import app.dialog.LoadingState;
import app.dialog.StateHolder;

public class PriorityBannerBinding extends EngagementScoreBinding2 implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final TextView subtitle;
    public final TextView title;

    public static final SparseIntArray VIEW_IDS;

    static {
        // Maps layout ids to slots 3 to 7 of the eight slots that mapBindings fills, so those
        // views can be handed to the base constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img, 3);
        VIEW_IDS.put(R.id.title, 4);
        VIEW_IDS.put(R.id.detail, 5);
        VIEW_IDS.put(R.id.btn_set_priority, 6);
        VIEW_IDS.put(R.id.suggested_priority_banner_loading_view, 7);
    }

    /**
     * Bits: 0x1 item set, 0x2 full rebind; the mask 0x3 matches either.
     */
    public long dirtyFlags = -1;

    public final ViewSwitcher viewSwitcher;
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;

    public PriorityBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private PriorityBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[4]
        );
        // The same two views also go to the base constructor; these fields hold them under this
        // class's names.
        this.subtitle = (TextView) bindings[1];
        this.title = (TextView) bindings[2];
        this.subtitle.setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[0];
        this.viewSwitcher.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new IndexedClickListener(this, 1);
        secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 alone is enough, since both masks in executeBindings include it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // The item is stored in the base field extraView, where executeBindings and
            // onItemClick read it.
            this.extraView = (CommentsBannerItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommentsBannerItem extraView = (CommentsBannerItem) this.extraView;
        StateHolder extraViewViewStates = null;

        // A null item passes null view states to the switcher.
        if ((dirtyFlags & 0x3L) != 0) {
            if (extraView != null) {
                extraViewViewStates = extraView.viewStates;
            }
        }
        // The click listeners do not depend on the item, so they are attached once on the full
        // pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.subtitle.setOnClickListener(firstClickListener);
            this.title.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.viewSwitcher.setViewSwitcherViewModel(extraViewViewStates);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Both cases read the item at click time; taps before an item is set do nothing.
        switch (sourceId) {
            case 2: {
                CommentsBannerItem extraView = (CommentsBannerItem) this.extraView;
                boolean hasExtraView = (extraView != null);

                if (hasExtraView) {
                    extraView.setPriority();
                }
                break;
            }
            case 1: {
                CommentsBannerItem extraView = (CommentsBannerItem) this.extraView;
                boolean hasExtraView = (extraView != null);

                if (hasExtraView) {
                    extraView.showWhySuggested();
                }
                break;
            }
        }

    }
}
