/*
 * Runs a stored handler when the keyboard's send action fires in a TextView, and leaves every
 * other editor action unhandled.
 */
package app.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final Function0 handler;

    public EditorActionListener(Function0 handler) {
        this.handler = handler;
    }

    // Action id 4 is the IME send action.
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean z3;
        Function0 handler = this.handler;
        // Returning true marks the send action consumed. Returning false lets the TextView apply
        // its default handling.
        if (actionId == 4) {
            handler.invoke();
            z3 = true;
        } else {
            z3 = false;
        }
        return z3;
    }
}
