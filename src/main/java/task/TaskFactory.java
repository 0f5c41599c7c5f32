/*
 * Supplies Launcher instances, either a default one or one chosen by name.
 */
package task;

public interface TaskFactory {
    public Launcher getDefault();

    public Launcher getNamed(String name);
}
