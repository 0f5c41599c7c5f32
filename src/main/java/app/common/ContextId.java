package app.common;

/**
 * Wraps the id of a context, comment, employee, conversation or reply. Two ids are equal when
 * their values are.
 */
public final class ContextId {
    public final String value;

    public ContextId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ContextId && value.equals(((ContextId) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ContextId(value=" + value + ')';
    }
}
