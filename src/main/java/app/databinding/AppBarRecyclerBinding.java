package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import solbetec.SolbeTecPresenter;

/**
 * Base for an app bar, a collapsing header, a RecyclerView and an included error view, bound to a
 * SolbeTecPresenter. The subclass implements setViewModel.
 */
public abstract class AppBarRecyclerBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final AppBarLayout appBar;
    public final CollapsingToolbarBinding3 header;
    public final RecyclerView recyclerView;
    /**
     * This is the binding of an included layout, not a plain view.
     */
    public final ErrorViewBinding errorView;

    public SolbeTecPresenter viewModel;

    public AppBarRecyclerBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, AppBarLayout appBar, CollapsingToolbarBinding3 header,
                                 RecyclerView recyclerView, LinearLayout contentView, ErrorViewBinding errorView,
                                 FrameLayout loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.header = header;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
    }

    public abstract void setViewModel(SolbeTecPresenter viewModel);


    /** Inflates personal_comments_fragment and binds it, as the data binding compiler generates for each layout. */
    public static AppBarRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.personal_comments_fragment, root, attachToRoot);
    }
}
