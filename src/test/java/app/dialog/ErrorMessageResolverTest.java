/*
 * Checks that ErrorMessageResolver, built on the app's Resources, maps each tested ErrorType to
 * its resource text and passes format arguments into the string. It also checks that
 * getStringForError returns the same text as getMessage for a type without arguments.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ErrorMessageProvider;
import core.ErrorType;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessageResolverTest {

    /**
     * Declared as ErrorMessageProvider, so only that interface's methods are exercised.
     */
    private final ErrorMessageProvider messages =
            new ErrorMessageResolver(RuntimeEnvironment.getApplication().getResources());

    @Test
    public void everyErrorTypeReadsItsMessageFromTheAppResources() {
        assertEquals("Something went wrong. Mind trying again?", messages.getMessage(ErrorType.something_went_wrong_mind_trying_again));
        assertEquals("We could not find an account with this email address.", messages.getMessage(ErrorType.email_unknown));
        assertEquals("The connection is not secure. Please check your network and try again.", messages.getMessage(ErrorType.ssl_handshake_error));
        assertEquals("No internet connection.", messages.getMessage(ErrorType.no_internet_connection));
        assertEquals("Send the code by SMS", messages.getMessage(ErrorType.send_via_sms));
        // Format arguments reach the string.
        assertEquals("We sent a code to +44 7700 900123", messages.getMessage(ErrorType.sent_to, "+44 7700 900123"));
        assertEquals("No internet connection.", messages.getStringForError(ErrorType.no_internet_connection));
    }
}
