/*
 * Binds one driver row to a DriverItemViewModel: twelve observable fields of the view model drive
 * icons, texts, visibility and a selected/unselected marker, and four click listeners route taps
 * back into the view model. Each observable sits in a numbered local field slot. A change arrives
 * in onFieldChange, which sets that slot's bit in mDirtyFlags, and executeBindings later re-reads
 * and reapplies only the parts whose bits are set. Bit 12 (view model replaced) and bit 13
 * (invalidateAll) are in every read block's mask, so either one refreshes every field-driven view.
 * These methods read and write mDirtyFlags under synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import images.TextBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.callbacks.IndexedClickListener;
import overview.drivers.DriverItemViewModel;
import app.engagement.DriverCategory;
import app.engagement.EngagementDriver;
import app.dialog.SpannedText;
import com.jalvevel.manager.R;
import app.root.RootEventListener;
import app.root.UiEvent2;
import tracking.TrackingEvent;

public class ListItemBinding3 extends DriverItemBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final com.jalvevel.manager.ui.shared.SpannedTextView primaryText;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView tertiaryText;
    public final android.widget.TextView quaternaryText;
    public final com.jalvevel.manager.ui.shared.SpannedTextView spannedText;
    // The bound variable, which setVariable sets (the base holds it under another name).
    public DriverItemViewModel mViewModel;

    /**
     * Views found by id rather than by a binding tag: three_dots goes to slot 12, which is passed
     * to the base constructor as its FrameLayout and gets no listener or tag reset here.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalvevel.manager.R.id.three_dots, 12);
    }
    /**
     * The numeric suffixes of these names do not match their slots: mboundView10 is slot 11, and
     * mboundView7, 8 and 9 are slots 5, 7 and 8.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View mboundView10;
    public final android.widget.ImageView mboundView7;
    public final android.widget.ImageView mboundView8;
    public final android.widget.ImageView mboundView9;
    /**
     * Each listener carries its own id and forwards taps to onItemClick with that id; which view
     * gets which id is decided in executeBindings under bit 0x2000.
     */
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback2;

    public ListItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, 0 to 12, are mapped from the view tree, with sViewsWithIds placing
        // three_dots in slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots, one for each onFieldChange case 0 to 11; the
        // view arguments come from slots 2, 1, 3, 10, 4, 9, 6 and 12, in that order.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1]
            , (com.jalvevel.manager.ui.shared.SpannedTextView) bindings[3], (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[9]
            , (com.jalvevel.manager.ui.shared.SpannedTextView) bindings[6], (android.widget.FrameLayout) bindings[12]
            );
        this.leftIcon = this.firstImage;
        this.rightIcon = this.secondImage;
        this.primaryText = this.firstSpannedText;
        this.secondaryText = this.firstText;
        this.tertiaryText = this.secondText;
        this.quaternaryText = this.thirdText;
        this.spannedText = this.secondSpannedText;
        // Bound views have their tags cleared once mapped; the root instead gets this binding
        // stored under R.id.dataBinding so the binding can be found from the view.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[5];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[7];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[8];
        this.mboundView9.setTag(null);
        this.tertiaryText.setTag(null);
        this.quaternaryText.setTag(null);
        this.spannedText.setTag(null);
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        // Runs last so the first pass sees bit 0x2000 and attaches the four listeners created
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: only bit 13 is set, and since every read
                // block's mask contains it, the next pass re-reads every field and re-attaches the
                // listeners.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not yet
            // been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Storing the view model sets bit 12 (0x1000), which is in every read block's mask, so a
        // new view model causes all twelve observables to be re-read and re-registered.
        if (13 == variableId) {
            this.mViewModel = (DriverItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else {
            // Returning false tells the caller this binding has no variable with that id, and
            // nothing is marked dirty.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration; slot N maps to bit 1 << N, so a
        // change on slot 7 (title) sets 0x80. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArrowResource((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsArrowVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIconResource((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelIsPriorityOverrideVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsIconVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTitle((ObservableField<SpannedText>) object, fieldId);
            case 8 :
                return onChangeViewModelIsPriorityVisible((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSummary((ObservableField<SpannedText>) object, fieldId);
            case 11 :
                return onChangeViewModelDescription((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 is treated as a change of the whole value: it sets this field's bit and
     * returns true, while any other id is ignored and returns false. The eleven methods below
     * follow the same rule with their own bits.
     */
    private boolean onChangeViewModelArrowResource(ObservableInt ViewModelArrowResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsArrowVisible(ObservableBoolean ViewModelIsArrowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(ObservableBoolean ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconResource(ObservableInt ViewModelIconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPriorityOverrideVisible(ObservableBoolean ViewModelIsPriorityOverrideVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsIconVisible(ObservableBoolean ViewModelIsIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<SpannedText> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPriorityVisible(ObservableBoolean ViewModelIsPriorityVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(ObservableField<SpannedText> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while views
        // are being updated sets a fresh bit and is handled by a later pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null; when the view model or one of its observables is null
        // they keep those values, and the views below are given them.
        int viewModelArrowResourceGet = 0;
        boolean viewModelIsArrowVisibleGet = false;
        java.lang.String viewModelDataLegacyDriver = null;
        java.lang.String viewModelSubtitleGet = null;
        boolean viewModelIsVisibleGet = false;
        int viewModelIconResourceGet = 0;
        boolean viewModelIsPriorityOverrideVisibleGet = false;
        boolean viewModelIsIconVisibleGet = false;
        SpannedText viewModelTitleGet = null;
        boolean viewModelIsPriorityVisibleGet = false;
        boolean viewModelIsSelectedGet = false;
        boolean viewModelIsSelectedViewModelIsSelectedGetBooleanFalse = false;
        SpannedText viewModelSummaryGet = null;
        java.lang.String viewModelDescriptionGet = null;
        ObservableInt viewModelArrowResource = null;
        ObservableBoolean viewModelIsArrowVisible = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        ObservableBoolean viewModelIsVisible = null;
        // The view model is read once into a local so the whole pass works from one instance even
        // if setVariable runs meanwhile.
        DriverItemViewModel viewModel = mViewModel;
        ObservableInt viewModelIconResource = null;
        ObservableBoolean viewModelIsPriorityOverrideVisible = null;
        EngagementDriver viewModelData = null;
        ObservableBoolean viewModelIsIconVisible = null;
        ObservableField<SpannedText> viewModelTitle = null;
        ObservableBoolean viewModelIsPriorityVisible = null;
        ObservableBoolean viewModelIsSelected = null;
        ObservableField<SpannedText> viewModelSummary = null;
        ObservableField<java.lang.String> viewModelDescription = null;

        // 0x3fff covers bits 0 to 13, every bit this binding uses.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block's mask is its own field bit plus 0x3000 (view model replaced or full
            // invalidate). Example: if only title changes, 0x80 is set; of the read blocks only
            // the 0x3080 one runs, and of the view blocks only primaryText.setViewModel.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrowResource
                        viewModelArrowResource = viewModel.arrowResource;
                    }
                    // Points slot 0 at the observable just read, or at null, so later changes to
                    // it come back through onFieldChange case 0 and set bit 0x1.
                    updateRegistration(0, viewModelArrowResource);


                    if (viewModelArrowResource != null) {
                        // read viewModel.arrowResource.get()
                        viewModelArrowResourceGet = viewModelArrowResource.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isArrowVisible
                        viewModelIsArrowVisible = viewModel.isArrowVisible;
                    }
                    updateRegistration(1, viewModelIsArrowVisible);


                    if (viewModelIsArrowVisible != null) {
                        // read viewModel.isArrowVisible.get()
                        viewModelIsArrowVisibleGet = viewModelIsArrowVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisible
                        viewModelIsVisible = viewModel.isVisible;
                    }
                    updateRegistration(3, viewModelIsVisible);


                    if (viewModelIsVisible != null) {
                        // read viewModel.isVisible.get()
                        viewModelIsVisibleGet = viewModelIsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconResource
                        viewModelIconResource = viewModel.iconResource;
                    }
                    updateRegistration(4, viewModelIconResource);


                    if (viewModelIconResource != null) {
                        // read viewModel.iconResource.get()
                        viewModelIconResourceGet = viewModelIconResource.get();
                    }
            }
            // data is a plain field with no registration, so legacyDriver is re-read only when the
            // view model is replaced or everything is invalidated; a change inside data alone does
            // not reach the row.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }

                    if (viewModelData != null) {
                        // read viewModel.data.legacyDriver
                        viewModelDataLegacyDriver = viewModelData.legacyDriver;
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPriorityOverrideVisible
                        viewModelIsPriorityOverrideVisible = viewModel.isPriorityOverrideVisible;
                    }
                    updateRegistration(5, viewModelIsPriorityOverrideVisible);


                    if (viewModelIsPriorityOverrideVisible != null) {
                        // read viewModel.isPriorityOverrideVisible.get()
                        viewModelIsPriorityOverrideVisibleGet = viewModelIsPriorityOverrideVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isIconVisible
                        viewModelIsIconVisible = viewModel.isIconVisible;
                    }
                    updateRegistration(6, viewModelIsIconVisible);


                    if (viewModelIsIconVisible != null) {
                        // read viewModel.isIconVisible.get()
                        viewModelIsIconVisibleGet = viewModelIsIconVisible.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(7, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPriorityVisible
                        viewModelIsPriorityVisible = viewModel.isPriorityVisible;
                    }
                    updateRegistration(8, viewModelIsPriorityVisible);


                    if (viewModelIsPriorityVisible != null) {
                        // read viewModel.isPriorityVisible.get()
                        viewModelIsPriorityVisibleGet = viewModelIsPriorityVisible.get();
                    }
            }
            // Reads isSelected and computes its negation so the two marker views below take
            // opposite states; with a null view model or a null isSelected the value stays false
            // and its negation is true, so mboundView8 is gone and mboundView9 is shown.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected;
                    }
                    updateRegistration(9, viewModelIsSelected);


                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = viewModelIsSelected.get();
                    }


                    // read !viewModel.isSelected.get()
                    viewModelIsSelectedViewModelIsSelectedGetBooleanFalse = !viewModelIsSelectedGet;
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.summary;
                    }
                    updateRegistration(10, viewModelSummary);


                    if (viewModelSummary != null) {
                        // read viewModel.summary.get()
                        viewModelSummaryGet = viewModelSummary.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(11, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
        }
        // View updates follow in a separate pass over the same masks, using the values read above;
        // a block runs only if one of its bits was set, so views tied to unchanged fields are not
        // touched.
        if ((dirtyFlags & 0x3040L) != 0) {

            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setVisibleOrInvisible(this.leftIcon, viewModelIsIconVisibleGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // leftIcon gets two independent updates, visibility from isIconVisible (bit 0x40) and
            // image from iconResource (bit 0x10), so changing one does not redo the other.
            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setImageResourceIfValid(this.leftIcon, viewModelIconResourceGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            TextBinder.setText(this.rightIcon, viewModelDataLegacyDriver);
        }
        // primaryText takes two fields: its content description comes from description (0x800),
        // applied only when the build SDK level is at least 4, and its displayed text comes from
        // title (0x80).
        if ((dirtyFlags & 0x3800L) != 0 && getBuildSdkInt() >= 4) {

            this.primaryText.setContentDescription(viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.primaryText.setViewModel(viewModelTitleGet);
        }
        // Bit 13 alone guards this block, so listeners are attached on the first pass and after
        // invalidateAll but not when the view model changes. The root and secondaryText get ids 1
        // and 4 (both onItemClicked), mboundView8 gets id 2 and quaternaryText gets id 3.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.secondaryText.setOnClickListener(mCallback4);
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback2);
            this.quaternaryText.setOnClickListener(mCallback3);
            // setClipToOutline exists only from API 21, so older devices skip it.
            if (getBuildSdkInt() >= 21) {
                this.secondaryText.setClipToOutline(true);
                this.quaternaryText.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // secondaryText and quaternaryText are independent: each has its own visibility flag
            // and its own click id, 4 and 3.
            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setVisibleOrGone(this.secondaryText, viewModelIsPriorityOverrideVisibleGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // isVisible governs only mboundView10, not the whole row.
            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView10, viewModelIsVisibleGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView7, viewModelIsArrowVisibleGet);
        }
        // mboundView7 gets its visibility from isArrowVisible and its image from arrowResource,
        // mirroring the leftIcon pair.
        if ((dirtyFlags & 0x3001L) != 0) {

            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setImageResourceIfValid(this.mboundView7, viewModelArrowResourceGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView8, viewModelIsSelectedGet);
            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setVisibleOrGone(this.mboundView9, viewModelIsSelectedViewModelIsSelectedGetBooleanFalse);
        }
        // subtitle is a plain String set through TextViewBindingAdapter, unlike title and summary,
        // which are SpannedText handed to the SpannedTextViews.
        if ((dirtyFlags & 0x3004L) != 0) {

            TextViewBindingAdapter.setText(this.tertiaryText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt.setVisibleOrGone(this.quaternaryText, viewModelIsPriorityVisibleGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.spannedText.setViewModel(viewModelSummaryGet);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read from mViewModel at tap time, not captured at bind time, so a tap
        // after setVariable uses the new model; a null model makes every case a no-op.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DriverItemViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.data
                    EngagementDriver viewModelData = viewModel.data;
                    // Logs DriverPriorityClicked with the driver's categoryId, legacyDriver and
                    // legacySubdriver, then asks dialogPresenter to show an info dialog whose two
                    // strings come from the root view's context resources.
                    viewModel.analytics.track(new TrackingEvent.DriverPriorityClicked(viewModelData.categoryId, viewModelData.legacyDriver, viewModelData.legacySubdriver));
                    viewModel.dialogPresenter.handleEvent(new UiEvent2.ShowInfoDialog(getRoot().getContext().getString(R.string.overview_drivers_group_title_priority_mcp), getRoot().getContext().getString(R.string.mcp_learn_more_set)));
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DriverItemViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 1 (the whole row) and id 4 (secondaryText) do the same thing.
                    viewModel.onItemClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DriverItemViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.dialogPresenter
                RootEventListener viewModelDialogPresenter = null;
                // viewModel
                DriverItemViewModel viewModel = mViewModel;
                DriverCategory viewModelDataClassification = null;
                // viewModel.data
                EngagementDriver viewModelData = null;


                // Both events carry the driver's categoryId, legacyDriver and legacySubdriver;
                // only ManageDriverPriority also gets the classification.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.dialogPresenter
                    viewModelDialogPresenter = viewModel.dialogPresenter;
                    // read viewModel.data
                    viewModelData = viewModel.data;
                    // read viewModel.data.classification
                    viewModelDataClassification = viewModelData.classification;


                    // suggested priorities explain themselves, everything else opens priority management
                    viewModelDialogPresenter.handleEvent(viewModelDataClassification == DriverCategory.SUGGESTED_PRIORITY
                            ? new UiEvent2.WhyDriverPrioritySuggested(viewModelData.categoryId, viewModelData.legacyDriver, viewModelData.legacySubdriver)
                            : new UiEvent2.ManageDriverPriority(viewModelData.categoryId, viewModelData.legacyDriver, viewModelData.legacySubdriver, viewModelDataClassification));
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2000.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.arrowResource
        flag 1 (0x2L): viewModel.isArrowVisible
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.isVisible
        flag 4 (0x10L): viewModel.iconResource
        flag 5 (0x20L): viewModel.isPriorityOverrideVisible
        flag 6 (0x40L): viewModel.isIconVisible
        flag 7 (0x80L): viewModel.title
        flag 8 (0x100L): viewModel.isPriorityVisible
        flag 9 (0x200L): viewModel.isSelected
        flag 10 (0x400L): viewModel.summary
        flag 11 (0x800L): viewModel.description
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
