package app.device;

/**
 * What the app tells about the device it runs on, as in the feedback mail.
 */
public interface DeviceInfoSource {
    String getDeviceName();

    String getOsVersion();

    String getLanguage();
}
