/*
 * Binds a two-button confirmation dialog to an OpenLinkDialogState handler. The handler's
 * observable message fills the description text. Cancel runs the handler's onCancel callback, and
 * Confirm passes the handler's linkUrl to its interactor before running onConfirm. Changes reach
 * the views through a dirty-bit mask: setHandler and observable notifications set bits,
 * requestRebind schedules executeBindings, and executeBindings reads and clears the mask under the
 * object's lock, then touches only the views whose bits are set. Bit 0x1 marks a message change,
 * 0x2 a new handler and 0x4 a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.jalvevel.manager.ui.comment.AcknowledgeConfirmationDescriptionTextView;

import ui.callbacks.IndexedClickListener;
import ui.linkconfirm.OpenLinkDialogState;

public class AcknowledgeConfirmationBinding extends AbstractHandlerBinding implements
        IndexedClickListener.ClickHandler {

    public final AcknowledgeConfirmationDescriptionTextView acknowledgeDescription;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener confirmClickListener;
    public final TextView cancelButton;
    public final TextView confirmButton;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4, which
     * still makes the first pass rebind the text, the listeners and the outline clipping.
     */
    public long mDirtyFlags = -1L;

    public AcknowledgeConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's four tagged views into binding slots 0 to 3, with no included layouts
        // and no views looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private AcknowledgeConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the handler's message observable, which executeBindings
        // registers.
        super(bindingComponent, root, 1);

        LinearLayout dialogContainer = (LinearLayout)
                bindings[0];
        dialogContainer.setTag(null);
        this.acknowledgeDescription = (AcknowledgeConfirmationDescriptionTextView)
                bindings[1];
        acknowledgeDescription.setTag(null);
        this.cancelButton = (TextView)
                bindings[2];
        cancelButton.setTag(null);
        this.confirmButton = (TextView)
                bindings[3];
        confirmButton.setTag(null);
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);

        // The ids 1 and 2 are the sourceId values that onItemClick switches on to tell Cancel from
        // Confirm.
        cancelClickListener = new IndexedClickListener(this, 1);
        confirmClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it; pending message or handler bits are not
            // lost, because the 0x7 test in executeBindings already rebinds the text on 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHandlerMessage((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the observable's whole value, dirties the text; any other id
     * returns false and schedules nothing.
     */
    private boolean onChangeHandlerMessage(ObservableField HandlerMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // 13 is the only variable id this binding accepts, and it is routed to setHandler; any
        // other id returns false.
        if (13 == variableId) {
            setHandler((OpenLinkDialogState) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setHandler(OpenLinkDialogState Handler) {
        // Writes the inherited handler field, then sets bit 0x2 so the next pass re-reads and
        // re-registers the message.
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // handler
                OpenLinkDialogState handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onCancel.invoke();
                }
                break;
            }
            case 2: {
                // handler
                OpenLinkDialogState handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                // Confirm runs onConfirm whether or not linkUrl is null; a null linkUrl only skips
                // the interactor call.
                if (handlerJavaLangObjectNull) {
                    // handler.linkUrl
                    String handlerLinkUrl = handler.linkUrl;
                    if (handlerLinkUrl != null) {
                        handler.interactor.logoutAndStartLoginWithEmail(handlerLinkUrl);
                    }
                    handler.onConfirm.invoke();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the mask under the lock, so a bit set by a notification during
            // this pass survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenLinkDialogState handler = this.handler;
        // handler.message
        ObservableField handlerMessage = null;
        String handlerMessageStringValue = null;

        // 0x7 covers all three bits, so a new handler, a message change or a full invalidation
        // each re-read the message. A null handler or message leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {

            handlerMessage = handler != null ? handler.message : null;
            // Registering slot 0 again moves the listener from any earlier message observable to
            // the current one, or drops it when the value is null.
            updateRegistration(0, handlerMessage);

            if (handlerMessage != null) {
                // read handler.message.value
                handlerMessageStringValue = (String) handlerMessage.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acknowledgeDescription, handlerMessageStringValue);
        }
        // Listeners and outline clipping depend on no bound value, so they are applied only on the
        // 0x4 full pass, such as the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            // setClipToOutline is available only from API 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.cancelButton.setClipToOutline(true);
                this.confirmButton.setClipToOutline(true);
            }
        }
    }

}
