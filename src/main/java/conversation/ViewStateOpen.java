package conversation;

import app.dialog.ActionEvent;

/** The personal conversation's input is open for typing. Compare against INSTANCE. */
public final class ViewStateOpen implements ActionEvent {
    public static final ViewStateOpen INSTANCE = new ViewStateOpen();
}
