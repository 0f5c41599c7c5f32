/*
 * Success callback for RootPresenter.refresh$default. It runs the optional completion callback,
 * shows the content state, clears the refreshing flag, and then starts a notification settings
 * reload.
 */
package app.root;

import app.dialog.LoadingState;
import settings.DismissHandler;
import settings.SettingsLoadedHandler;
import settings.SettingsPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RootLoadSuccessHandler extends Lambda implements Function1 {
    public final Function0<Unit> onComplete;
    public final RootPresenter presenter;

    public RootLoadSuccessHandler(Function0<Unit> onComplete, RootPresenter presenter) {
        super(1);
        this.onComplete = onComplete;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object v1) {
        Intrinsics.checkNotNullParameter((Unit) v1, "it");
        Function0<Unit> updateCallback = this.onComplete;
        // onComplete is null when refresh$default ran with its default, as RetryRootLoad does, so
        // the call is skipped.
        if (updateCallback != null) {
            updateCallback.invoke();
        }
        // The callback runs before this state change, so it still sees the previous screen state.
        this.presenter.stateMachine.setState(LoadingState.INSTANCE);
        RootPresenter rootPresenter = this.presenter;
        rootPresenter.refreshing = false;
        SettingsPresenter settingsPresenter = rootPresenter.settingsInteractor;
        // The settings reload starts only after a successful root load. Its success goes to
        // SettingsLoadedHandler and its failure to DismissHandler.
        settingsPresenter.notificationSettings.get().onSuccess(new SettingsLoadedHandler(settingsPresenter, null)).onError(new DismissHandler(null));

        return Unit.INSTANCE;
    }
}
