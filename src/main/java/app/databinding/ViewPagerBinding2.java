/*
 * Binds a step-pager screen to a StepNavigator. The navigator's canGoBack, currentStep and steps
 * observables control the container's visibility, the page shown and the pager's adapter, and a
 * click on the overlay calls finish on the navigator. Observable changes and setViewModel only set
 * bits in dirtyFlags and request a rebind. executeBindings takes and clears the bits and touches
 * only the views they select. The constructor's invalidateAll makes the first pass also install
 * the click listener and turn off swiping.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.viewpager2.widget.ViewPager2;

import app.auth.flow.ItemBinder;
import app.auth.flow.StepNavigator;
import com.jalvevel.manager.ui.shared.ViewBindingAdaptersKt;
import ui.callbacks.IndexedClickListener;
import me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ViewPagerBinding2 extends PagerBinding2 implements IndexedClickListener.ClickHandler {

    /**
     * Pending-work bits: 0x1 canGoBack, 0x2 currentStep and 0x4 steps (registration ids 0 to 2),
     * 0x8 a new navigator and 0x10 a full refresh; always accessed under synchronized(this).
     */
    public long dirtyFlags = -1;
    public final LinearLayout container;

    public final FrameLayout overlayContainer;
    public final View.OnClickListener overlayClickListener;

    public ViewPagerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ViewPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the ViewPager2, held by the base as pager; 3 is the count of observable
        // fields registered in executeBindings.
        super(bindingComponent, root, 3, (ViewPager2) bindings[3]);
        ((FrameLayout) bindings[0])
            .setTag(null);
        container = (LinearLayout) bindings[1];
        container.setTag(null);
        overlayContainer = (FrameLayout) bindings[2];
        overlayContainer.setTag(null);
        pager.setTag(null);
        setRootTag(root);
        // Id 1 reaches onItemClick, which does not check the id because this is the only listener
        // it serves.
        overlayClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a refresh re-reads all three
            // fields and reinstalls the click listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelCanGoBack((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelCurrentStep((ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeViewModelSteps((ObservableList) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelCanGoBack(ObservableBoolean ViewModelCanGoBack, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentStep(ObservableInt ViewModelCurrentStep, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSteps(ObservableList ViewModelSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false and changes nothing.
        if (13 == variableId) {
            setViewModel((StepNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(StepNavigator ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every field mask, so the next pass re-registers all three observables
            // against the new navigator, or drops them when it is null.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive mid-pass set new bits
            // rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StepNavigator viewModel = this.viewModel;
        ObservableList entityViewModelSteps;
        int entityViewModelCurrentStepR;
        boolean entityViewModelCanGoBackR;

        // Each inner mask is the field's bit plus 0x8 and 0x10, e.g. 0x1a = currentStep | new
        // navigator | refresh. Missing values default to false, 0 and null.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.canGoBack
                ObservableBoolean viewModelCanGoBack;
                if (viewModel != null) {
                    viewModelCanGoBack = viewModel.canGoBack;
                } else {
                    viewModelCanGoBack = null;
                }
                updateRegistration(0, viewModelCanGoBack);

                // read viewModel.canGoBack.get()
                if (viewModelCanGoBack != null) {
                    entityViewModelCanGoBackR = viewModelCanGoBack.get();
                } else {
                    entityViewModelCanGoBackR = false;
                }
            } else {
                entityViewModelCanGoBackR = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.currentStep
                ObservableInt viewModelCurrentStep;
                if (viewModel != null) {
                    viewModelCurrentStep = viewModel.currentStep;
                } else {
                    viewModelCurrentStep = null;
                }
                updateRegistration(1, viewModelCurrentStep);

                // read viewModel.currentStep.get()
                if (viewModelCurrentStep != null) {
                    entityViewModelCurrentStepR = viewModelCurrentStep.get();
                } else {
                    entityViewModelCurrentStepR = 0;
                }
            } else {
                entityViewModelCurrentStepR = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.steps
                if (viewModel != null) {
                    entityViewModelSteps = viewModel.steps;
                } else {
                    entityViewModelSteps = null;
                }
                // The list's contents are not read here; the list object itself goes to the
                // adapter below.
                updateRegistration(2, entityViewModelSteps);
            } else {
                entityViewModelSteps = null;
            }
        } else {
            entityViewModelCanGoBackR = false;
            entityViewModelCurrentStepR = 0;
            entityViewModelSteps = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The container shows only while canGoBack is true, and is gone when there is no
            // navigator.
            ViewBindingAdaptersKt.setVisibleOrGone(this.container, entityViewModelCanGoBackR);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.overlayContainer.setOnClickListener(overlayClickListener);
            // Swiping is disabled, so pages change only through currentStep.
            this.pager.setUserInputEnabled(false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewPager2 pager = this.pager;
            // true asks for a smooth scroll; with no navigator the pager goes to page 0.
            pager.setCurrentItem(entityViewModelCurrentStepR, true);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The adapter is set again whenever steps is replaced, the navigator changes or a
            // refresh runs; each item is bound through ItemBinder.INSTANCE.
            BindingViewPager2Adapters.setAdapter(this.pager, ItemBinding.of(ItemBinder.INSTANCE), entityViewModelSteps, null, null, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int _internalCallbackOtherEvent1, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        StepNavigator viewModel = this.viewModel;

        // The overlay click calls finish only when a navigator is bound; otherwise it does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.finish();
        }
    }
}
