/*
 * Names the four backend targets, which the mappers here match by name and by ordinal.
 */
package app.environment;

public enum Endpoint {
    production, staging, development, hardcoded
}
