/*
 * Binds a SurveyPresenter to a fragment layout made of a ViewSwitcher and two included layouts.
 * The presenter's observable surveyState feeds includedTitle, while retryHandler goes to
 * includedActions and the view state goes to the switcher. This binding's own changes are tracked
 * in mDirtyFlags. The included bindings are invalidated, given the lifecycle owner, executed and
 * checked for pending work together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.DialogState;
import app.dialog.StateHolder;
import markdown.MarkdownViewModel;
import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import survey3.SurveyPresenter;

public class SurveyFragmentBinding extends ProgressStateBinding {

    /**
     * There are seven bindings. View index 1 contains the includes survey_link and error_view,
     * which land at indices 2 and 3 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views that have ids but no binding expressions are mapped to indices 4 to 6, so the
     * constructor can hand them to the base class.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull

    public final ViewSwitcher viewSwitcher;

    /**
     * Bits: 0x1 surveyState, 0x2 and 0x4 local fields 1 and 2, 0x8 viewModel, 0x10 full rebind. It
     * starts with every bit set, and the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"survey_link", "error_view"}, new int[]{2, 3}, new int[]{R.layout.survey_link, R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_menu, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
    }

    public SurveyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    private SurveyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, matching cases 0 to 2 of onFieldChange; the
        // included bindings at indices 2 and 3 and the id-only views at 4 to 6 are handed to the
        // base class.
        super(bindingComponent, root, 3, (ViewModelBinding) bindings[2], (TextView) bindings[6], (ErrorViewBinding) bindings[3], (ProgressBar) bindings[5], (ImageView) bindings[4]);

        // Marks the includes as contained in this binding, so a rebind they request goes through
        // this one; they are also executed explicitly at the end of executeBindings.
        setContainedBinding(this.includedTitle);
        setContainedBinding(this.includedActions);

        ((LinearLayout) bindings[0]).setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);


        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }

        // Invalidating the includes as well means a full rebind of this layout also refreshes
        // their views.
        this.includedTitle.invalidateAll();
        this.includedActions.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setViewModel((SurveyPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebindStatus = false;

        // Local field 0 is surveyState, registered in executeBindings; cases 1 and 2 take the
        // included bindings. Only fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0: {
                final ObservableField<MarkdownViewModel> field = (ObservableField<MarkdownViewModel>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1;
                    }

                    rebindStatus = true;
                }
                break;
            }
            case 1: {
                final ViewModelBinding field = (ViewModelBinding) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2;
                    }

                    rebindStatus = true;
                }
                break;
            }
            case 2: {
                final ErrorViewBinding field = (ErrorViewBinding) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4;
                    }

                    rebindStatus = true;
                }
                break;
            }

        }
        return rebindStatus;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        // Passes the same owner down to both included bindings.
        this.includedTitle.setLifecycleOwner(owner);
        this.includedActions.setLifecycleOwner(owner);
    }

    @Override
    public void setViewModel(@Nullable SurveyPresenter viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x8;
        }

        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;
        }

        final SurveyPresenter viewModel = this.viewModel;
        final DialogState retryHandler;
        final StateHolder viewState;
        final ObservableField<MarkdownViewModel> mViewModelSurveyState;
        final MarkdownViewModel surveyStateValue;

        // 0x19 covers surveyState, viewModel and a full rebind. retryHandler and the view state
        // are read only under the narrower mask 0x18, because they are not registered as
        // observables here.
        if ((0x19L & dirtyFlags) != 0) {

            //region [ARGUMENTS]
            if ((0x18L & dirtyFlags) != 0) {

                if (viewModel != null) {
                    retryHandler = viewModel.retryHandler;
                    viewState = viewModel.getViewState();
                } else {
                    retryHandler = null;
                    viewState = null;
                }
            } else {
                retryHandler = null;
                viewState = null;
            }


            // surveyState is re-read and re-registered on any of the three bits. A new presenter
            // therefore moves the listener for local field 0 to its field, and a null presenter
            // drops it.
            if (viewModel != null)
                mViewModelSurveyState = viewModel.surveyState;
            else
                mViewModelSurveyState = null;
            //endregion [ARGUMENTS]

            updateRegistration(0, mViewModelSurveyState);

            //region [VALUES]
            if (mViewModelSurveyState != null)
                surveyStateValue = mViewModelSurveyState.get();
            else
                surveyStateValue = null;
            //endregion [VALUES]
        } else {
            retryHandler = null;
            mViewModelSurveyState = null;
            surveyStateValue = null;
            viewState = null;
        }

        // Example: after surveyState's value is set, the flags are 0x1. The mask 0x19 matches, so
        // includedTitle gets the new MarkdownViewModel; 0x18 does not match, so includedActions
        // and viewSwitcher keep what they had.
        if ((0x19L & dirtyFlags) != 0) {
            this.includedTitle.setViewModel(surveyStateValue);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.includedActions.setViewModel(retryHandler);

            this.viewSwitcher.setViewSwitcherViewModel(viewState);
        }

        // The includes run their own pending bindings on every pass, even when no bit of this
        // binding was set.
        executeBindingsOn(this.includedTitle);
        executeBindingsOn(this.includedActions);
    }

    @Override
    public boolean hasPendingBindings() {
        boolean includedTitleHasPendingBindings;
        boolean includedActionsHasPendingBindings;

        // Pending if this binding or either include has work left; the includes are asked only
        // when this binding's own flags are clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        includedTitleHasPendingBindings = this.includedTitle.hasPendingBindings();
        if (includedTitleHasPendingBindings) {
            return true;
        } else {
            includedActionsHasPendingBindings = this.includedActions.hasPendingBindings();
            if (includedActionsHasPendingBindings) {
                return true;
            } else {
                return false;
            }
        }
    }
}
