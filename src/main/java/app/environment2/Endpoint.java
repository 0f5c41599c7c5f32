/*
 * Lists the backend targets that an environment selection can point to.
 */
package app.environment2;

public enum Endpoint {
    production,
    staging,
    development,
    hardcoded
}
