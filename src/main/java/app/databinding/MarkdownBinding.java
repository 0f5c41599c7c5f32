/*
 * Shows a survey title as colored markdown inside a clickable container, and opens the survey
 * player when the container is tapped. setVariable stores the SurveyTitleViewModel in this class's
 * resource field and sets bit 0x1; invalidateAll sets bit 0x2. executeBindings applies the title
 * with a fixed green color when either bit is set, and attaches the click listener only on the 0x2
 * pass. The click handler reads the model when the tap happens.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.MarkdownTextView;

import app.dialog.MarkdownTextViewKt;
import app.presenter.DisplayElement;
import overview.drivers.SurveyTitleViewModel;
import ui.callbacks.IndexedClickListener;

public class MarkdownBinding extends GenericBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public SurveyTitleViewModel resource;

    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final MarkdownTextView markdownView;
    public final View.OnClickListener clickListener;
    
    public MarkdownBinding(final DataBindingComponent bindingComponent, final View view) {
        // Three slots: the root LinearLayout, the clickable container and the markdown view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private MarkdownBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, 3);
        ((LinearLayout)array[0]).setTag((Object)null);
        this.container = (LinearLayout)array[1];
        this.container.setTag((Object)null);
        this.markdownView = (MarkdownTextView)array[2];
        this.markdownView.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Index 1 is what onItemClick receives; the container is this binding's one clickable
        // view.
        this.clickListener = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.ClickHandler)this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        if (13 == n) {
            // Stored in the field declared here, which is the one both onItemClick and
            // executeBindings read.
            this.resource = (SurveyTitleViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(13);
            this.requestRebind();
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        // A tap while no model is bound is ignored.
        final SurveyTitleViewModel resource = (SurveyTitleViewModel)this.resource;
        if (resource != null) {
            // Opens the survey player for the bound survey's id through the model's display
            // presenter.
            resource.displayPresenter.showDisplay(new DisplayElement.SurveyPlayerElement(resource.data.surveyId, null, 2));
        }
    }
    
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int colorRes = 0;
        final SurveyTitleViewModel resource = (SurveyTitleViewModel)this.resource;
        String string = null;
        // Example: flags 0x1 after setVariable sets the text and color but leaves the listener
        // alone; flags 0x2 on the first bind does both.
        final long resourceChanged = 0x3L & flags;
        if (resourceChanged != 0x0L) {
            // The color is a constant resource; it is assigned here only so that it travels with
            // the title into bindTextWithColor.
            colorRes = R.color.green_8EC845;
            if (resource != null) {
                string = resource.title;
            }
        }
        if ((flags & 0x2L) != 0x0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        if (resourceChanged != 0x0L) {
            MarkdownTextViewKt.bindTextWithColor(this.markdownView, string, colorRes);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
