/*
 * Builds the info dialog's content when invoked: it creates a DriverInfoViewModel from the title
 * and detail of the dialog event it holds. A new model is created on each invocation.
 */
package app.driverinfo;

import app.root.UiEvent2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DialogInfoProvider extends Lambda implements Function0 {
    public final UiEvent2.ShowInfoDialog dialogType;

    @Override
    public Object invoke() {
        return new DriverInfoViewModel(this.dialogType.title, this.dialogType.detail);
    }

    public DialogInfoProvider(UiEvent2.ShowInfoDialog showInfoDialog) {
        super(0);
        this.dialogType = showInfoDialog;
    }
}
