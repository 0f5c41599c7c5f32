package app.core;

/**
 * The installed app's version, as sent to the server and shown in the settings.
 */
public interface AppVersion {
    int getVersionCode();

    String getVersionName();
}
