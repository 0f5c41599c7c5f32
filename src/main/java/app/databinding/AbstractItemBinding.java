/*
 * Abstract binding whose setColor, setIcon and setItem only forward, unchanged, to the abstract
 * setProgressValue, setCountValue and setStateViewModel, so a layout that sets the first three
 * names reaches whatever a subclass does with the second three.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import overview.engagement.NpsViewModel;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public Integer progressValue;
    public Integer countValue;
    public NpsViewModel.NpsItem stateViewModel;

    public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProgressValue(Integer integer);

    public abstract void setCountValue(Integer integer);

    public abstract void setStateViewModel(NpsViewModel.NpsItem npsItem);

    // The including layout (overview_engagement_nps_page_item) sets the colour resource, the icon
    // resource and the item under these names.
    public void setColor(int color) {
        // The int is autoboxed to Integer, so the subclass setter never receives null from this
        // path.
        setProgressValue(color);
    }

    public void setIcon(int icon) {
        setCountValue(icon);
    }

    public void setItem(NpsViewModel.NpsItem item) {
        setStateViewModel(item);
    }
}
