/*
 * Binds an AcknowledgementState to a row of an icon and two texts. The state is a plain variable
 * with no observables, so bit 1 (new state) and bit 2 (full rebind) are the only triggers. Each
 * pass derives the icon and label from the acknowledgement type and shows the index as text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.acknowledge.AcknowledgeResourcesKt;
import app.acknowledge.AcknowledgementState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

public class SummaryItemBinding extends BaseBindingTwo {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public AcknowledgementState state;
    public long dirtyFlags;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    public SummaryItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0, 0);
        this.dirtyFlags = -1;
        // Four slots: the root LinearLayout, then the icon, title and subtitle views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so field changes never mark anything.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (13 == variableId) {
            this.state = (AcknowledgementState) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(13);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        int i;
        String str;
        String str2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AcknowledgementState acknowledgementState = (AcknowledgementState) this.state;
        // With no bit set or a null state the defaults are used: icon 0 and null texts; when a bit
        // was set the setters still run, so a null state clears the row.
        if ((j & 3) == 0 || acknowledgementState == null) {
            i = 0;
            str = null;
            str2 = null;
        } else {
            // The drawable and label resource ids both come from answerAcknowledgementType; the
            // label id is turned into a string by the state's own stringResResolver.
            i = AcknowledgeResourcesKt.getDrawableRes(acknowledgementState.answerAcknowledgementType);
            str2 = acknowledgementState.stringResResolver.getString(AcknowledgeResourcesKt.getLabelRes(acknowledgementState.answerAcknowledgementType));
            // The index is shown as its decimal string, e.g. index 4 puts "4" in titleText, while
            // the resolved label goes to subtitleText.
            str = String.valueOf(acknowledgementState.index);
        }
        if ((j & 3) != 0) {
            ViewBindingAdaptersKt.setImageResourceIfValid(this.iconView, i);
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.subtitleText, str2);
        }
    }
}
