package app.comment2;

/**
 * The reactions a manager can acknowledge a comment with. The constant names are the server's
 * values (POST /v1/comments/{id}/acknowledge sends name()); Other stands for a value this app
 * does not know.
 */
public enum AcknowledgementType {
    thanks_for_sharing,
    great_idea,
    working_on_it,
    would_love_to_talk_in_person,
    i_agree,
    Other
}
