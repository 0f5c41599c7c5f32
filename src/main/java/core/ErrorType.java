package core;

/**
 * Keys of the messages that ErrorMessageProvider gives. ErrorMessageResolver maps them by their
 * order, so keep it.
 */
public enum ErrorType {
    something_went_wrong_mind_trying_again,
    email_unknown,
    ssl_handshake_error,
    no_internet_connection,
    send_via_sms,
    sent_to
}
