/*
 * A stateless ActionEvent with one shared INSTANCE and no members of its own.
 */
package app.conversation4;

import app.dialog.ActionEvent;

public final class EmptyDefault implements ActionEvent {
    public static final EmptyDefault INSTANCE = new EmptyDefault();

    public EmptyDefault() {
        super();
    }
}
