/*
 * Contract for any object that can report a name string.
 */
package app.dialog;

public interface NameProvider {
    String getName();
}
