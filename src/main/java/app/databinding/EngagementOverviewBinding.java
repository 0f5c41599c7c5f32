/*
 * Binds a participation overview to a ParticipationDetailViewModel. The model's progress drives an
 * included slider binding, and two observable SpannedText values fill a value text view and a
 * detail text view. Each observable is registered as its own local field: 0 progress, 1
 * participationSummary.card and 2 card. A change sets only its own bit, so executeBindings
 * refreshes just the view that depends on it. Bit 0x8 marks a new model and 0x10 a full
 * invalidation; either one refreshes all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.lifecycle.LifecycleOwner;

import com.jalvevel.manager.ui.shared.SpannedTextView;

import overview.engagement.ParticipationDetailViewModel;
import overview.engagement.ParticipationSummary;
import app.dialog.SpannedText;

public class EngagementOverviewBinding extends ToolbarBindingBase {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public ParticipationDetailViewModel data;

    /**
     * Slot 1 includes the slider layout as binding 4; the title view is found by id into slot 5
     * and handed to the base.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES.setIncludes(1, new String[]{"overview_engagement_participation_slider_view"},
                new int[]{4}, new int[]{com.jalvevel.manager.R.layout.overview_engagement_participation_slider_view});
        VIEWS_WITH_IDS.put(com.jalvevel.manager.R.id.title, 5);
    }

    public final SpannedTextView participationValue;
    public final SpannedTextView participationDetail;
    public final FloatBinding participationSlider;
    public long mDirtyFlags = -1L;

    public EngagementOverviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private EngagementOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three observables registered in executeBindings.
        super(bindingComponent, root, 3, (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.participationSlider = (FloatBinding) bindings[4];
        if (this.participationSlider != null) {
            setContainedBinding(this.participationSlider);
        }
        this.participationDetail = (SpannedTextView) bindings[2];
        this.participationDetail.setTag(null);
        this.participationValue = (SpannedTextView) bindings[3];
        this.participationValue.setTag(null);

        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16L is 0x10, the full-invalidation bit. The included slider is invalidated too,
            // because it rebinds only through executeBindingsOn.
            mDirtyFlags = 16L;
        }
        participationSlider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (participationSlider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData0Progress((ObservableFloat) object, fieldId);
            case 1:
                return onChangeData1ParticipationSummary((ObservableField) object, fieldId);
            case 2:
                return onChangeData2Card((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData0Progress(ObservableFloat Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData1ParticipationSummary(ObservableField ParticipationSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData2Card(ObservableField Card, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        participationSlider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (13 == variableId) {
            // Stores the model in this class's own field; bit 0x8 makes every observable be read
            // and registered again.
            data = (ParticipationDetailViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParticipationDetailViewModel Data = data;
        float aFloat = 0.0f;
        SpannedText spannedTextParticipationSummary = null;
        SpannedText spannedTextCard = null;

        // 0x1f matches any bit, and each inner mask pairs one observable bit with 0x8 and 0x10.
        // Example: a progress change gives 0x1, which matches only 0x19, so only the slider value
        // is read again and set.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                ObservableFloat Progress = Data != null ? Data.progress : null;
                updateRegistration(0, Progress);

                if (Progress != null) {
                    // read Data.progress.value
                    aFloat = Progress.get();
                }
            }
            // The observable read here is participationSummary.card, registered as field 1. A null
            // model, summary or card leaves the text null.
            if ((dirtyFlags & 0x1aL) != 0) {

                ParticipationSummary ParticipationSummary =
                        Data != null ? Data.participationSummary : null;
                ObservableField Members =
                        ParticipationSummary != null ? ParticipationSummary.card : null;
                updateRegistration(1, Members);

                if (Members != null) {
                    // read Data.participationSummary.members.value
                    spannedTextParticipationSummary = (SpannedText) Members.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                ObservableField Card = Data != null ? Data.card : null;
                updateRegistration(2, Card);

                if (Card != null) {
                    // read Data.card.value
                    spannedTextCard = (SpannedText) Card.get();
                }
            }
        }
        // When the model or the observable is null, the defaults are applied: 0.0f for the slider
        // and null for both texts.
        if ((dirtyFlags & 0x19L) != 0) {
            this.participationSlider.setValue(aFloat);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.participationDetail.setViewModel(spannedTextCard);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.participationValue.setViewModel(spannedTextParticipationSummary);
        }
        // Flushes the slider's own pending bindings after its value is set above, so the new value
        // is applied in this pass.
        executeBindingsOn(participationSlider);
    }
}
