/*
 * A checked base exception with an optional translated message. Only the String constructor sets
 * that message, so after the no-arg or cause-wrapping constructor, getTranslatedErrorMessage
 * returns null.
 */
package task;

public class TranslatedException extends Exception {
    public TranslatedException() {
        this.translatedErrorMessage = null;
    }

    public TranslatedException(String translatedErrorMessage) {
        super(translatedErrorMessage);
        this.translatedErrorMessage = translatedErrorMessage;
    }

    private final String translatedErrorMessage;
    public final String getTranslatedErrorMessage() {
        return translatedErrorMessage;
    }

    public TranslatedException(Exception throwable) {
        super(throwable);
        this.translatedErrorMessage = null;
    }
}
