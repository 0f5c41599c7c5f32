package data;

/**
 * Marks the interfaces through which the app reads and writes its data.
 */
public interface Repository {
    /** Forgets what it holds for the signed-in user (AppStateReset calls it on sign-out). */
    default void resetState() {
    }
}
