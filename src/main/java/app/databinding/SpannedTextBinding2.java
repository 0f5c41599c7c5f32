/*
 * Binds a DriverListEntryViewModel to a clickable card. The summary ObservableField feeds the
 * SpannedTextView, and the title ObservableField and the NPS group feed the large font text view.
 * The subdriver name goes into the plain TextView. The dirty bits split the work: 0x1 means the
 * summary changed, 0x2 the title changed, 0x4 a new model and 0x8 a full refresh; each view update
 * runs only when its mask overlaps the pending bits. The two observables report through
 * registration slots 0 and 1, and a click opens the driver display and records an analytics event.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.R;
import app.analytics.selection.CommentSelection;
import app.dialog.SpannedText;
import overview.drivers.DriverListEntryViewModel;
import app.engagement.EngagementSubdriver;
import app.engagement.NpsValues;
import app.presenter.DisplayElement;
import ui.callbacks.IndexedClickListener;
import com.jalvevel.manager.ui.shared.JalvevelFontTextView;
import com.jalvevel.manager.ui.shared.SpannedTextView;

import adapters.NpsBindingAdapters;

/**
 * Binds a DriverListEntryViewModel through ContentBinding's SpannedTextView, JalvevelFontTextView
 * and TextView constructor.
 */
@SuppressWarnings({"java:S110", "java:S109", "deprecation", "java:S259"})
public class SpannedTextBinding2 extends ContentBinding implements IndexedClickListener.ClickHandler {

    // Card container from slot 1. It takes the click listener and is clipped to its outline.
    public final ConstraintLayout mboundView0;

    // Sends clicks to onItemClick with source id 1.
    public final View.OnClickListener onClickListener;

    // Invalidate flag
    public long dirtyFlags = -1;

    public SpannedTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of tagged views. The base constructor gets 2, the number of observables
        // this binding registers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SpannedTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes layoutHolder, slot 4 innerHolder and slot 2 progressBar; the casts
        // elsewhere rely on these types.
        super(bindingComponent, root, 2, (SpannedTextView) bindings[3], (JalvevelFontTextView) bindings[4],
                (TextView) bindings[2]);

        ((SpannedTextView) this.layoutHolder).setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        ((JalvevelFontTextView) this.innerHolder).setTag(null);
        ((TextView) this.progressBar).setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.onClickListener = new IndexedClickListener(this, 1);

        // The first pass is scheduled with bit 0x8, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits, which loses nothing, because 0x8 alone passes every mask.
            this.dirtyFlags = 0x8;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean fieldChanged = false;

