/*
 * Binds the conversation screen to a ConversationPresenter: a paged message list, a mention list,
 * two view switchers and three included layouts (reply chooser, input field, error view).
 * setConversation, or variable 13, stores the presenter and sets bit 0x80. Observed fields report
 * through onFieldChange, and each sets its own bit. executeBindings copies and clears the bits,
 * re-reads only the values behind set bits, registers observation of the nested observables it
 * reaches, applies them to views and finally runs the three child bindings. invalidateAll, the
 * lifecycle owner and pending checks are forwarded to the children, so the tree behaves as one
 * unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.conversation.ConversationInputViewModel;
import com.jalvevel.manager.ui.conversation.ConversationLayoutState;
import com.jalvevel.manager.ui.conversation.ConversationPresenter;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

import app.conversation4.ItemLayoutBinder;
import app.dialog.DiffableItem;
import app.dialog.DialogState;
import app.dialog.ItemDiffCallback;
import app.dialog.StateHolder;

/**
 * Fills the base's view fields from the slot array, then adds aliases for the included bindings
 * and the switchers and lists that the base does not hold.
 */
public class ConversationBinding3 extends ConversationBinding2  {
    // Views the base keeps under other names.
    public final ConversationBinding chooseReplyView;
    /**
     * Included conversation_input_field_view binding, created in slot 6.
     */
    public final MentionEditTextBinding inputFieldView;
    /**
     * Included error_view binding, created in slot 7.
     */
    public final ErrorViewBinding errorView;

    // The setter the base declares; this binding names it differently.
    @Override
    public void setViewModel(ConversationPresenter conversation) {
        // Routes the base's setter to setConversation, so either entry point stores the presenter
        // and sets bit 0x80.
        setConversation(conversation);
    }

    /**
     * Eleven view slots. For each including parent (slot 1 and slot 4), setIncludes lists the
     * include tags, the slot indexes their bindings land in, and their layouts: error_view goes to
     * slot 7, and the reply chooser and input field go to slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts =
        new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray viewsWithIds;
    static {
        ConversationBinding3.includedLayouts.setIncludes(1, new String[] {"error_view"},
            new int[] {7}, new int[] {R.layout.error_view});
        ConversationBinding3.includedLayouts.setIncludes(4, new String[] {"conversation_choose_reply_view", "conversation_input_field_view"},
            new int[] {5, 6}, new int[] {R.layout.conversation_choose_reply_view,
                R.layout.conversation_input_field_view});
        // Views that have ids but no binding expressions get slots 8 to 10, which the super
        // constructor receives as the toolbar and two frame layouts.
        viewsWithIds = new SparseIntArray();
        ConversationBinding3.viewsWithIds.put(R.id.conversation_toolbar, 8);
        ConversationBinding3.viewsWithIds.put(R.id.content_view_conversation_list, 9);
        ConversationBinding3.viewsWithIds.put(R.id.loading_view_conversation_list, 10);
    }

    /**
     * Bit map: 0x1 reply chooser binding, 0x2 error view binding, 0x4 canSend, 0x8 hasReply, 0x10
     * paged list, 0x20 mention items, 0x40 input field binding, 0x80 presenter, 0x100 first bind.
     */
    public long dirtyFlags = -1L;
    public final ViewSwitcher viewSwitcher;
    public final RecyclerView messageList;
    public final RecyclerView mentionList;
    public final ViewSwitcher inputSwitcher;
    
    public ConversationBinding3(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the inflated tree and fills an 11-entry array; slot 0 is the root
        // LinearLayout and slots 5 to 7 hold the included bindings.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, ConversationBinding3.includedLayouts, ConversationBinding3.viewsWithIds));
    }

