/*
 * Error type that getDeviceId declares; the registration task catches and drops it.
 */
package app.device;

import task.TranslatedException;

public final class DeviceException extends TranslatedException {
}
