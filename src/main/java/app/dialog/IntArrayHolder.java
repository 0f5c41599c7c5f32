/*
 * Wraps an int array, passed as varargs, in one object.
 */
package app.dialog;

public final class IntArrayHolder {

    public final int[] values;

    public IntArrayHolder(int... values) {
        this.values = values;
    }
}