    private ConversationBinding3(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 7 is the number of observable local slots, matching onFieldChange ids 0 to 6.
        super(bindingComponent, view, 7, (FrameLayout) array[9], (ConversationBinding) array[5], (MentionEditTextBinding) array[6], (MaterialToolbar) array[8], (ErrorViewBinding) array[7], (FrameLayout) array[10]);

        // Re-exposes the included bindings that the base constructor stored under other field
        // names. setContainedBinding makes each one a child of this binding, so it rebinds
        // together with this binding.
        this.chooseReplyView = this.emptyView;
        this.inputFieldView = this.headerView;
        this.errorView = this.viewModel;
        this.setContainedBinding(this.chooseReplyView);
        this.setContainedBinding(this.inputFieldView);
        this.setContainedBinding(this.errorView);

        ((LinearLayout)array[0]).setTag((Object)null);
        // mapBindings found these views by the tags set in the layout; each tag is cleared once
        // the view is captured.
        this.viewSwitcher = (ViewSwitcher) array[1];
        this.viewSwitcher.setTag((Object)null);
        this.messageList = (RecyclerView)array[2];
        this.messageList.setTag((Object)null);
        this.mentionList = (RecyclerView)array[3];
        this.mentionList.setTag((Object)null);
        this.inputSwitcher = (ViewSwitcher) array[4];
        this.inputSwitcher.setTag((Object)null);
        // Registers this binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        view.setTag(R.id.dataBinding, (Object)this);
        // Must come last in the constructor, because it dereferences the three included bindings
        // assigned above.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the first-bind bit. Every mask tested in executeBindings contains it,
            // so together with the children's invalidateAll it forces a full rebind of the whole
            // tree.
            this.dirtyFlags = 256L;
        }
        this.chooseReplyView.invalidateAll();
        this.inputFieldView.invalidateAll();
        this.errorView.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local slot k sets bit 1 << k, for example slot 4 sets 0x10. Only a whole-object change
        // (n2 of 0) marks the bit; any other property id returns false, so no rebind is requested.
        boolean changed = true;
        switch (n) {
            case 0: {
                ConversationBinding changedChooseReply = (ConversationBinding) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                ErrorViewBinding changedErrorView = (ErrorViewBinding) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                ObservableBoolean changedCanSend = (ObservableBoolean) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                ObservableBoolean changedHasReply = (ObservableBoolean) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                LiveData<?> changedPagedList = (LiveData<?>) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                me.tatarka.bindingcollectionadapter2.collections.DiffObservableList changedMentionItems = (me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                MentionEditTextBinding changedInputField = (MentionEditTextBinding) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Ids outside 0 to 6 are not observed by this binding.
            default: {
                return false;
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so the LiveData they observe follows the same lifecycle as
        // this binding's paged list.
        super.setLifecycleOwner(lifecycleOwner);
        this.chooseReplyView.setLifecycleOwner(lifecycleOwner);
        this.inputFieldView.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        // Variable id 13 is the only one this layout accepts; any other id returns false so the
        // caller knows the variable does not belong here.
        if (13 == n) {
            this.setConversation((ConversationPresenter)o);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * Bit 0x80 appears in every mask executeBindings tests, so a new presenter re-reads every
     * derived value and re-registers every observed field.
     */
    public void setConversation(final ConversationPresenter conversation) {
        this.conversation = conversation;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        final ConversationPresenter conversation = this.conversation;
        ItemDiffCallback<DiffableItem> itemDiffCallback;
        DialogState pullToRefresh;
        StateHolder viewSwitcherModel;
        boolean canSend;
        boolean showMessages;
        boolean hasReply;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList mentionItems;
        androidx.paging.PagedList<DiffableItem> list;
        ConversationInputViewModel inputPresenter;
        StateHolder replyChooser;
        // Each bit marks one changed source; 0x80 is the presenter itself, 0x100 the initial bind.
        if ((0x1BCL & flags) != 0x0L) {
            // 0x190 is the paged-list bit plus the presenter and first-bind bits.
            if ((flags & 0x190L) != 0x0L) {
                LiveData<androidx.paging.PagedList<DiffableItem>> pagedList;
                if (conversation != null) {
                    itemDiffCallback = conversation.pagingRequests;
                    pagedList = conversation._pagedList;
                }
                else {
                    itemDiffCallback = null;
                    pagedList = null;
                }
                // Local slot 4 now observes the presenter's paged-list LiveData through the
                // lifecycle owner. Passing null drops the earlier observation, and each new value
                // sets bit 0x10 and reruns this branch.
                this.updateLiveDataRegistration(4, pagedList);
                if (pagedList != null) {
                    // Takes the LiveData's current value, which is null until it has emitted.
                    list = pagedList.getValue();
                }
                else {
                    list = null;
                }
            }
            else {
                itemDiffCallback = null;
                list = null;
            }
            // The pull-to-refresh state, the view switcher model and the reply chooser have no
            // observable of their own, so they are read only on presenter or first-bind passes
            // (mask 0x180).
            final long presenterChanged = flags & 0x180L;
            if (presenterChanged != 0x0L && conversation != null) {
                pullToRefresh = conversation.pullToRefresh;
                viewSwitcherModel = conversation.viewSwitcher;
            }
            else {
                pullToRefresh = null;
                viewSwitcherModel = null;
            }
            // 0x1AC is 0x4, 0x8 and 0x20 plus the presenter and first-bind bits: the input
            // presenter is fetched whenever any field nested under it changed.
            if ((flags & 0x1ACL) != 0x0L) {
                if (conversation != null) {
                    inputPresenter = conversation.inputPresenter;
                }
                else {
                    inputPresenter = null;
                }
                if ((flags & 0x188L) != 0x0L) {
                    ObservableBoolean hasReplyField;
                    if (inputPresenter != null) {
                        hasReplyField = inputPresenter.hasReply;
                    }
                    else {
                        hasReplyField = null;
                    }
                    // Slot 3 observes hasReply, so toggling it calls onFieldChange(3, ...) and
                    // sets bit 0x8 for the next pass.
                    this.updateRegistration(3, hasReplyField);
                    if (hasReplyField != null) {
                        hasReply = hasReplyField.get();
                    }
                    else {
                        hasReply = false;
                    }
                }
                else {
                    hasReply = false;
                }
                if ((flags & 0x1A4L) != 0x0L) {
                    ConversationLayoutState layoutState;
                    if (inputPresenter != null) {
                        layoutState = inputPresenter.layoutState;
                    }
                    else {
                        layoutState = null;
                    }
                    if ((flags & 0x184L) != 0x0L) {
                        ObservableBoolean canSendField;
                        if (layoutState != null) {
                            canSendField = layoutState.canSend;
                        }
                        else {
                            canSendField = null;
                        }
                        // Slot 2 observes canSend on the layout state; a change sets bit 0x4 and
                        // updates both list visibilities.
                        this.updateRegistration(2, canSendField);
                        if (canSendField != null) {
                            canSend = canSendField.get();
                        }
                        else {
                            canSend = false;
                        }
                        // The two lists take opposite visibility: canSend true shows the mention
                        // list and hides the message list, and false does the reverse.
                        showMessages = !canSend;
                    }
                    else {
                        // Example: with flags 0x20 alone, these stay false but are never applied,
                        // because the visibility block (mask 0x184) does not run on that pass.
                        canSend = false;
                        showMessages = false;
                    }
                    if ((flags & 0x1A0L) != 0x0L) {
                        if (layoutState != null) {
                            mentionItems = layoutState.itemBinding;
                        }
                        else {
                            mentionItems = null;
                        }
                        // Slot 5 observes the mention list; the changes it reports set bit 0x20,
                        // which rebinds the mention adapter.
                        this.updateRegistration(5, mentionItems);
                    }
                    else {
                        mentionItems = null;
                    }
                }
                else {
                    canSend = false;
                    showMessages = false;
                    mentionItems = null;
                }
                // Read only on presenter or first-bind passes. On other passes it stays null,
                // which is never applied, because the block that passes it on tests the same bits.
                replyChooser = presenterChanged != 0x0L && inputPresenter != null ? inputPresenter.replyChooser : null;
            }
            else {
                replyChooser = null;
                canSend = false;
                showMessages = false;
                inputPresenter = null;
                hasReply = false;
                mentionItems = null;
            }
        }
        else {
            replyChooser = null;
            canSend = false;
            itemDiffCallback = null;
            showMessages = false;
            inputPresenter = null;
            hasReply = false;
            pullToRefresh = null;
            viewSwitcherModel = null;
            mentionItems = null;
            list = null;
        }
        // Giving the included bindings new view models only marks them dirty; their views change
        // when executeBindingsOn runs them at the end of this method.
        if ((0x180L & flags) != 0x0L) {
            this.chooseReplyView.setViewModel(inputPresenter);
            this.inputFieldView.setViewModel(inputPresenter);
            this.errorView.setViewModel(pullToRefresh);
            this.viewSwitcher.setViewSwitcherViewModel(viewSwitcherModel);
            this.inputSwitcher.setViewSwitcherViewModel(replyChooser);
        }
        if ((0x184L & flags) != 0x0L) {
            // setVisibleOrGone takes the view out of layout when the flag is false, rather than
            // leaving blank space.
            ViewBindingAdaptersKt.setVisibleOrGone((View)this.messageList, showMessages);
            ViewBindingAdaptersKt.setVisibleOrGone((View)this.mentionList, canSend);
        }
        if ((0x190L & flags) != 0x0L) {
            final RecyclerView messageList = this.messageList;
            final ItemLayoutBinder instance = ItemLayoutBinder.INSTANCE;
            // The message adapter is set from the current paged list, with a fixed item layout
            // binder and the presenter's diff callback converted into an AsyncDifferConfig.
            me.tatarka.bindingcollectionadapter2.PagedBindingRecyclerViewAdapters.setAdapter(messageList, me.tatarka.bindingcollectionadapter2.ItemBinding.of(instance), list, null, null, null, me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.toAsyncDifferConfig(itemDiffCallback));
        }
        if ((0x100L & flags) != 0x0L) {
            // Runs on the first bind only.
            this.mentionList.setHasFixedSize(true);
        }
        if ((0x1A0L & flags) != 0x0L) {
            // Mention rows use conversation_mention_item_view, with each item bound as variable
            // 13.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mentionList, me.tatarka.bindingcollectionadapter2.ItemBinding.of(13, R.layout.conversation_mention_item_view), mentionItems, null, null, null, null);
        }
        if ((0x188L & flags) != 0x0L) {
            // The input switcher is shown only while hasReply is true.
            ViewBindingAdaptersKt.setVisibleOrGone((View)this.inputSwitcher, hasReply);
        }
        // Children run after this binding's own views are set, so the values passed to them above
        // take effect in the same pass.
        executeBindingsOn(this.chooseReplyView);
        executeBindingsOn(this.inputFieldView);
        executeBindingsOn(this.errorView);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three included bindings still has
        // dirty state, so callers see the status of the whole tree.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.chooseReplyView.hasPendingBindings()) {
            return true;
        }
        if (this.inputFieldView.hasPendingBindings()) {
            return true;
        }
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
