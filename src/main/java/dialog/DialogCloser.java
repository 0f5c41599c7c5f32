package dialog;

/**
 * Closes the dialog that shows a content; held weakly by that content.
 */
public interface DialogCloser {
    void close();
}
