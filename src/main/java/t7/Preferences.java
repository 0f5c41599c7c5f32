package t7;

/**
 * What the feedback mail tells about the device and the signed-in user.
 */
public interface Preferences {
    String getOsVersion();

    String getDeviceModel();

    String getUserId();
}
