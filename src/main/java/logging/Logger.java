package logging;

/**
 * Reports what the app wants to know about later: debug notes, handled problems and errors.
 */
public interface Logger {
    void debug(String message);

    void info(Exception exception, String message);

    void error(Exception exception, String message);
}
