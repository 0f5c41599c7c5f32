/*
 * Base for view models behind dialogs. It takes a UI event, checks that its id matches the id the
 * dialog expects, and hands the payload to the subclass's handleEvent. The dialog is held through
 * a weak reference, so dismissDialog can close it without keeping it alive. Every failed check
 * dismisses the dialog instead.
 */
package app.dialog;

import android.app.Application;

import java.lang.ref.WeakReference;

import app.root.UiEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogViewModel<EventDialogType> extends BaseViewModel {
    /**
     * Set by handleDialogEvent before any check, so the dismiss calls there reach the dialog that
     * sent the event.
     */
    @Nullable
    public WeakReference<Dismissible> dialogRef;

    public BaseDialogViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }

    public final void dismissDialog() {
        Dismissible dismissible;
        WeakReference<Dismissible> weakReference = this.dialogRef;
        // Does nothing if no dialog was registered or it has already been garbage-collected.
        if (weakReference != null && (dismissible = (Dismissible) weakReference.get()) != null) {
            dismissible.dismiss();
        }
    }

    public abstract void handleEvent(@NotNull EventDialogType eventdialogtype);

    public final boolean handleDialogEvent(@NotNull String str, @NotNull WeakReference<Dismissible> weakReference, @Nullable UiEvent<?> uiEvent) {
        this.dialogRef = weakReference;
        Object value = uiEvent == null ? null : uiEvent.value;
        if (value == null) {
            // A null event and an event whose value is null both end up here and are logged before
            // the dialog is dismissed; an id mismatch below dismisses without logging.
            this.appComponent.getUserSession().debug("Had to dismiss dialog due to " + uiEvent + " not matching expected event type");
            dismissDialog();
            return false;
        } else if (!Intrinsics.areEqual(uiEvent.eventId, str)) {
            dismissDialog();
            return false;
        } else {
            // The cast is unchecked because of erasure. A payload of another type fails with
            // ClassCastException inside the subclass's handleEvent.
            handleEvent((EventDialogType) value);
            return true;
        }
    }

    public final boolean handleSharedEvent(@Nullable String str, @NotNull WeakReference<Dismissible> weakReference) {
        return handleDialogEvent(str, weakReference, this.rootComponent.dialogEvent(str));
    }
}
