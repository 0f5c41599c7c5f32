/*
 * Binds a dialog section to a PriorityDriverViewModel: a ViewSwitcher with an included error_view,
 * a title, a tappable container and an action text. setViewModel marks bit 4, a change to the view
 * model's headerText marks bit 1, and invalidateAll marks bit 8. executeBindings redoes the title
 * under mask 13 and the error view and switcher under mask 12, and it attaches click listeners
 * only on a full rebind. Taps come back through onItemClick, where index 1 dismisses the view
 * model and index 2 retries.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ViewSwitcher;

import app.dialog.DialogState;
import app.dialog.StateHolder;
import dialog.managedriver.DriverDialogViewModel;
import dialog.managedriver.PriorityDriverViewModel;
import ui.callbacks.IndexedClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContentLoadingBinding extends SectionBinding implements IndexedClickListener.ClickHandler {
    // Views the base keeps under other names.
    public final ErrorViewBinding listHolder;

    /**
     * Sized to the 8 slots that mapBindings fills; the error_view include goes inside slot 1, the
     * ViewSwitcher, into slot 5.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    public static final SparseIntArray viewsWithIds;
    public final ViewSwitcher viewSwitcher;

    public final TextView title;
    public final FrameLayout container;

    public final TextView actionText;
    public final View.OnClickListener clickListener;

    public final View.OnClickListener secondaryClickListener;

    /**
     * Bits: 1 headerText changed, 2 included error view changed, 4 view model replaced, 8 full
     * rebind; -1 marks them all before the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(1, new String[]{"error_view"}, new int[]{5}, new int[]{R.layout.error_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content_view, 6);
        viewsWithIds.put(R.id.loading_view, 7);
    }

    public ContentLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewsWithIds));
    }

    private ContentLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 7 are the content and loading views found by id and slot 5 is the included
        // error view; all three are handed to the base, which keeps them in its own fields.
        super(bindingComponent, root, 2, (LinearLayout) bindings[6], (ErrorViewBinding) bindings[5], (FrameLayout) bindings[7]);
        this.listHolder = this.errorView;

        ViewDataBinding binding = this.listHolder;
        if(binding != null) {
            setContainedBinding(binding);
        }

        ((LinearLayout) bindings[0]).setTag(null);
        this.viewSwitcher = (ViewSwitcher) bindings[1];
        this.viewSwitcher.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);

        this.container = (FrameLayout) bindings[3];
        this.container.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both listeners call back into onItemClick with their index, so one handler serves both
        // views: 1 for the container, 2 for the action text.
        this.clickListener = new IndexedClickListener(this, 1);
        this.secondaryClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 8, which falls inside masks 8, 12 and 13, so every view
            // is redone and the listeners are reattached.
            this.mDirtyFlags = 8L;
        }

        this.listHolder.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the headerText field registered in executeBindings and 1 is the
        // included error view; only fieldId 0, a whole-object change, requests a rebind.
        if(localFieldId != 0) {
            if(localFieldId != 1) {
                return false;
            } else {
                ErrorViewBinding object1 = (ErrorViewBinding)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                    }

                    return true;
                } else {
                    return false;
                }
            }
        } else {
            ObservableField object1 = (ObservableField)object;
            if(fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.listHolder.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if(13 == variableId) {
            // Goes through setViewModel so direct calls and variable id 13 share the same flag and
            // notify steps.
            this.setViewModel((PriorityDriverViewModel)variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(PriorityDriverViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View clickView) {
        boolean viewModelJavaLangObject;
        switch(index) {
            case 1:
                DriverDialogViewModel dialogViewModel = this.viewModel;
                viewModelJavaLangObject = dialogViewModel != null;
                if(viewModelJavaLangObject) {
                    dialogViewModel.dismiss();
                    return;
                }
                break;
            case 2:
                PriorityDriverViewModel priorityViewModel = this.viewModel;
                viewModelJavaLangObject = priorityViewModel != null;
                if(viewModelJavaLangObject) {
                    priorityViewModel.retry();
                }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PriorityDriverViewModel viewModel = this.viewModel;
        StateHolder viewModelPageController = null;
        ObservableField viewModelHeaderText = null;
        DialogState viewModelLoadingState = null;
        String viewModelLoadingStateJavaLangString = null;
        // Worked case: headerText changes, so flags = 1. 1 & 13 re-reads and re-registers
        // headerText and sets the title, while 1 & 12 is 0, so the error view and switcher keep
        // their models.
        if((dirtyFlags & 13L) != 0L) {
            if(viewModel != null) {
                viewModelHeaderText = viewModel.headerText;
            }

            this.updateRegistration(0, viewModelHeaderText);
            if(viewModelHeaderText != null) {
                // With no view model or no headerText the string stays null and the title is set
                // to null.
                viewModelLoadingStateJavaLangString = (String) viewModelHeaderText.get();
            }

            if((dirtyFlags & 12L) != 0L && viewModel != null) {
                viewModelLoadingState = viewModel.loadingState;
                viewModelPageController = viewModel.pageController;
            }
        }

        if((dirtyFlags & 12L) != 0L) {
            this.listHolder.setViewModel(viewModelLoadingState);
            this.viewSwitcher.setViewSwitcherViewModel(viewModelPageController);
        }

        if((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.title, viewModelLoadingStateJavaLangString);
        }

        // Listeners and clipping are tied to bit 8 alone, so they are applied on the first pass
        // and after invalidateAll, not on every data change.
        if((dirtyFlags & 8L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
            this.actionText.setOnClickListener(this.secondaryClickListener);
            // setClipToOutline exists only from API 21, so older builds skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionText.setClipToOutline(true);
            }
        }

        // The included error view binds after this one and picks up the loading state set above.
        executeBindingsOn(this.listHolder);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Nested work in the included error view also counts as pending.
        if(this.listHolder.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }
}
