package app.core;

import core.ErrorType;

/**
 * Gives the user-facing message for an error type, formatted with the given arguments.
 */
public interface ErrorMessageProvider {
    String getMessage(ErrorType errorType, Object... formatArgs);

    default String getString(ErrorType errorType) {
        return getMessage(errorType);
    }

    default String getStringForError(ErrorType errorType) {
        return getMessage(errorType);
    }
}
