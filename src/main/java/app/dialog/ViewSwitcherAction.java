/*
 * Function that, given an ObservableField holding an ActionEvent, tells the ViewSwitcher to switch
 * to that state with the switcher's short animation duration.
 */
package app.dialog;

import com.jalvevel.manager.ui.shared.ViewSwitcher;

import androidx.databinding.ObservableField;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewSwitcherAction extends Lambda implements Function1 {

    public final ViewSwitcher viewSwitcher;

    public ViewSwitcherAction(ViewSwitcher viewSwitcher) {
        super(1);
        this.viewSwitcher = viewSwitcher;
    }

    @Override
    public Object invoke(Object o) {
        ObservableField it = (ObservableField) o;
        ViewSwitcher viewSwitcher = this.viewSwitcher;
        // The field's value is cast to ActionEvent, so a field holding another type throws
        // ClassCastException.
        viewSwitcher.switchTo((ActionEvent) it.get(), viewSwitcher.shortAnimDuration);
        return Unit.INSTANCE;
    }
}
