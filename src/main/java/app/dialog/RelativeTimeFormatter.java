/*
 * Contract turning a Timestamp into text, and the shown implementation may return null.
 */
package app.dialog;

import app.format.Timestamp;

public interface RelativeTimeFormatter {
    String format(Timestamp timestamp);
}
