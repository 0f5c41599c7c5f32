/*
 * Contract for anything that can be dismissed through one no-argument call.
 */
package app.dialog;

public interface Dismissible {
    void dismiss();
}
