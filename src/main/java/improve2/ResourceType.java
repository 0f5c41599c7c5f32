/*
 * Lists the three resource types a tutorial payload can carry; the repository maps them to
 * tutorial types when filtering and building results.
 */
package improve2;

public enum ResourceType {

    ARTICLE(),
    VIDEO(),
    UNKNOWN();

    ResourceType() {
    }
}
