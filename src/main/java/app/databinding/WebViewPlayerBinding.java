/*
 * Abstract binding for the lesson player screen. It exposes an included error binding, the toolbar
 * and a WebViewPlayer, and holds the LessonPlayerViewModel that subclasses apply through
 * setViewModel. The static inflate goes through DataBindingUtil, which returns the concrete
 * binding registered for improve_lesson_player_fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.lesson.LessonPlayerViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalvevel.manager.ui.improve.player.WebViewPlayer;

public abstract class WebViewPlayerBinding extends ViewDataBinding {
    public static final int NONE = 0x0;

    public final ErrorViewBinding errorView;
    public final WebViewPlayer player;
    public final MaterialToolbar toolbar;
    public LessonPlayerViewModel viewModel;

    public WebViewPlayerBinding(final Object o, final View view, final int n, final LinearLayout linearLayout, final ErrorViewBinding errorView, final FrameLayout frameLayout, final MaterialToolbar toolbar, final WebViewPlayer player) {
        super(o, view, n);
        this.errorView = errorView;
        this.toolbar = toolbar;
        this.player = player;
    }

    public abstract void setViewModel(final LessonPlayerViewModel p0);

    /** Inflates improve_lesson_player_fragment and binds it, as the data binding compiler generates for each layout. */
    public static WebViewPlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; the generic return of
        // DataBindingUtil.inflate is typed to this class by the return statement.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalvevel.manager.R.layout.improve_lesson_player_fragment, root, attachToRoot);
    }
}
