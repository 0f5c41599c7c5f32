package app.comments.driver2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The toolbar's up arrow: goes back from the screen of the given fragment, or of the activity that
 * holds the given view.
 */
public final class ToolbarNavigationListener implements View.OnClickListener {
    public final Fragment fragment;
    public final View view;

    public ToolbarNavigationListener(Fragment fragment) {
        this.fragment = fragment;
        this.view = null;
    }

    public ToolbarNavigationListener(View view) {
        this.fragment = null;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        Context context = fragment != null ? fragment.getActivity() : view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}
