/*
 * Immutable record of an engagement's identity, the screen it showed on and the action the user
 * took with its parameters. It is built once and its fields are only read. toString prints every
 * field, for logging.
 */
package com.brasario.px.mobile;

/**
 * What an engagement's callback tells the app: which engagement, on which screen, and the action
 * the user took with its parameters.
 */
public class EngagementMetaData {
    public final String engagementName;
    public final String engagementId;
    public final ScreenEventData screenData;
    public final String title;
    /**
     * Kept alongside the parsed fields; its format isn't checked here.
     */
    public final String rawString;
    public final String actionsType;
    /**
     * Extra values of the action, as a ValueMap; may be null, since the constructor doesn't check
     * it.
     */
    public final ValueMap params;

    public EngagementMetaData(String engagementName, String engagementId, ScreenEventData screenData, String title,
                              String rawString, String actionsType, ValueMap params) {
        this.engagementName = engagementName;
        this.engagementId = engagementId;
        this.screenData = screenData;
        this.title = title;
        this.rawString = rawString;
        this.actionsType = actionsType;
        this.params = params;
    }

    @Override
    public String toString() {
        // Null fields print as "null". The params map prints through its own toString.
        return "EngagementMetaData{engagementName=" + engagementName + ", engagementId=" + engagementId
                + ", screenData=" + screenData + ", title=" + title + ", rawString=" + rawString
                + ", actionsType=" + actionsType + ", params=" + params + "}";
    }
}
