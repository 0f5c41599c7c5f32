/*
 * Looks up plain and quantity-dependent strings by integer id, with format arguments.
 */
package app.dialog;

public interface StringResolver {
    String getQuantityString(int i10, int i11, Object... objArr);

    String getString(int i10, Object... objArr);
}
