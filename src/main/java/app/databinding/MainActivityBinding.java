/*
 * Binds the main screen to a RootPresenter. The constructor maps ten views, two of them included
 * layouts (error_view and settings_fragment) whose bindings it adopts as children. setPresenter
 * and observable changes set bits in dirtyFlags. executeBindings reads presenter fields for those
 * bits, hands sub-models to the children and then runs the children's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each cover both children as well as this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jalvevel.manager.ui.root.RootViewModel;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import com.jalvevel.manager.ui.shared.ViewSwitcher;
import app.dialog.DialogState;
import app.dialog.StateHolder;
import app.root.RootPresenter;
import settings.SettingsPresenter;

public class MainActivityBinding extends MainScreenBinding {
    // Views the base keeps under other names.
    public final ErrorViewBinding errorView;

    /**
     * Includes are declared per parent slot: slot 0, the root ViewSwitcher, includes error_view
     * into slot 4, and slot 2, a LinearLayout, includes settings_fragment into slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEW_IDS;
    // 0x1: errorView, 0x2: presenter.rootModel.selectAllEnabled, 0x4: presenter, 0x8: initial bind
    public long dirtyFlags = -1L;
    public final ViewSwitcher viewSwitcher;
    public final ModelBinding settingsBinding;

    static {
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"error_view"}, new int[]{4},
                new int[]{com.jalvevel.manager.R.layout.error_view});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"settings_fragment"}, new int[]{3},
                new int[]{com.jalvevel.manager.R.layout.settings_fragment});
        // Views found by id go to slots 5 to 9. Together with the included slots 3 and 4 and slots
        // 0 to 2, they cover all ten slots passed to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.jalvevel.manager.R.id.content_view_root, 5);
        VIEW_IDS.put(com.jalvevel.manager.R.id.drawer_layout, 6);
        VIEW_IDS.put(com.jalvevel.manager.R.id.content, 7);
        VIEW_IDS.put(com.jalvevel.manager.R.id.navigation, 8);
        VIEW_IDS.put(com.jalvevel.manager.R.id.loading_view_root, 9);
    }

    public MainActivityBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private MainActivityBinding(androidx.databinding.DataBindingComponent component, View view, Object[] os) {
        // Two local observable slots: 0 for the error view binding and 1 for
        // rootModel.selectAllEnabled. Slot 4, the included error_view binding, reaches the base
        // through its ErrorViewBinding parameter, and errorView below reads it back from
        // toolbarBinding.
        super(component, view, 2
            , (FrameLayout) os[7]
            , (LinearLayout) os[5]
            , (DrawerLayout) os[6]
            , (ErrorViewBinding) os[4]
            , (FrameLayout) os[9]
            , (BottomNavigationView) os[1]
            , (NavigationView) os[8]);
        this.errorView = this.toolbarBinding;
        ViewDataBinding binding = this.errorView;
        if (binding != null) {
            // Makes this binding the child's container, so a rebind the child requests is
            // scheduled through this binding.
            setContainedBinding(binding);
        }

        // Slot 0 is the root view itself, a ViewSwitcher.
        this.viewSwitcher = (ViewSwitcher) os[0];
        this.viewSwitcher.setTag(null);

        ((LinearLayout) os[2]).setTag(null);

        this.settingsBinding = (ModelBinding) os[3];
        if (this.settingsBinding != null) {
            setContainedBinding(this.settingsBinding);
        }
        this.bottomNavigation.setTag(null);
        view.setTag(com.jalvevel.manager.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Besides resetting its own flags to the initial-bind bit, this invalidates both
            // children so the whole screen rebinds in one pass.
            dirtyFlags = 0x8L;
        }
        settingsBinding.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, because executeBindings runs the children.
        if (settingsBinding.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((ErrorViewBinding) observable, fieldId);
            case 1 :
                return onChangeRootModelSelectAllEnabled((androidx.databinding.ObservableBoolean) observable, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 when the error view binding reports a whole-value change. No mask in
     * executeBindings tests 0x1, so such a change reads no presenter field, and the pass's effect
     * comes from executing the children.
     */
    private boolean onChangeErrorView(ErrorViewBinding errorViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRootModelSelectAllEnabled(androidx.databinding.ObservableBoolean RootModelSelectAllEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down to both children so that they observe with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        settingsBinding.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the presenter; other ids return false.
        if (13 == variableId) {
            setPresenter((RootPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(RootPresenter Presenter) {
        this.presenter = Presenter;
        // 0x4 is inside both 0xe and 0xc, so it makes executeBindings read every presenter field
        // again and register slot 1 again on the new rootViewModel.
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean modelSelectAllEnabledR = false;
        SettingsPresenter presenterSettingsInteractor = null;
        DialogState presenterServiceHelper = null;
        RootViewModel rootModel = null;
        RootPresenter presenter = this.presenter;
        StateHolder presenterStateMachine = null;
        androidx.databinding.ObservableBoolean modelSelectAllEnabled = null;

        // 0xe covers selectAllEnabled, the presenter and the initial bind.
        if ((dirtyFlags & 0xeL) != 0) {

            // settingsInteractor, serviceHelper and stateMachine are plain fields. They are read
            // again only when the presenter is replaced or on the initial bind.
            if ((dirtyFlags & 0xcL) != 0) {
                if (presenter != null) {
                    // read presenter.settingsInteractor
                    presenterSettingsInteractor = presenter.settingsInteractor;
                    // read presenter.serviceHelper
                    presenterServiceHelper = presenter.serviceHelper;
                    // read presenter.stateMachine
                    presenterStateMachine = presenter.stateMachine;
                }
            }
                // The rootViewModel chain is read under 0xe, so slot 1 is registered again
                // whenever the presenter changes; a selectAllEnabled change alone (0x2) reads just
                // this chain again.
                if (presenter != null) {
                    // read presenter.rootModel
                    rootModel = presenter.rootViewModel;
                }
                if (rootModel != null) {
                    // read presenter.rootModel.selectAllEnabled
                    modelSelectAllEnabled = rootModel.selectAllEnabled;
                }
            updateRegistration(1, modelSelectAllEnabled);

                if (modelSelectAllEnabled != null) {
                    // read presenter.rootModel.selectAllEnabled's value
                    modelSelectAllEnabledR = modelSelectAllEnabled.get();
                }
        }
        // Each sub-model goes to the view or child binding that shows it. With no presenter bound,
        // all three receive null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.errorView.setViewModel(presenterServiceHelper);
            this.viewSwitcher.setViewSwitcherViewModel(presenterStateMachine);
            this.settingsBinding.setModel(presenterSettingsInteractor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: selectAllEnabled true passes true to setVisibleOrGone for the bottom
            // navigation; with no presenter or no rootViewModel it passes false.
            ViewBindingAdaptersKt.setVisibleOrGone(this.bottomNavigation, modelSelectAllEnabledR);
        }
        // The children are executed after their variables are set above, so they pick up the new
        // sub-models in this same pass.
        executeBindingsOn(this.settingsBinding);
        executeBindingsOn(this.errorView);
    }
}
