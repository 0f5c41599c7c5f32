package qd;

/**
 * The GraphQL enum of an acknowledgement's type, as Apollo generates it: each constant keeps the
 * server's raw value, and a value the app doesn't know reads as UNKNOWN__.
 */
public enum AcknowledgementType {
    thanks_for_sharing("thanks_for_sharing"),
    great_idea("great_idea"),
    working_on_it("working_on_it"),
    would_love_to_talk_in_person("would_love_to_talk_in_person"),
    i_agree("i_agree"),
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    AcknowledgementType(String rawValue) {
        this.rawValue = rawValue;
    }
}
