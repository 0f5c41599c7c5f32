package device;

/**
 * Takes the push token Firebase hands the app (FirebasePushService), or null when it dropped it.
 */
public interface PushService {
    void registerToken(String token);
}
