package app.conversation4;

import app.dialog.ActionEvent;

/**
 * Stateless marker event. equals is not overridden, so reuse INSTANCE.
 */
public final class SharedDefault implements ActionEvent {
    public static final SharedDefault INSTANCE = new SharedDefault();

    public SharedDefault() {}
}
