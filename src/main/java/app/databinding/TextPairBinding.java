/*
 * Binds a NoMessagesSummaryItem to a title and a subtitle text view inside a LinearLayout. It
 * observes the item's description at bit 0x1 and its title at bit 0x2; 0x4 marks a new item and
 * 0x8 a full refresh. executeBindings reads each field only when its mask matches, then writes the
 * title into titleView and the description into subtitleView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.conversation4.NoMessagesSummaryItem;
import com.jalvevel.manager.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class TextPairBinding extends TitleSubtitleBinding  {
    public long dirtyFlags = -1;
    @SuppressWarnings("UnusedDeclaration")
    public final TextView titleView;
    @SuppressWarnings("UnusedDeclaration")
    public final TextView subtitleView;


    public TextPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 0 LinearLayout root, 1 titleView and 2 subtitleView. 2 is the number of
        // observed fields.
        super(bindingComponent, root, 2, 1);
        ((LinearLayout) bindings[0])
                .setTag(null);
        titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 overlaps both 0xd and 0xe, so the next pass refreshes both text views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is description and 1 is title, the same ids used by
                // updateRegistration below.
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        // Only fieldId 0 sets the bit; other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelSet = false;
        // Any id other than 13 is refused and keeps the current item.
        if (13 == variableId) {

            this.viewModel = (NoMessagesSummaryItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            requestRebind();
            viewModelSet = true;
        }
        return viewModelSet;
    }

    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionFieldViewModelDescription = null;
        ObservableField<String> viewModelDescription = null;
        java.lang.String viewModelTitleFieldViewModelTitle = null;
        ObservableField<String> viewModelTitle = null;

        NoMessagesSummaryItem viewModel = (NoMessagesSummaryItem) this.viewModel;


        // 0xf covers every bit; when none is set, both reads are skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. Example: description changes and the bits become 0x1.
            // Because 0x1 & 0xe is 0, only subtitleView is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.description;
                }
                // Ties local field 0 to the current description, so later sets on it come back
                // through onFieldChange.
                updateRegistration(0, viewModelDescription);

                if (viewModelDescription != null) {
                    viewModelDescriptionFieldViewModelDescription = viewModelDescription.get();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8. A null item or a null title field leaves the title text
            // null.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleFieldViewModelTitle = viewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleFieldViewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The description feeds the subtitle view, not the title view.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDescriptionFieldViewModelDescription);
        }
    }
}
