/*
 * Holds a public static shared-instance field and a constructor that takes an int.
 */
package app.util;

public class SharedCounter {
    public static SharedCounter instance;

    public SharedCounter(int i) {}
}
