package app.contexts;

/**
 * The type of the attribute a context is built on; only "employee" is told apart.
 */
public enum AttributeType {
    employee,
    other
}
