package app.contexts;

/**
 * The level of a context in the company's hierarchy, from the contexts' "level" field.
 */
public enum LevelType {
    company,
    segment,
    other
}
