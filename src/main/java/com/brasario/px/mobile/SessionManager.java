package com.brasario.px.mobile;

import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Manages the generation and lifecycle of sessions within the SDK.
 * <p>
 * A session represents a period of user activity. Sessions start when the app is first used
 * and end after a period of inactivity (timeout).
 */
public class SessionManager {
  /**
   * Default session timeout duration (30 minutes).
   */
  public static final long DEFAULT_TIMEOUT_SECONDS = TimeUnit.MINUTES.toSeconds(30);
  /**
   * Hook instance that does nothing.
   */
  public static final SessionHook NO_OP_HOOK = new SessionHook() { };
  //
  // namespaced keys
  //
  private static final String PREFS_KEY_SESSION = "px-session-id";
  private static final String PREFS_KEY_SESSION_TIME = "px-session-timestamp";
  private static final String PREFS_KEY_VISITOR = "px-visitor-id";
  private static final String PREFS_KEY_IDENTIFY = "px-identify-id";
  private static final String PREFS_KEY_BRASARIO_ID = "px-brasario-id";
  //
  // Application-scoped instance management
  //
  public static SessionManager instance;
  public final SharedPreferences preferences;
  public final PlaceholderStub clock;
  public SessionListener listener;
  //
  // Session state
  //
  public long timeoutMillis = TimeUnit.SECONDS.toMillis(DEFAULT_TIMEOUT_SECONDS);
  public long sessionTimestamp;
  public String sessionId;
  //
  // Persistence state
  //
  public boolean persistenceEnabled = true;
  public String visitorId;
  public String identifyId;
  public String brasarioId;
  /**
   * Creates a session manager that restores its identifiers from the given preferences.
   */
  public SessionManager(SharedPreferences preferences, PlaceholderStub clock) {
    this.preferences = preferences;
    this.clock = clock;
    this.sessionTimestamp = 0L;
    // Identifiers are read eagerly and stay null if they were never stored. The session id is
    // restored lazily in getSessionId.
    this.visitorId = preferences.getString(PREFS_KEY_VISITOR, null);
    this.identifyId = preferences.getString(PREFS_KEY_IDENTIFY, null);
    this.brasarioId = preferences.getString(PREFS_KEY_BRASARIO_ID, null);
  }
  /**
   * Updates the Brasario ID and notifies the listener of the change.
   *
   * @param metadata the metadata map containing the new Brasario ID
   */
  public void updateBrasarioId(ValueMap metadata) {
    if (!metadata.containsKey("aptrinsicId")) {
      return;
    }
    String value = metadata.getString("aptrinsicId");
    // A null or unchanged id stores nothing, so the listener fires only on an actual change.
    if (value == null || value.equals(brasarioId)) {
      return;
    }
    String oldId = brasarioId;
    brasarioId = value;
    preferences.edit().putString(PREFS_KEY_BRASARIO_ID, brasarioId).apply();
    SessionListener current = listener;
    if (current != null) {
      current.onIdentify(brasarioId, oldId);
    }
  }
  /**
   * Applies the session configuration.
   *
   * @param config the configuration data
   */
  public void applySessionConfig(ConfigData config) {
    if (config == null) {
      return;
    }
    // Holds milliseconds. Both locals start from the current values, so keys missing from the
    // config leave the settings unchanged.
    long sessionTimeoutSeconds = timeoutMillis;
    boolean persistenceFlag = persistenceEnabled;
    ValueMap sessionConfig = ValueMap.getMap(config, "session", true);
    if (sessionConfig.containsKey("timeout")) {
      // The config value is in seconds: 600 becomes 600,000 ms.
      sessionTimeoutSeconds = TimeUnit.SECONDS.toMillis(sessionConfig.getLong("timeout", DEFAULT_TIMEOUT_SECONDS));
    }
    persistenceFlag = sessionConfig.getBoolean("persistence", persistenceFlag);
    if (sessionTimeoutSeconds != timeoutMillis || persistenceFlag != persistenceEnabled) {
      timeoutMillis = sessionTimeoutSeconds;
      persistenceEnabled = persistenceFlag;
    }
  }
  /**
   * Retrieves the current session ID, creating a new one if necessary or if the previous one expired.
   *
   * @return the active session ID
   */
  public String getSessionId() {
    // Captured before the restore from preferences, so on the first call this is null even when a
    // stored id has expired.
    String oldSessionId = sessionId;
    boolean isNewSession = false;
    long now = System.currentTimeMillis();
    // Restores from preferences only on the first call, when there is no id and no timestamp in
    // memory, so stored values never overwrite a live session.
    if (persistenceEnabled && sessionId == null && sessionTimestamp == 0) {
      sessionId = preferences.getString(PREFS_KEY_SESSION, null);
      sessionTimestamp = preferences.getLong(PREFS_KEY_SESSION_TIME, 0);
    }
    // A timeout of zero or less turns expiry off. With the default 1,800,000 ms, a call made
    // 1,800,001 ms after the last one starts a new session. A zero timestamp, meaning nothing was
    // stored, is older than any realistic timeout.
    if (timeoutMillis > 0 && (now - sessionTimestamp) > timeoutMillis) {
      sessionId = null;
    }
    // An editor exists only with persistence on. The new id and the timestamp go out together in
    // the single apply below.
    SharedPreferences.Editor editor = persistenceEnabled ? preferences.edit() : null;
    if (sessionId == null) {
      // Re-checked under the lock so that two callers that both saw null do not each assign a
      // different id.
      synchronized (this) {
        if (sessionId == null) {
          isNewSession = true;
          sessionId = UUID.randomUUID().toString();
          if (persistenceEnabled && editor != null) {
            editor.putString(PREFS_KEY_SESSION, sessionId);
          }
        }
      }
    }
    // Refreshed on every call, so the timeout measures inactivity since the last call rather than
    // the age of the session.
    sessionTimestamp = now;
    if (isNewSession) {
      SessionListener current = listener;
      if (current != null) {
        current.onSessionInitialized(oldSessionId);
      }
    }
    if (persistenceEnabled && editor != null) {
      editor.putLong(PREFS_KEY_SESSION_TIME, sessionTimestamp);
      editor.apply();
    }
    return sessionId;
  }
  /**
   * Listener interface for session state changes.
   */
  public interface SessionListener {
    /**
     * Called when the Brasario ID changes.
     *
     * @param brasarioId the new Brasario ID
     * @param oldId       the previous Brasario ID
     */
    void onIdentify(String brasarioId, String oldId);

    /**
     * Called when a new session is initialized.
     *
     * @param oldSessionId the previous session ID (if any)
     */
    void onSessionInitialized(String oldSessionId);
  }
  /**
   * Hook interface for session activity.
   */
  public interface SessionHook {
  }
}
