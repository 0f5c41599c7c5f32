/*
 * Results looked up by index, where the caller picks the type at each call.
 */
package task;

public interface Outcome {
    <X> X get(int index);
}