        // Slot numbers match the updateRegistration calls: 0 is the summary and 1 is the title.
        // Any other id returns false.
        switch (localFieldId) {
            case 0:
                fieldChanged = onChangeDescription((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 1:
                fieldChanged = onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
                break;
        }

        return fieldChanged;

    }

    // In the helpers below, field id 0 means that the whole observed object changed.
    private boolean onChangeDescription(androidx.databinding.ObservableField description, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {
                // Bit 0x1 passes mask 13 but not masks 12 or 14, so only the summary view is
                // refreshed.
                this.dirtyFlags |= 0x1;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField title, int fieldId) {

        if (fieldId == 0) {

            synchronized(this) {
                // Bit 0x2 passes only mask 14, so only the title text is refreshed.
                this.dirtyFlags |= 0x2;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // 13: id of the bound model variable
        if (13 == variableId) {
            // A value of another type fails the cast. A null value clears all bound values on the
            // next pass.
            this.viewModel = (DriverListEntryViewModel) variable;
            synchronized(this) {

                // Bit 0x4 reruns every model-derived block, since masks 12, 13 and 14 all include
                // it, but it does not reapply the styling.
                this.dirtyFlags |= 0x4;
            }

            notifyPropertyChanged(13);
            requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Casts the public model field; it stays null until setVariable has run.
        DriverListEntryViewModel value = (DriverListEntryViewModel) this.viewModel;

        if (value != null) {

            // Opens the display for this entry's category, driver and subdriver, then tracks the
            // same driver and subdriver as a selection.
            value.displayPresenter.showDisplay(new DisplayElement.DriverElement(value.data.categoryId, value.data.legacyDriver, value.data.legacySubdriver));

            value.analytics.track(new CommentSelection.ShowSubdriver(value.data.legacyDriver, value.data.legacySubdriver));
        }
    }

    @SuppressWarnings({"UnusedAssignment", "ConstantConditions"})
    @Override
    public void executeBindings() {
        // Takes and clears the pending bits under the lock; bits set while this pass runs wait for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        androidx.databinding.ObservableField titleObservable = null;
        String subdriverName = null;
        DriverListEntryViewModel viewModel = (DriverListEntryViewModel) this.viewModel;
        NpsValues group = null;
        androidx.databinding.ObservableField descriptionObservable = null;
        String textString = null;
        SpannedText spannedTextString = null;

        // 15 is the union of all four bits, so the model is read whenever anything is pending.
        if ((dirtyFlags & 15) != 0) {

            // Mask 12 means a new model or a full refresh. The subdriver name and the NPS group
            // depend only on the model reference, not on an observable.
            if ((dirtyFlags & 12) != 0) {

                EngagementSubdriver data = null;
                if (viewModel != null) {

                    data = viewModel.data;
                    group = viewModel.group;
                }

                // A null model or null data leaves subdriverName null, which clears the label.
                if (data != null) {

                    subdriverName = data.subdriverName;
                }
            }

            // Mask 13 means the summary changed, a new model arrived or a full refresh is due.
            if ((dirtyFlags & 13) != 0) {

                if (viewModel != null) {

                    descriptionObservable = viewModel.summary;
                }

                // Points slot 0 at the current summary observable, so its later changes reach
                // onFieldChange; null leaves the slot with nothing to observe.
                updateRegistration(0, descriptionObservable);
                if (descriptionObservable != null) {

                    spannedTextString = (SpannedText) descriptionObservable.get();
                }
            }

            // Mask 14 is the title counterpart. For example, a title-only change sets 0x2: 0x2 &
            // 14 is nonzero but 0x2 & 13 is zero, so the summary is skipped.
            if ((dirtyFlags & 14) != 0) {

                if (viewModel != null) {

                    titleObservable = viewModel.title;
                }

                updateRegistration(1, titleObservable);
                if (titleObservable != null) {

                    textString = (String) titleObservable.get();
                }
            }
        }

        if ((dirtyFlags & 13) != 0) {

            ((SpannedTextView) this.layoutHolder).setViewModel(spannedTextString);
        }

        // The listener, black colour, 32 text size and outline clipping never depend on the model,
        // so they are applied only on a full refresh.
        if ((dirtyFlags & 8) != 0) {

            this.mboundView0.setOnClickListener(this.onClickListener);
            JalvevelFontTextView innerView = (JalvevelFontTextView) this.innerHolder;
            innerView.setTextColor(innerView.getContext().getColor(R.color.black));
            ((JalvevelFontTextView) this.innerHolder).setTextSize(32.0F);
            // outline clipping needs API level 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView0.setClipToOutline(true);
            }
        }

        if ((dirtyFlags & 12) != 0) {

            // The group is null when there is no model and is passed to the adapter as is.
            NpsBindingAdapters.setNpsValues((JalvevelFontTextView) this.innerHolder, group);

            // In this layout the progressBar field holds a TextView, so the subdriver name is set
            // as its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.progressBar, subdriverName);
        }

        if ((dirtyFlags & 14) != 0) {

            ((JalvevelFontTextView) this.innerHolder).setText(textString);
        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any bit from invalidateAll, setVariable or an observable change means a pass is
            // still owed.
            if (dirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

}
