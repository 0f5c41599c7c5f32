/*
 * Binds two SpannedTextView rows to a ParticipationRatioItem: the item's observable state feeds
 * titleView, and the observable card inside its actions feeds subtitleView. setVariable and the
 * two observables set bits in dirtyFlags and request a rebind. executeBindings reads again only
 * the chain that each set bit covers, so a change to one observable leaves the other view
 * untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.dialog.SpannedText;
import app.overview.participation.ParticipationRatioItem;
import com.jalvevel.manager.ui.shared.SpannedTextView;
import overview.engagement.ParticipationSummary;

public class SpannedTextBinding extends ResourceBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // 0x1: viewModel.actions.card, 0x2: viewModel.state, 0x4: viewModel, 0x8: initial bind
    public long dirtyFlags = -1L;
    public final SpannedTextView titleView;
    public final SpannedTextView subtitleView;

    static {
        // The title id maps to slot 3, which the base receives as a TextView; slots 1 and 2 become
        // the two SpannedTextViews.
        VIEW_IDS.put(com.jalvevel.manager.R.id.title, 3);
    }

    public SpannedTextBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEW_IDS));
    }
    private SpannedTextBinding(androidx.databinding.DataBindingComponent component, View view, Object[] os) {
        // Two local observable slots: 0 for viewModel.actions.card and 1 for viewModel.state.
        super(component, view, 2
            , (android.widget.TextView) os[3]
            );
        ((LinearLayout) os[0]).setTag(null);

        this.titleView = (SpannedTextView) os[1];
        this.titleView.setTag(null);

        this.subtitleView = (SpannedTextView) os[2];
        this.subtitleView.setTag(null);
        view.setTag(com.jalvevel.manager.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the initial-bind bit is kept. Every mask in executeBindings includes 0x8, so
            // both views are rebound.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActions((androidx.databinding.ObservableField) observable, fieldId);
            case 1 :
                return onChangeState((androidx.databinding.ObservableField) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeActions(androidx.databinding.ObservableField actions, int fieldId) {
        // fieldId 0 means the card's value was replaced. The 0x1 bit falls only under mask 0xd, so
        // only subtitleView is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(androidx.databinding.ObservableField state, int fieldId) {
        // Likewise, 0x2 falls only under 0xe, so a state change rebinds only titleView.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only variable accepted. Marking 0x4 runs both chains again, since 0x4 is in
        // both masks.
        if (13 == variableId) {
            this.viewModel = (ParticipationRatioItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ParticipationSummary viewModelActions = null;
        SpannedText stateR = null;
        androidx.databinding.ObservableField state = null;
        androidx.databinding.ObservableField actionsCard = null;
        ParticipationRatioItem viewModel = this.viewModel;
        SpannedText actionsR = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // viewModel.actions is a plain field and card is the observable inside it; registering
            // slot 0 on the current card drops the previous one. Example: a new item whose actions
            // is null leaves card null, slot 0 unregistered and subtitleView given null.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.actions
                    viewModelActions = viewModel.actions;
                }

                if (viewModelActions != null) {
                    // read viewModel.actions.card
                    actionsCard = viewModelActions.card;
                }
            updateRegistration(0, actionsCard);

                if (actionsCard != null) {
                    // read viewModel.actions.card's value
                    actionsR = (SpannedText) actionsCard.get();
                }
            }
            // state is read directly from the item and registered on slot 1. A null item or a null
            // state value gives titleView a null SpannedText.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    state = viewModel.state;
                }
            updateRegistration(1, state);

                if (state != null) {
                    // read viewModel.state's value
                    stateR = (SpannedText) state.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleView.setViewModel(stateR);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.subtitleView.setViewModel(actionsR);
        }
    }
}
