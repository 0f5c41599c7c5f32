/*
 * Binds a conversation reply bar to a ConversationViewModel. The constructor maps twelve views,
 * passes several to the base class and creates three click listeners. invalidateAll sets bit 64,
 * so the first executeBindings attaches those listeners and a text watcher. Five observables on
 * the view model are registered as local fields 0–4. onFieldChange turns their changes into dirty
 * bits, and executeBindings reads only the values whose bit, or the view-model bit 32, is set.
 * Typing flows back into message through mentionTextListener, and the send click posts that
 * message through the repository.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.ui.conversation.MentionEditText;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import app.dialog.StateHolder;
import app.conversation3.ConversationViewModel;
import conversation.ReplyPostedCallback;
import conversation.ReplyCompletedCallback;
import conversation.ViewStateClosed;
import conversation.ViewStateOpen;
import app.conversation5.ConversationRepository;

import kotlin.jvm.internal.Intrinsics;

public class ConversationInputBinding2 extends ConversationInputBinding implements IndexedClickListener.ClickHandler {
  /**
   * Views that have an id but no binding tag are found through this map; each id is placed at the
   * given slot of the mapBindings array.
   */
  public static final SparseIntArray sViewsWithIds;
  
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.jalvevel.manager.R.id.conversation_reply, 7);
    sViewsWithIds.put(com.jalvevel.manager.R.id.conversation_input_field, 8);
    sViewsWithIds.put(com.jalvevel.manager.R.id.anonymous_view, 9);
    sViewsWithIds.put(com.jalvevel.manager.R.id.divider, 10);
    sViewsWithIds.put(com.jalvevel.manager.R.id.reply_view, 11);
  }
  
  /**
   * Bits: 1 canSend, 2 visible, 4 pending, 8 message, 16 dismissed (local fields 0–4), 32 new view
   * model, 64 full rebind. 127 covers all seven.
   */
  public long mDirtyFlags;
  
  public final TextView inputLabel;
  
  public final FrameLayout sendButton;
  
  public final ImageView sendIcon;
  
  public final ProgressBar sendProgress;
  
  public final ViewSwitcher viewSwitcher;
  
  public final View.OnClickListener mCallback4;
  
  public final View.OnClickListener mCallback5;
  
  public final View.OnClickListener mCallback6;
  
  public ConversationInputBinding2(DataBindingComponent bindingComponent, View root) {
    // The size 12 covers slots 0–11, the last being reply_view from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  
  private ConversationInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields match the five observables registered in executeBindings; slots 2, 3 and
    // 7–11 go to the base class's fields.
    super(bindingComponent, root, 5, (TextView) bindings[9], (FrameLayout) bindings[2], (ConstraintLayout) bindings[8], (LinearLayout) bindings[7], (View) bindings[10], (MentionEditText) bindings[3], (LinearLayout) bindings[11]);
    // -1 sets every bit until invalidateAll narrows it to the full-rebind bit.
    this.mDirtyFlags = -1L;
    this.container.setTag(null);
    this.viewSwitcher = (ViewSwitcher) bindings[0];
    this.viewSwitcher.setTag(null);
    this.inputLabel = (TextView) bindings[1];
    this.inputLabel.setTag(null);
    this.sendButton = (FrameLayout) bindings[4];
    this.sendButton.setTag(null);
    this.sendIcon = (ImageView) bindings[5];
    this.sendIcon.setTag(null);
    this.sendProgress = (ProgressBar) bindings[6];
    this.sendProgress.setTag(null);
    this.inputText.setTag(null);
    root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
    this.mCallback4 = (new IndexedClickListener(this, 1));
    this.mCallback5 = (new IndexedClickListener(this, 2));
    this.mCallback6 = (new IndexedClickListener(this, 3));
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized(this) {
      // 64 is the full-rebind bit; because every block mask in executeBindings includes 64, the
      // first pass sets up every view.
      mDirtyFlags = 64L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each localFieldId matches the slot given to updateRegistration, and fieldId 0 means the
    // whole value changed; any other field id returns false and schedules no rebind.
    if(localFieldId == 0) {
      ObservableBoolean canSend = (ObservableBoolean)object;
      if(fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags | 1;
        }
        return true;
      }
      return false;
    }
    if(localFieldId == 1) {
      ObservableBoolean visible = (ObservableBoolean)object;
      if(fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags | 2;
        }
        return true;
      }
      return false;
    }
    if(localFieldId == 2) {
      ObservableBoolean pending = (ObservableBoolean)object;
      if(fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags | 4;
        }
        return true;
      }
      return false;
    }
    if(localFieldId == 3) {
      ObservableField message = (ObservableField)object;
      if(fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags | 8;
        }
        return true;
      }
      return false;
    }
    if(localFieldId == 4) {
      ObservableBoolean dismissed = (ObservableBoolean)object;
      if(fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags | 16;
        }
        return true;
      }
      return false;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 13 is the only one this layout accepts; the rest return false.
    if(13 == variableId) {
      setViewModel((ConversationViewModel) variable);
      return variableSet;
    }
    return false;
  }
  
  @Override
  public void setViewModel(ConversationViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 32 is in every value mask (97, 98, 100, 104, 96, 112), so a new view model rereads and
      // reregisters all of its fields.
      mDirtyFlags = mDirtyFlags | 32;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }
  
  @Override
  public final void onItemClick(int sourceId, View callbackView) {
    switch(sourceId) {
    case 1: {
      ConversationViewModel viewModel = this.viewModel;
      if(viewModel != null) {
        // Case 1 is the input label's click, which sets the open state and then runs the view
        // model's onOpen callback.
        viewModel.viewState.setState(ViewStateOpen.INSTANCE);
        viewModel.onOpen.invoke();
      }
      return;
    }
    case 2: {
      ConversationViewModel viewModel = this.viewModel;
      if(viewModel != null) {
        // Case 2 is the container's click; toggling visible raises bit 2, which hides the keyboard
        // on the next pass, and the state is set to closed.
        SharedExtensionsKt.toggle(viewModel.visible);
        viewModel.viewState.setState(ViewStateClosed.INSTANCE);
      }
      return;
    }
    case 3: {
      ConversationViewModel viewModel = this.viewModel;
      if(viewModel != null) {
        // Clearing canSend disables the send button and icon. The pending and dismissed toggles
        // switch the icon and progress visibility before the message is posted.
        viewModel.canSend.set(false);
        // These toggles raise bits 4 and 16, so the next pass updates the icon and progress bar
        // before the reply comes back.
        SharedExtensionsKt.toggle(viewModel.pending);
        SharedExtensionsKt.toggle(viewModel.dismissed);
        ConversationRepository repository = viewModel.repository;
        Object message = viewModel.message.get();
        // checkNotNull throws if message holds null, so a send with no text ever set stops here,
        // after the flags above were already changed.
        Intrinsics.checkNotNull(message);
        // Both callbacks receive the view model; the success path and the error path are handled
        // by separate callback classes.
        repository.postMessage((String) message).onSuccess(new ReplyPostedCallback(viewModel)).onError(new ReplyCompletedCallback(viewModel));
      }
      return;
    }
    
    }
  }
  
  public void executeBindings() {
    String messageViewModelMessageGet = null;
    boolean canSendGet = false;
    boolean pendingGet = false;
    boolean dismissedGet = false;
    StateHolder viewStateViewModelViewState = null;
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock keeps bits raised during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ConversationViewModel viewModel = this.viewModel;
    ObservableBoolean canSend = null;
    ObservableBoolean pending = null;
    ObservableField<String> message = null;
    ObservableBoolean dismissed = null;
    // 127 is all seven bits; with none set, no observable is read or reregistered.
    if ((dirtyFlags & 127) != 0) {
      // 97 is 64 + 32 + 1, so canSend is reread on a full rebind, a new view model or a canSend
      // change, but not when only message changes (bit 8).
      if ((dirtyFlags & 97) != 0) {
        if (viewModel != null) {
          canSend = viewModel.canSend;
        }
        // updateRegistration moves the listener for slot 0 to the current canSend, or drops it
        // when null, so changes on a replaced view model no longer dirty this binding.
        updateRegistration(0, canSend);
        if (canSend != null) {
          canSendGet = canSend.get();
        }
      }
      if ((dirtyFlags & 98) != 0) {
        // visible is registered but never read; a change to it only raises bit 2, which triggers
        // the keyboard step at the end.
        updateRegistration(1, viewModel != null ? viewModel.visible : null);
      }
      if ((dirtyFlags & 100) != 0) {
        if (viewModel != null) {
          pending = viewModel.pending;
        }
        updateRegistration(2, pending);
        if (pending != null) {
          pendingGet = pending.get();
        }
      }
      if ((dirtyFlags & 104) != 0) {
        if (viewModel != null) {
          message = viewModel.message;
        }
        updateRegistration(3, message);
        if (message != null) {
          messageViewModelMessageGet = (String) message.get();
        }
      }
      // viewState is a plain field, not an observable, so it is only refreshed on a full rebind or
      // a new view model (96 is 64 + 32).
      if ((dirtyFlags & 96) != 0 && viewModel != null) {
        viewStateViewModelViewState = viewModel.viewState;
      }
      if ((dirtyFlags & 112) != 0) {
        if (viewModel != null) {
          dismissed = viewModel.dismissed;
        }
        updateRegistration(4, dismissed);
        if (dismissed != null) {
          dismissedGet = dismissed.get();
        }
      }
    }
    // Listeners, the text watcher and outline clipping are set once, on the full-rebind bit alone.
    if ((dirtyFlags & 64) != 0) {
      this.container.setOnClickListener(this.mCallback5);
      this.inputLabel.setOnClickListener(this.mCallback4);
      this.sendButton.setOnClickListener(this.mCallback6);
      // Only the after-change slot is given, so mentionTextListener runs after each edit of
      // inputText.
      TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.mentionTextListener);
      // setClipToOutline exists only from API 21.
      if(Build.VERSION.SDK_INT >= 21) {
        this.inputLabel.setClipToOutline(true);
      }
    }
    if ((dirtyFlags & 96) != 0) {
      this.viewSwitcher.setViewSwitcherViewModel(viewStateViewModelViewState);
    }
    if ((dirtyFlags & 97) != 0) {
      // The enabled state follows canSend directly.
      this.sendButton.setEnabled(canSendGet);
      this.sendIcon.setEnabled(canSendGet);
    }
    if ((dirtyFlags & 100) != 0) {
      // The send icon's visibility follows pending and the progress bar's follows dismissed; the
      // send click toggles both together.
      ViewBindingAdaptersKt.setVisibleOrGone(this.sendIcon, pendingGet);
    }
    if ((dirtyFlags & 112) != 0) {
      ViewBindingAdaptersKt.setVisibleOrGone(this.sendProgress, dismissedGet);
    }
    if ((dirtyFlags & 104) != 0) {
      // The typed text comes back here through message; TextViewBindingAdapter.setText skips text
      // equal to what the view shows, so typing does not loop.
      TextViewBindingAdapter.setText(this.inputText, messageViewModelMessageGet);
    }
    // 98 is 64 + 32 + 2, so focus is cleared and the keyboard hidden on the first pass, on a new
    // view model and on each change to visible.
    if ((dirtyFlags & 98) != 0) {
      ViewBindingAdaptersKt.hideKeyboardAndClearFocus(this.inputText);
    }
  }
  
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work whenever any dirty bit is still set.
      if(mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
  
  // Writes the edited text back into the view model's message field.
  public InverseBindingListener mentionTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // If the view model or its message field is null, the edited text is dropped.
      String mentionTextGet = TextViewBindingAdapter.getTextString(ConversationInputBinding2.this.inputText);
      ConversationViewModel viewModel = ConversationInputBinding2.this.viewModel;
      boolean viewModelJavaLangObjectNull = false;
      if(viewModel != null) {
        viewModelJavaLangObjectNull = true;
      }
      if(viewModelJavaLangObjectNull) {
        ObservableField<String> message = viewModel.message;
        boolean messageJavaLangObjectNull = false;
        if(message != null) {
          messageJavaLangObjectNull = true;
        }
        if(messageJavaLangObjectNull) {
          message.set(mentionTextGet);
        }
      }
    }
  };
}
