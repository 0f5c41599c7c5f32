package app.root;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.Observer;

import com.jalvevel.manager.ui.root.RootActivity;
import com.jalvevel.manager.ui.root.RootEventDispatcher;

import app.databinding.MainScreenBinding;

import app.dialog.LoadingState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a refresh event from the root screen: closes the drawer and starts a refresh unless one
 * is already running.
 */
public final class RootEventObserver implements Observer {
    public final RootActivity activity;

    @Override
    public final void onChanged(Object t) {
        RootActivity activity = this.activity;
        UiEvent it = (UiEvent) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RootEventDispatcher rootEventDispatcher = activity.presenterViewModel;
        if (rootEventDispatcher == null) {
            // Throws if the activity has not yet set presenterViewModel; the same holds for
            // binding and rootViewModel below.
            Intrinsics.throwUninitializedPropertyAccessException("presenterViewModel");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Nothing happens unless consumeEvent returns true for this event.
        if (rootEventDispatcher.consumeEvent(it)) {
            MainScreenBinding mainScreenBinding = activity.binding;
            if (mainScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Runs for every consumed event, even when the refresh below is skipped.
            // At once, not sliding: the screen beneath is rebuilt (sign-in after a logout), and a
            // host that draws no frames would leave a sliding drawer open over it.
            mainScreenBinding.drawerLayout.closeDrawer(GravityCompat.START, false);
            RootPresenter rootPresenter = activity.rootViewModel;
            if (rootPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootViewModel");
                throw null;
            }
            // The event value must be a non-null Boolean; anything else throws here.
            boolean booleanValue = ((Boolean) it.value).booleanValue();
            // Only start a refresh when none is running
            if (!rootPresenter.refreshing) {
                // Set before refresh is called, so an event arriving during the refresh sees the
                // flag and starts no second one.
                rootPresenter.refreshing = true;
                rootPresenter.stateMachine.setState(LoadingState.INSTANCE);
                RootPresenter.refresh$default(rootPresenter, booleanValue, null, 2);
            }
        }
    }

    public RootEventObserver(RootActivity activity) {
        this.activity = activity;
    }
}
