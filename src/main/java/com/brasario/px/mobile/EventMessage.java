package com.brasario.px.mobile;

import com.brasario.px.mobile.internal.AppUtils;

import java.util.Date;
import java.util.Map;

/**
 * Base class representing a raw event message.
 */
public abstract class EventMessage extends ValueMap {
  /**
   * The string key to fetch the event channel.
   */
  private static final String CHANNEL = "channel";
  /**
   * The string key to fetch the event type.
   */
  private static final String TYPE = "type";
  /**
   * The string key to fetch the event timestamp in RFC 3339 format.
   */
  private static final String EVENT_TIMESTAMP = "eventTimestamp";
  /**
   * The string key to fetch the message id.
   */
  private static final String MESSAGE_ID = "messageId";
  /**
   * Key to fetch the payload builder.
   */
  private static final String PAYLOAD = "payload";
  /**
   * The string key to fetch the event context.
   */
  private static final String CONTEXT = "context";
  /**
   * The string key to fetch the Brasario ID. Brasario ID may be {@code null}.
   */
  private static final String APTRINSIC_ID = "aptrinsicId";
  /**
   * The string key to fetch the Visitor ID.
   */
  private static final String VISITOR_ID = "visitorId";
  /**
   * The string key to fetch the session ID.
   */
  private static final String SESSION_ID = "sessionId";
  /**
   * The string key to fetch the autoTracked attribute, which indicates whether the event is
   * automatically tracked by the SDK
   */
  private static final String AUTO_TRACKED = "autoTracked";
  /**
   * An enum with event types that are supported when sending the event messages.
   */
  public enum EventType {
    /**
     * The event type that identifies the user.
     */
    IDENTIFY,

    /**
     * The event type that tracks screen visits.
     */
    SCREEN,

    /**
     * The event type that tracks taps.
     */
    TAP,

    /**
     * The event type sent for custom user events.
     */
    CUSTOM,

    /**
     * The session initialized event.
     */
    SESSION_INITIALIZED,

    /**
     * The event type sent when the app is installed.
     */
    APP_INSTALLED,

    /**
     * The event type sent when the app is opened.
     */
    APP_OPENED,

    /**
     * The event type sent when the app is backgrounded.
     */
    APP_BACKGROUNDED,

    /**
     * The event type sent when the app is updated.
     */
    APP_UPDATED,

    /**
     * The event type sent when the app is uninstalled.
     */
    APP_UNINSTALLED,

    /**
     * The event type sent when the app has crashed.
     */
    APP_CRASHED,

    /**
     * The event type sent for Engagement impressions.
     */
    ENGAGEMENT
  }
  /**
   * Supported channels that can be sent when sending the event messages.
   */
  public enum Channel {
    /**
     * The Web event channel.
     */
    browser,

    /**
     * The Mobile event channel.
     */
    mobile,

    /**
     * The Server event channel.
     */
    server
  }
  /**
   * Default constructor.
   *
   * @param type           the message type
   * @param messageId      the message identifier
   * @param eventTimestamp the event timestamp
   * @param context        the message context
   * @param aptrinsicId    the Brasario ID
   * @param visitorId      the visitor ID
   * @param sessionId      the session ID
   * @param autoTracked    whether the event is tracked automatically
   */
  public EventMessage(EventType type,
               String messageId,
               Date eventTimestamp,
               Map<String,Object> context,
               String aptrinsicId,
               String visitorId,
               String sessionId,
               boolean autoTracked) {
    // Every message is tagged with the mobile channel, whatever the builder supplies.
    put(CHANNEL, EventMessage.Channel.mobile);
    put(TYPE, type);
    put(MESSAGE_ID, messageId);
    // Stored as an RFC 3339 string, not as a Date, so readers of this key get text.
    put(EVENT_TIMESTAMP, AppUtils.formatRfc3339(eventTimestamp));
    put(CONTEXT, context);
    // A blank Brasario ID leaves the key absent instead of storing an empty value.
    if (!AppUtils.isBlank(aptrinsicId)) {
      put(APTRINSIC_ID, aptrinsicId);
    }
    // Visitor and session IDs are put unconditionally, unlike the Brasario ID, even when they are
    // null.
    put(VISITOR_ID, visitorId);
    put(SESSION_ID, sessionId);
    // The key is present only for auto-tracked events, so its absence means false.
    if (autoTracked) {
      put(AUTO_TRACKED, Boolean.TRUE);
    }
  }
  /**
   * Copy constructor.
   *
   * @param map usually a copy of an existing object
   */
  public EventMessage(Map<String, Object> map) {
    // Sets none of the keys above. The message carries exactly what the map holds.
    super(map);
  }
  /**
   * Removes the {@link #CONTEXT}.
   *
   * @param context the context
   * @return this {@link EventMessage}.
   */
  public EventMessage removeContext(ValueMap context) {
    // The argument is not read. Whatever context is stored is removed.
    remove(CONTEXT);
    return this;
  }
  /**
   * Accessor for {@link #PAYLOAD}.
   *
   * @return the event payload
   */
  public EventDataBuilder getPayload() {
    return getValueMap(PAYLOAD, EventDataBuilder.class);
  }
  /**
   * Mutator for {@link #PAYLOAD}.
   *
   * @param payload the payload
   * @return this {@link EventMessage}.
   */
  public EventMessage setPayload(EventDataBuilder payload) {
    // A null payload removes the key rather than storing null.
    if (payload == null) {
      remove(PAYLOAD);
    } else {
      super.putValue(PAYLOAD, payload);
    }
    return this;
  }

  /**
   * Returns this instance so that chained calls continue on the message.
   */
  @Override
  public ValueMap putValue(String key, Object value) {
    super.putValue(key, value);
    return this;
  }
  /**
   * Fetches the event type.
   *
   * @return the event type enum
   */
  public EventType getType() {
    return getEnum(EventType.class, TYPE);
  }
  /**
   * The abstract builder class.
   *
   * @param <P> the event message type
   * @param <B> the builder type
   */
  @SuppressWarnings("unchecked")
  public abstract static class Builder<P extends EventMessage, B extends EventMessage.Builder> {
    /**
     * Collected here and handed to create(), which builds the concrete message.
     */
    public String messageId;
    public Date eventTimestamp;
    public Map<String, Object> context;
    public String aptrinsicId;
    public String visitorId;
    public String sessionId;
    /**
     * Stays false unless build() is called.
     */
    public boolean autoTracked = false;
    /**
     * A hook to implement self for the builder.
     *
     * @return the builder instance
     */
    public abstract B self();
    /**
     * An abstract method to create an event for the specific type.
     *
     * @param messageId      the message ID
     * @param eventTimestamp the event timestamp
     * @param context        the event context
     * @param aptrinsicId    the Brasario ID
     * @param visitorId      the visitor ID
     * @param sessionId      the session ID
     * @param autoTracked     sets autoTracked boolean
     * @return the event message type
     */
    public abstract P create(String messageId,
                                Date eventTimestamp,
                                Map<String, Object> context,
                                String aptrinsicId,
                                String visitorId,
                                String sessionId,
                                boolean autoTracked);
    /**
     * Marks the event as automatically tracked.
     *
     * @return the builder instance
     */
    public B build() {
      // Does not construct a message. It only marks it as auto-tracked, and create() does the
      // construction.
      this.autoTracked = true;
      return self();
    }
  }
}
