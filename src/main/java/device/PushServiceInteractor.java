package device;

import kotlin.Unit;
import task.Launcher;

/**
 * Registers a new push token with the server on its worker; a null token re-registers the device's
 * current one.
 */
public final class PushServiceInteractor implements PushService {
    public final Launcher launcher;
    public final DeviceRepository deviceRepository;

    public PushServiceInteractor(Launcher launcher, DeviceRepository deviceRepository) {
        this.launcher = launcher;
        this.deviceRepository = deviceRepository;
    }

    @Override
    public void registerToken(String token) {
        launcher.execute(continuation -> {
            deviceRepository.registerDevice(token);
            return Unit.INSTANCE;
        });
    }
}
