package device;

/**
 * The device's push registration as the messaging service renews it when Firebase hands the app a
 * new token (or drops it).
 */
public interface PushService extends DeviceRepository {
}
