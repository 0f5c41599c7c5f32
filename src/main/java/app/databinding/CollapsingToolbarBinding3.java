/*
 * Declares the views and variables of a collapsing toolbar layout: a CollapsingToolbarLayout, its
 * Toolbar and a title TextView. It also holds a ScrollFadeController state and a title string,
 * which subclasses bind through setState and setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import app.dialog.ScrollFadeController;

public abstract class CollapsingToolbarBinding3 extends ViewDataBinding {
    public ScrollFadeController mItemViewModel;
    public String mTitle;
    public final CollapsingToolbarLayout collapsingToolbar;

    public final Toolbar toolbar;
    public final TextView titleView;

    public CollapsingToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , CollapsingToolbarLayout collapsingToolbar
            , Toolbar toolbar
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /**
     * OverviewBinding passes its presenter's scrollFadeController here on each presenter or full
     * pass.
     */
    public abstract void setState(ScrollFadeController ItemViewModel);

    public abstract void setTitle(String Title);

}
