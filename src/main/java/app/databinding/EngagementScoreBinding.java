/*
 * Binds an EngagementScoreViewModel to a layout of title, icon, large score label, spanned
 * content, subtitle, slider and value views. Eight observables on the model and on its overTime
 * sub-model each own one bit of dirtyFlags; onFieldChange sets that bit, bit 256 marks a new model
 * and bit 512 a full rebind. executeBindings snapshots and clears the flags, reads only the values
 * whose masks are hit, re-registers those observables under local ids 0 to 7, and then writes to
 * the views under the same masks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dialog.SpannedText;
import overview.engagement.EngagementScoreViewModel;
import overview.engagement.ScoreOverTimeViewModel;
import font.FontBindingAdapters;
import app.engagement.NpsValues;

import com.jalvevel.manager.ui.overview.EngagementScoreSliderView;
import com.jalvevel.manager.ui.shared.JalvevelFontTextView;
import com.jalvevel.manager.ui.shared.SpannedTextView;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;

public class EngagementScoreBinding extends EngagementScoreBinding2 {
    /**
     * Pending-change bits: 1 slider state, 2 arrow icon, 4 hasBand, 8 score text, 16 over-time
     * description, 32 band title, 64 band detail, 128 card, 256 new view model, 512 full rebind;
     * after construction they change only under the instance lock.
     */
    public long dirtyFlags;

    public EngagementScoreBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns the 8 tagged views in layout order; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private EngagementScoreBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // 8 is the number of local observable fields, matching ids 0 to 7 in onFieldChange and
        // updateRegistration; slot 0, the root ConstraintLayout, is not handed to the base.
        super(bindingComponent, view, 8, (TextView) mapBindings[2], (ImageView) mapBindings[6], (JalvevelFontTextView) mapBindings[3], (SpannedTextView) mapBindings[4], (TextView) mapBindings[7], (EngagementScoreSliderView) mapBindings[5], (TextView) mapBindings[1]);
        // -1 sets every bit until invalidateAll below replaces it with 512.
        this.dirtyFlags = -1;
        // Clears the layout tags that mapBindings used to locate each view.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        ((JalvevelFontTextView) this.labelView).setTag(null);
        ((SpannedTextView) this.contentLayout).setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        ((EngagementScoreSliderView) this.sliderView).setTag(null);
        this.valueView.setTag(null);
        // Storing this binding on the root view under the dataBinding id lets later lookups on
        // that view return this instance.
        view.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 marks the one-time setup of the label view.
            this.dirtyFlags = 512;
        }
        // Every mask tested in executeBindings includes 512, so the pass scheduled here re-reads
        // and re-applies every value.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment a change is recorded until executeBindings clears the flags.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field id given to updateRegistration and i2 the property id reported by
        // that observable; unknown local ids return false so no rebind is requested.
        switch (i) {
            case 0:
                return onChangeViewModelSliderState((ObservableField) obj, i2);
            case 1:
                return onChangeViewModelOverTimeArrowIcon((ObservableInt) obj, i2);
            case 2:
                return onChangeViewModelHasBand((ObservableBoolean) obj, i2);
            case 3:
                return onChangeViewModelScoreText((ObservableField) obj, i2);
            case 4:
                return onChangeViewModelOverTimeDescription((ObservableField) obj, i2);
            case 5:
                return onChangeViewModelBandTitle((ObservableField) obj, i2);
            case 6:
                return onChangeViewModelBandDetail((ObservableField) obj, i2);
            case 7:
                return onChangeViewModelCard((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSliderState(ObservableField<EngagementScoreViewModel.ScoreSlider> observableField, int i) {
        // Only property id 0, which data binding uses for a change of the whole observable, marks
        // the bit; any other id returns false and triggers no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelOverTimeArrowIcon(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelHasBand(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelScoreText(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelOverTimeDescription(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelBandTitle(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelBandDetail(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelCard(ObservableField<SpannedText> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // 13 is the id of the viewModel variable; any other id returns false.
        if (13 == variableId) {
            // The model lives in the inherited extraView field, which executeBindings casts back.
            this.extraView = (EngagementScoreViewModel) obj;
            synchronized (this) {
                // Bit 256 is in every read mask, so a new model refreshes all views and re-points
                // all eight registrations at the new model's observables.
                this.dirtyFlags |= 256;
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
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EngagementScoreViewModel engagementScoreViewModel = (EngagementScoreViewModel) this.extraView;
        SpannedText spannedText = null;
        String str;
        String str2;
        String str3;
        String str4;
        int i;
        NpsValues npsValues;
        boolean z;
        EngagementScoreViewModel.ScoreSlider scoreSlider;
        // 1023 covers bits 1 through 512; when none is set all values keep their defaults and no
        // view setter below runs.
        if ((j & 1023) != 0) {
            // 769 is 512|256|1, so the slider state is read on a full rebind, a new model or its
            // own change; the masks below follow the same pattern, e.g. 776 = 512|256|8 for the
            // score text.
            if ((j & 769) != 0) {
                ObservableField<EngagementScoreViewModel.ScoreSlider> sliderState;
                if (engagementScoreViewModel != null) {
                    sliderState = engagementScoreViewModel.sliderState;
                } else {
                    sliderState = null;
                }
                // updateRegistration moves the listener for local field 0 to this observable, or
                // drops it when the model is null, so later changes reach onFieldChange.
                updateRegistration(0, sliderState);
                if (sliderState != null) {
                    scoreSlider = (EngagementScoreViewModel.ScoreSlider) sliderState.get();
                } else {
                    scoreSlider = null;
                }
            } else {
                scoreSlider = null;
            }
            // 786 = 512|256|16|2: overTime is fetched only when its arrow icon or description is
            // needed; it is a plain field, so replacing it is seen only after a new model or a
            // full rebind.
            if ((j & 786) != 0) {
                ScoreOverTimeViewModel scoreOverTimeViewModel;
                if (engagementScoreViewModel != null) {
                    scoreOverTimeViewModel = engagementScoreViewModel.overTime;
                } else {
                    scoreOverTimeViewModel = null;
                }
                if ((j & 770) != 0) {
                    ObservableInt arrowIcon;
                    if (scoreOverTimeViewModel != null) {
                        arrowIcon = scoreOverTimeViewModel.arrowIcon;
                    } else {
                        arrowIcon = null;
                    }
                    updateRegistration(1, arrowIcon);
                    if (arrowIcon != null) {
                        i = arrowIcon.get();
                    } else {
                        // A null model or sub-model yields 0, which is still handed to
                        // setImageResourceIfValid.
                        i = 0;
                    }
                } else {
                    i = 0;
                }
                if ((j & 784) != 0) {
                    ObservableField<String> description;
                    if (scoreOverTimeViewModel != null) {
                        description = scoreOverTimeViewModel.description;
                    } else {
                        description = null;
                    }
                    updateRegistration(4, description);
                    if (description != null) {
                        str = (String) description.get();
                    } else {
                        str = null;
                    }
                } else {
                    str = null;
                }
            } else {
                str = null;
                i = 0;
            }
            // summary has no registration, so it is re-read only on a new model or a full rebind
            // (768 = 512|256).
            npsValues = (j & 768) != 0 && engagementScoreViewModel != null ? engagementScoreViewModel.summary : null;
            if ((j & 772) != 0) {
                ObservableBoolean hasBand;
                if (engagementScoreViewModel != null) {
                    hasBand = engagementScoreViewModel.hasBand;
                } else {
                    hasBand = null;
                }
                updateRegistration(2, hasBand);
                if (hasBand != null) {
                    z = hasBand.get();
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            if ((j & 776) != 0) {
                ObservableField<String> scoreText;
                if (engagementScoreViewModel != null) {
                    scoreText = engagementScoreViewModel.scoreText;
                } else {
                    scoreText = null;
                }
                updateRegistration(3, scoreText);
                if (scoreText != null) {
                    str2 = (String) scoreText.get();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 800) != 0) {
                ObservableField<String> bandTitle;
                if (engagementScoreViewModel != null) {
                    bandTitle = engagementScoreViewModel.bandTitle;
                } else {
                    bandTitle = null;
                }
                updateRegistration(5, bandTitle);
                if (bandTitle != null) {
                    str3 = (String) bandTitle.get();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            if ((j & 832) != 0) {
                ObservableField<String> bandDetail;
                if (engagementScoreViewModel != null) {
                    bandDetail = engagementScoreViewModel.bandDetail;
                } else {
                    bandDetail = null;
                }
                updateRegistration(6, bandDetail);
                if (bandDetail != null) {
                    str4 = (String) bandDetail.get();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
            // No else branch is needed because spannedText already starts as null.
            if ((j & 896) != 0) {
                ObservableField<SpannedText> card;
                if (engagementScoreViewModel != null) {
                    card = engagementScoreViewModel.card;
                } else {
                    card = null;
                }
                updateRegistration(7, card);
                if (card != null) {
                    spannedText = (SpannedText) card.get();
                }
            }
        } else {
            // No bit set: only defaults, and since every setter below is gated by a mask, nothing
            // is written.
            npsValues = null;
            spannedText = null;
            scoreSlider = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str = null;
            z = false;
            i = 0;
        }
        // Writes use the same masks as the reads, so only views whose source was read are touched;
        // for example a hasBand change gives j = 4, j & 772 reads hasBand, and only the visibility
        // of titleView and valueView changes while all texts stay as they were.
        if ((j & 832) != 0) {
            // titleView shows bandDetail, while valueView further down shows bandTitle.
            TextViewBindingAdapter.setText(this.titleView, str4);
        }
        if ((j & 772) != 0) {
            // Both views follow the single hasBand flag; the false default from a null model hides
            // them.
            ViewBindingAdaptersKt.setVisibleOrGone(this.titleView, z);
            ViewBindingAdaptersKt.setVisibleOrGone(this.valueView, z);
        }
        if ((j & 770) != 0) {
            ViewBindingAdaptersKt.setImageResourceIfValid(this.iconView, i);
        }
        // Runs only under 512: black text and a 96 size are applied to the label once per full
        // rebind, before the NPS values and then the score text are bound to the same label in
        // this pass.
        if ((j & 512) != 0) {
            JalvevelFontTextView view = (JalvevelFontTextView) this.labelView;
            // Kotlin's null check throws if the label view is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
            JalvevelFontTextView jalvevelFontTextView = (JalvevelFontTextView) this.labelView;
            jalvevelFontTextView.setTextColor(jalvevelFontTextView.getContext().getColor(com.jalvevel.manager.R.color.black));
            ((JalvevelFontTextView) this.labelView).setTextSize(96.0f);
        }
        if ((j & 768) != 0) {
            FontBindingAdapters.setNpsValues((JalvevelFontTextView) this.labelView, npsValues);
        }
        if ((j & 776) != 0) {
            ((JalvevelFontTextView) this.labelView).setText(str2);
        }
        if ((j & 896) != 0) {
            ((SpannedTextView) this.contentLayout).setViewModel(spannedText);
        }
        if ((j & 784) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str);
        }
        // The slider receives the ScoreSlider object itself, or null when the model or its
        // sliderState is null.
        if ((j & 769) != 0) {
            ((EngagementScoreSliderView) this.sliderView).setViewModel(scoreSlider);
        }
        if ((j & 800) != 0) {
            TextViewBindingAdapter.setText(this.valueView, str3);
        }
    }
}
