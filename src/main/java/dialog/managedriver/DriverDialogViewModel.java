/*
 * Common base for the driver dialog models. It holds a weak reference to the dialog, so either
 * subclass can close it after its save or removal succeeds.
 */
package dialog.managedriver;

import java.lang.ref.WeakReference;

import app.dialog.Dismissible;

public abstract class DriverDialogViewModel {
    public WeakReference<Dismissible> view;

    /**
     * Does nothing if no reference was assigned or the dialog has already been collected.
     */
    public final void dismiss() {
        WeakReference<Dismissible> view = this.view;
        if (view != null) {
            Dismissible dismissible = view.get();
            if (dismissible != null) {
                dismissible.dismiss();
            }
        }
    }
}
