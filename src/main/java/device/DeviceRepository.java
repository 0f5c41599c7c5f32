package device;

import kotlin.Unit;
import task.Deferred;

/**
 * The device's registration for push notifications with the server.
 */
public interface DeviceRepository {
    /** Registers deviceId, or the device's own push token when null; nothing to wait on. */
    void registerDevice(String deviceId);

    /** Unregisters the device's push token, as before signing out. */
    Deferred<Unit> observeRegistration();
}
