/*
 * Backs the acknowledge confirmation dialog. handleEvent receives the show command, keeps its
 * deferred, and fills the icon, description and announcement from the acknowledgement type. The
 * dialog then ends through dispose, which answers the deferred through either the dismiss action
 * set from outside or the built-in cancel action, and then closes. The isWorking flag is read when
 * a confirmation is sent.
 */
package app.acknowledge;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalvevel.manager.R;

import kotlin.Unit;

import app.analytics.selection.CommentEvent;

import app.comment2.AcknowledgementType;

import app.dialog.BaseDialogViewModel;

import app.presenter.DialogCommand;

import domain.comment.AcknowledgeResult;

import task.Deferred;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AcknowledgeViewModel extends BaseDialogViewModel {
    /**
     * Gets the type's label appended on every handleEvent call and is not cleared here, so
     * repeated calls add more entries.
     */
    public final ObservableArrayList<String> announcements = new ObservableArrayList<>();
    public final ObservableField<String> description = new ObservableField<>();

    public final ObservableInt iconRes;

    public Deferred<AcknowledgeResult> resultCallback;

    public Function0<Unit> onCancel;

    public final ObservableBoolean isWorking = new ObservableBoolean(false);

    public AcknowledgeViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        // Shows the working-on-it drawable until handleEvent sets the icon for the actual type.
        this.iconRes = new ObservableInt(R.drawable.ack_working_on_it);
        // Completes the pending result as cancelled and reports it
        final class CancelAction extends Lambda implements Function0 {
            CancelAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                Deferred<AcknowledgeResult> deferred = AcknowledgeViewModel.this.resultCallback;
                // Without a pending deferred, only the cancel event is tracked.
                if (deferred != null) {
                    deferred.set(AcknowledgeResult.Dismissed.INSTANCE);
                }
                AcknowledgeViewModel.this.appComponent.getAnalytics().track(CommentEvent.SelectCancelAcknowledgementEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        this.onCancel = new CancelAction();
    }

    @Override
    public void handleEvent(Object type) {
        Intrinsics.checkNotNullParameter(type, "dialogType");
        // Any other event type fails this cast with ClassCastException.
        DialogCommand.ShowAcknowledgeConfirmation showAcknowledgeConfirmation = (DialogCommand.ShowAcknowledgeConfirmation) type;
        this.resultCallback = showAcknowledgeConfirmation.completion;
        AcknowledgementType acknowledgementType = showAcknowledgeConfirmation.acknowledgeType;
        this.iconRes.set(AcknowledgeResourcesKt.getDrawableRes(acknowledgementType));
        String string = this.appComponent.getStringResResolver().getString(AcknowledgeResourcesKt.getLabelRes(acknowledgementType));
        // The label is formatted into the confirmation description and also kept as the
        // announcement text, so a great-idea type puts its label in both.
        this.description.set(this.appComponent.getStringResResolver().getString(R.string.acknowledge_confirm_modal_description, string));
        this.announcements.add(string);
    }

    /** What closing the dialog answers: confirm sets it (AcknowledgeToggleHandler); otherwise closing cancels. */
    public Function0<Unit> onDismissAction;

    public void setOnDismissAction(Function0<Unit> action) {
        this.onDismissAction = action;
    }

    /** Answers the pending acknowledge (confirmed if confirm was pressed, else cancelled) and closes the dialog. */
    public void dispose() {
        (onDismissAction != null ? onDismissAction : onCancel).invoke();
        // The answer goes out before the dialog closes.
        dismissDialog();
    }
}
