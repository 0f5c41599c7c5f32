package app.dialog;

public final class ContentState implements ActionEvent {

    /**
     * Shared marker instance for the content state.
     */
    public static final ContentState INSTANCE = new ContentState();
}
