/*
 * Binds a LessonPlayerViewModel to a lesson player screen: a toolbar, a WebViewPlayer, a
 * ViewSwitcher holding an included error view, a seek bar, and back, forward and reload controls.
 * onFieldChange turns changes under local ids 0 to 4 into bits in mDirtyFlags, and setViewModel
 * and invalidateAll add bits of their own. executeBindings clears the mask under the lock, then
 * reads and pushes only the values whose masks overlap those bits. Clicks come back through three
 * IndexedClickListeners into onItemClick, which acts on whatever model is bound at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.DialogState;
import app.dialog.LoadingState;
import app.dialog.StateHolder;
import app.lesson.BackwardNavigationHandler;
import app.lesson.ForwardNavigationHandler;
import app.lesson.LessonPlayerViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.improve.player.PlayerSeekBar;
import com.jalvevel.manager.ui.improve.player.ProgressViewModel;
import com.jalvevel.manager.ui.improve.player.WebViewPlayer;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import ui.callbacks.IndexedClickListener;

public class ImproveLessonPlayerBinding extends WebViewPlayerBinding implements IndexedClickListener.ClickHandler {
    // The bound variable, which setVariable sets (the base holds it under another name).
    public LessonPlayerViewModel mViewModel;

    /**
     * sIncludes gives slot 1, the ViewSwitcher, an error_view include at binding index 10.
     * sViewsWithIds puts the content and loading views at indexes 11 and 12 so that mapBindings
     * fills them for the base constructor. Thirteen slots cover indexes 0 to 12.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"error_view"}, new int[]{10},
                new int[]{R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view_improve_lesson_player, 11);
        sViewsWithIds.put(R.id.loading_view_improve_lesson_player, 12);
    }

    /**
     * The three listeners call back into onItemClick with their own id. executeBindings attaches
     * id 1 to mboundView3, id 2 to mboundView5 and id 3 to mboundView8.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    // views
    public final FrameLayout mboundView3;
    public final FrameLayout mboundView5;
    public final ImageView mboundView6;
    public final PlayerSeekBar mboundView7;
    public final FrameLayout mboundView8;
    public final ImageView mboundView9;
    public final ViewSwitcher viewSwitcher;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
     * mask to 0x40.
     */
    public long mDirtyFlags = -1L;

    public ImproveLessonPlayerBinding(DataBindingComponent bindingComponent,
                                      View root) {
        this(bindingComponent, root,
                mapBindings(
                        bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ImproveLessonPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches ids 0 to 4 in onFieldChange. The base receives the
        // content (11), error (10), loading (12), toolbar (2) and player (4) slots.
        super(bindingComponent, root, 5,
                (LinearLayout) bindings[11],
                (ErrorViewBinding) bindings[10],
                (FrameLayout) bindings[12],
                (MaterialToolbar) bindings[2],
                (WebViewPlayer) bindings[4]);

        if (this.errorView != null) {
            setContainedBinding(this.errorView);
        }

        ((LinearLayout) bindings[0]).setTag(null);

        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);

        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);

        this.mboundView7 = (PlayerSeekBar) bindings[7];
        this.mboundView7.setTag(null);

        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);

        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);

        this.toolbar.setTag(null);
        this.player.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll, so they exist by the time the 0x40 pass
        // installs them.
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 3);
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every mask in executeBindings, so a full invalidation rebinds every
            // view. It is also the only bit that installs the click listeners.
            this.mDirtyFlags = 0x40L;
        }
        this.errorView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable,
                     int field) {
        // Local ids map to bits: 0 progress to 0x1, 1 error binding to 0x2, 2 current URL to 0x4,
        // 3 localized content to 0x8, and 4 lesson title to 0x10. Only field 0 changes set a bit
        // and return true, and the ids match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return get((ObservableField) observable, field);

            case 1:
                return onChangeErrorViewModel((ErrorViewBinding) observable, field);

            case 2:
                return get_text((ObservableField) observable, field);

            case 3:
                return getSubtitleText((ObservableField) observable, field);

            case 4:
                return getTitleText((ObservableField) observable, field);
        }
        return false;
    }

    private boolean getTitleText(ObservableField titleText, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean getSubtitleText(ObservableField subtitleText, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean get_text(ObservableField localeText, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorViewModel(ErrorViewBinding ErrorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean get(ObservableField ProgressViewModel, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.errorView.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 is routed through setViewModel, so both ways of setting the model mark the same
        // bit.
        if (13 == variableId) {
            setViewModel((LessonPlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LessonPlayerViewModel ViewModel) {
        // Bit 0x20 is in every read mask but not the listener-only one, so the next pass rereads
        // all five fields from the new model. updateRegistration then moves each local id's
        // listener from the old observable to the new one.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    // Dispatches clicks from the reload (1), backward (2) and forward (3) buttons.
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Reload resets lessonFlag, switches the state holder to LoadingState and reloads the
        // current URL. The field is cleared to null before loadLesson runs. Since ObservableField
        // notifies only when its value changes, setting the same URL again afterwards still
        // reaches the player through local id 2.
        if (sourceId == 1) {
            LessonPlayerViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.lessonFlag = false;
                viewModel.stateHolder.setState(LoadingState.INSTANCE);
                ObservableField nativeNavigationLocale = viewModel.currentUrl;
                String url = (String) nativeNavigationLocale.get();
                nativeNavigationLocale.set(null);
                viewModel.loadLesson(url);
            }
        } else if (sourceId == 2) {
            LessonPlayerViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                // A null view model makes the click do nothing. Otherwise the interactor's
                // previous-slide event gets a BackwardNavigationHandler built around the model.
                viewModel.interactor.createPreviousSlideEvent().onSuccess(new BackwardNavigationHandler(viewModel));
            }
        } else if (sourceId == 3) {
            LessonPlayerViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.interactor.createNextSlideEvent().onSuccess(new ForwardNavigationHandler(viewModel));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String localeText = null;
        int lessonsProgressViewModelTotal = 0;
        ObservableField lessonsProgress = null;
        DialogState viewModelRetryHandler = null;
        StateHolder viewModelViewStateController = null;
        String subtitleTextMValue = null;
        String titleTextMValue = null;
        ProgressViewModel lessonsProgressViewModel = null;
        ObservableField subtitleText = null;
        ObservableField mViewModelTitleText = null;
        ObservableField nativeNavigationLocale = null;
        int lessonsProgressViewModelCurrent = 0;
        LessonPlayerViewModel viewModel = this.mViewModel;
        boolean isForwardNavigationAllowed = false;
        boolean lessonsProgressViewModelPreventForwardNavigation = false;
        boolean isBackwardNavigationAllowed = false;
        boolean lessonsProgressViewModelPreventBackwardNavigation = false;
        // 0x7d is every bit except 0x2: changes in the error binding need no value reads here and
        // only lead to executeBindingsOn at the end.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressLiveData
                    lessonsProgress = viewModel.progress;
                }
                this.updateRegistration(0, lessonsProgress);
                // read viewModel.progressLiveData.value
                lessonsProgressViewModel = lessonsProgress != null ? (ProgressViewModel) lessonsProgress.get() : null;

                // With no progress value, the prevent flags stay false and both counts stay 0.
                // Both directions are then enabled and the seek bar is set to value 0 of 0.
                if (lessonsProgressViewModel != null) {
                    lessonsProgressViewModelPreventForwardNavigation = lessonsProgressViewModel.getPreventForwardNavigation();
                    lessonsProgressViewModelPreventBackwardNavigation = lessonsProgressViewModel.getPreventBackwardNavigation();
                    lessonsProgressViewModelCurrent = lessonsProgressViewModel.getSlideNumber();
                    lessonsProgressViewModelTotal = lessonsProgressViewModel.getTotal();
                }
                isForwardNavigationAllowed = !lessonsProgressViewModelPreventForwardNavigation;
                isBackwardNavigationAllowed = !lessonsProgressViewModelPreventBackwardNavigation;
            }
            // Example: currentUrl changes and get_text sets 0x4. The mask 0x4 passes only this
            // check and the 0x7d check, so the only view call made is player.setURL with the new
            // value.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nativeNavigationLocale
                    nativeNavigationLocale = viewModel.currentUrl;
                }
                // Registering under id 2 even when the field is null drops any listener left from
                // a previous model.
                this.updateRegistration(2, nativeNavigationLocale);
                localeText = nativeNavigationLocale != null ? (String) nativeNavigationLocale.get() : null;
            }

            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitleText
                    subtitleText = viewModel.localizedContent;
                }
                this.updateRegistration(3, subtitleText);
                subtitleTextMValue = subtitleText != null ? (String) subtitleText.get() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    mViewModelTitleText = viewModel.lessonTitle;
                }
                this.updateRegistration(4, mViewModelTitleText);
                titleTextMValue = mViewModelTitleText != null ? (String) mViewModelTitleText.get() : null;
            }

            // dialogState and stateHolder are not registered for changes, so they are reread only
            // on a new model or a full invalidation.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.retryHandler
                    viewModelRetryHandler = viewModel.dialogState;
                    // read viewModel.viewStateController
                    viewModelViewStateController = viewModel.stateHolder;
                }
            }
        }

        if ((dirtyFlags & 0x60L) != 0) {
            this.errorView.setViewModel(viewModelRetryHandler);
            this.viewSwitcher.setViewSwitcherViewModel(viewModelViewStateController);
            this.player.setViewModel(viewModel);
        }
        // The callbacks are final, so they only need setting on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Each direction toggles both its FrameLayout and its ImageView. The seek bar's value
            // and upper bound come from the slide number and the total.
            this.mboundView5.setEnabled(isBackwardNavigationAllowed);
            this.mboundView6.setEnabled(isBackwardNavigationAllowed);
            this.mboundView7.setValue(lessonsProgressViewModelCurrent);
            this.mboundView7.setValueTo(lessonsProgressViewModelTotal);
            this.mboundView8.setEnabled(isForwardNavigationAllowed);
            this.mboundView9.setEnabled(isForwardNavigationAllowed);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // When the model or its title field is missing, a null title is passed straight to the
            // toolbar.
            this.toolbar.setTitle(titleTextMValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.player.setURL(localeText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.player.setPostEvent(subtitleTextMValue);
        }
        // Runs the included error binding last, so the error view model set above is applied in
        // this same pass.
        executeBindingsOn(errorView);
    }
}
