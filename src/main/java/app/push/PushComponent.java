package app.push;

import device.DeviceRepository;

/**
 * What the messaging service reaches through the app's component: the device's registration,
 * renewed when the push token changes.
 */
public interface PushComponent {
    DeviceRepository tokenRepository();
}
