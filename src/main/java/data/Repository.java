package data;

/**
 * Marks the interfaces through which the app reads and writes its data.
 */
public interface Repository {
}
