package common;

/**
 * Something that may consume a back press first.
 */
public interface BackPressHandler {

    /**
     * True when the press was handled here and must not close the screen.
     */
    boolean onBackPressed();
}
