/*
 * Builds a ViewSwitcher with five plain child views, one per id, and a StateHolder that maps four
 * states to those ids, with the error state listing two. After setViewSwitcherViewModel, each
 * setState is followed by a second of main-looper time so any fade can run. assertShown then
 * checks that the listed views are visible at full alpha and the rest are invisible.
 */
package com.jalvevel.manager.ui.shared;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.jalvevel.manager.R;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ActionEvent;
import app.dialog.ContentState;
import app.dialog.EmptyState;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.StateHolder;

/**
 * A presenter's StateHolder drives a ViewSwitcher: one state's views are shown, the others hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewSwitcherTest {

    private ViewSwitcher switcher;
    private View content, loading, error, empty, secondError;
    private StateHolder states;

    @Before
    public void setUp() {
        // Attached to a window, as on screen: animations start only on attached views.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set stands in for the attributes the view's layout constructor
        // receives.
        switcher = new ViewSwitcher(context, Robolectric.buildAttributeSet().build());
        context.setContentView(switcher);
        content = child(context, R.id.content_view);
        loading = child(context, R.id.loading_view);
        error = child(context, R.id.error_view);
        empty = child(context, R.id.empty_view);
        secondError = child(context, R.id.error_view_improve);
        Map<ActionEvent, IntArrayHolder> map = new LinkedHashMap<>();
        map.put(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view));
        map.put(LoadingState.INSTANCE, new IntArrayHolder(R.id.loading_view));
        map.put(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view, R.id.error_view_improve));
        map.put(EmptyState.INSTANCE, new IntArrayHolder(R.id.empty_view));
        // LoadingState is the initial state, which the first assertion expects to be shown without
        // any looper time.
        states = new StateHolder(map, LoadingState.INSTANCE);
    }

    private View child(Context context, int id) {
        View view = new View(context);
        view.setId(id);
        // Each child is added to the switcher itself, the parent whose switching the test
        // observes.
        switcher.addView(view);
        return view;
    }

    private void assertShown(View... shown) {
        for (View view : new View[]{content, loading, error, empty, secondError}) {
            boolean expected = java.util.Arrays.asList(shown).contains(view);
            // Hidden views are expected INVISIBLE, not GONE, so they keep their space in the
            // layout.
            assertEquals(expected ? View.VISIBLE : View.INVISIBLE, view.getVisibility());
            if (expected) {
                // Alpha is checked only on shown views, with zero tolerance, so a fade must have
                // ended at exactly 1.
                assertEquals(1f, view.getAlpha(), 0f);
            }
        }
    }

    @Test
    public void initialStateIsShownAtOnceAndLaterStatesFadeIn() {
        switcher.setViewSwitcherViewModel(states);
        // The initial state applies without animation.
        assertShown(loading);

        states.setState(ErrorState.INSTANCE);
        // One second of clock time on the main looper lets the fade's animation run to its end
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Every view listed for a state switches with it.
        assertShown(error, secondError);

        states.setState(ContentState.INSTANCE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertShown(content);

        states.setState(EmptyState.INSTANCE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertShown(empty);
    }

    @Test
    public void settingTheSameStateAgainKeepsTheViews() {
        switcher.setViewSwitcherViewModel(states);
        states.setState(ContentState.INSTANCE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Alpha is lowered by hand; a second switch would fade the view back to 1, which the last
        // assertion rules out.
        content.setAlpha(0.5f);
        // ObservableField notifies only on a change, so no new switch runs.
        states.setState(ContentState.INSTANCE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0.5f, content.getAlpha(), 0f);
    }
}
