/*
 * Parses ISO-like date strings into a Timestamp by trying each pattern in PATTERNS in order, read
 * in UTC, and returning the first match. When every pattern fails, the last ParseException is
 * thrown even though parseIsoDate declares none.
 */
package app.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateParser {
    /**
     * Order matters: SimpleDateFormat.parse may stop before the end of the string, so the
     * date-only pattern comes last. A quoted 'Z' needs a literal Z; a bare Z reads an offset such
     * as +0100.
     */
    public static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd"
    };

    public static Timestamp parseIsoDate(String dateString) {
        ParseException lastException = null;
        for (String pattern : PATTERNS) {
            try {
                // A new format for each attempt, since a SimpleDateFormat instance keeps mutable
                // parse state.
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                // Example: "2021-03-04" fails the three time patterns and parses as midnight UTC
                // on that day.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = format.parse(dateString);
                Long millis = date == null ? null : date.getTime();

                if (millis == null) {
                    throw new NullPointerException("Couldn't parse given string " + dateString + " as date");
                }
                return new Timestamp(millis);
            } catch (ParseException e) {
                lastException = e;
            }
        }

        //noinspection ConstantConditions
        throw rethrow(lastException);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original checked exception
        // propagates.
        throw (T) thrown;
    }
}
