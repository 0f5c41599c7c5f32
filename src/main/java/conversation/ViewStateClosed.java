package conversation;

import app.dialog.ActionEvent;

/** The personal conversation's input shows only its reply label. Compare against INSTANCE. */
public final class ViewStateClosed implements ActionEvent {
    public static final ViewStateClosed INSTANCE = new ViewStateClosed();
}
