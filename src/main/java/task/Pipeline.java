/*
 * Runs an array of Deferred tasks, in parallel or not, and returns their results as an Outcome.
 */
package task;

public interface Pipeline {

    public Outcome run(Deferred[] tasks, boolean parallel) throws TranslatedException;
}
