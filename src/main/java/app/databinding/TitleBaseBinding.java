/*
 * Abstract binding base that keeps the title TextView passed in by a subclass, plus a public
 * ImproveResourceItem view-model field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.improve.items.ImproveResourceItem;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public ImproveResourceItem viewModel;

    public TitleBaseBinding(final Object o, final View view, final int i, final TextView titleView) {
        super(o, view, i);
        this.titleView = titleView;
    }
}
