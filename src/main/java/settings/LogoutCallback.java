package settings;

import app.settings.SettingsInteractor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What confirming the logout does: logs out through the settings interactor.
 */
public final class LogoutCallback implements Function0<Unit> {
    public final SettingsInteractor interactor;

    public LogoutCallback(SettingsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public Unit invoke() {
        interactor.logout();
        return Unit.INSTANCE;
    }
}
