package device;

import kotlin.Unit;
import task.Deferred;
import task.Launcher;

/**
 * Registers the device with the server again on its worker when the push token changes; a null
 * token registers the device's current one.
 */
public final class PushServiceInteractor implements PushService {
    public final Launcher launcher;
    public final DeviceRepository deviceRepository;

    public PushServiceInteractor(Launcher launcher, DeviceRepository deviceRepository) {
        this.launcher = launcher;
        this.deviceRepository = deviceRepository;
    }

    @Override
    public void registerDevice(String deviceId) {
        launcher.execute(continuation -> {
            deviceRepository.registerDevice(deviceId);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Deferred<Unit> observeRegistration() {
        return deviceRepository.observeRegistration();
    }
}
