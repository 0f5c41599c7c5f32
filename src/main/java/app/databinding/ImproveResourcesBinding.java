/*
 * Binds an ImproveResourceItemViewModel to a resource row: its typedField goes to an included
 * image binding, and its title and value texts go to two TextViews. Bits: 0x1 the included icon
 * binding changed, 0x2 a new view model, 0x4 a full invalidation. The included binding is
 * invalidated, checked for pending work, given the lifecycle owner and rebound together with this
 * one. A tap on the root layout records a selection event and then, by resource type, opens an
 * in-app display or a web URL.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.selection.SelectionEvent;
import ui.callbacks.IndexedClickListener;
import improve.ImproveResourceItemViewModel;
import app.presenter.DisplayElement;
import app.presenter.IntentAction;
import app.typed.TypedField;

public class ImproveResourcesBinding extends ToolbarBaseBinding implements IndexedClickListener.ClickHandler{
    // Views the base keeps under other names.
    public final ImageBaseBinding icon;
    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // views
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public final View.OnClickListener clickListener;

    static {
        // Four slots, matching mapBindings below; the include sits inside the view at index 0 and
        // its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"improve_resource_item_image"}, new int[] {3}, new int[] {com.jalvevel.manager.R.layout.improve_resource_item_image});
    }
    public long dirtyFlags = -1L;

    public ImproveResourcesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private ImproveResourcesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (ImageBaseBinding) bindings[3]
        );

        this.icon = this.errorViewBinding;
        final ViewDataBinding binding = this.icon;
        // Links the included binding to this one as its container; a missing include is skipped.
        if (binding != null) {
            setContainedBinding(binding);
        }

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        root.setTag(com.jalvevel.manager.R.id.dataBinding, this);
        // This instance is the click handler, so taps reach onItemClick.
        clickListener = new IndexedClickListener(this, 1 );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The included image binding is invalidated too, so both refresh on the next pass.
        this.icon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or the included binding has its own.
        if (this.icon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                // Slot 0 is the included icon binding; only fieldId 0 marks it.
                return onChangeIcon(((ImageBaseBinding) object), fieldId);
        }
        return result;
    }

    private boolean onChangeIcon(ImageBaseBinding icon2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.icon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        // Only id 13 is accepted; it stores the view model and sets 0x2.
        if (13 == variableId) {
            this.viewModel = (ImproveResourceItemViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(13);
            this.requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        TypedField viewModelTypedField = null;
        long dirtyFlagsx;
        String viewModelTitleText = null;
        synchronized (this) {
            dirtyFlagsx = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        ImproveResourceItemViewModel viewModel = this.viewModel;
        String viewModelValueText = null;
        // 0x6 is a new view model or a full invalidation; a change marked only by 0x1 reads and
        // writes nothing here and just reruns the included binding below.
        if ((dirtyFlagsx & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.typedField
                viewModelTypedField = viewModel.typedField;
                // read viewModel.valueText
                viewModelValueText = viewModel.valueText;
                // read viewModel.titleText
                viewModelTitleText = viewModel.titleText;
            }
        }
        if ((dirtyFlagsx & 0x6L) != 0) {
            this.icon.setViewModel(viewModelTypedField);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelValueText);
        }
        if ((dirtyFlagsx & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            // Outline clipping is applied only on API 21 and later, on the first pass or after
            // invalidateAll.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setClipToOutline(true);
            }
        }
        // Runs the included binding last, so it applies the typedField set on it just above in the
        // same pass.
        executeBindingsOn(this.icon);
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Does nothing without a view model; the index is not read.
        ImproveResourceItemViewModel viewModel = this.viewModel;
        boolean hasViewModel = (viewModel != null);

        if (hasViewModel) {

            // The selection is tracked before any navigation, so it is recorded for every resource
            // type, including ones the switch does not handle.
            viewModel.selectionHandler.track(
                    new SelectionEvent.ImproveOverviewSelection.ShowResource(
                            viewModel.resource.type, viewModel.resource.id
                    )
            );

            // the first resource type opens in the app, the next two open their URL
            switch (viewModel.resource.type.ordinal()) {
                case 0:

                    viewModel.displayHandler.showDisplay(
                            new DisplayElement.PrinoTixElement(
                                    viewModel.resource.id
                            )
                    );
                    break;
                case 1:
                case 2:

                    // A null URL skips opening the browser, but the selection has already been
                    // tracked.
                    String url = viewModel.resource.resourceUrl;
                    boolean hasUrl = url != null;
                    if (hasUrl) {
                        viewModel.intentHandler.present(
                                new IntentAction.WebBrowser(
                                        url, null, false, 6
                        )
                        );
                    }
                    break;
            }
        }
    }
}
