/*
 * Keeps an expandable row's toggle label in step with its expanded flag.
 * ExpandableDriversItemViewModel registers it on that flag, and each call rewrites the owner's
 * titleRes.
 */
package overview.drivers;

import com.jalvevel.manager.R;

import androidx.databinding.ObservableBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Selects the string resource to indicate whether to show all/less results.
 */
public final class ExpandTextListener extends Lambda implements Function1 {
    public final ExpandableDriversItemViewModel owner;

    public ExpandTextListener(ExpandableDriversItemViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        ObservableBoolean it = (ObservableBoolean) p1;

        // An expanded flag selects the show-fewer string and a collapsed one the show-all string,
        // matching the collapsed default label.
        int res = it.get()
                ? R.string.overview_driver_show_fewer
                : R.string.overview_driver_show_all;

        owner.titleRes.set(res);

        return Unit.INSTANCE;
    }
}
