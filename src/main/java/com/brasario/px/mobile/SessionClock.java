package com.brasario.px.mobile;

/**
 * The clock of sessions and engagement rules: the system clock.
 */
public class SessionClock extends PlaceholderStub {
}
