package app.common;

/**
 * The key of the next page to load: a link or a cursor given by the previous page. Two pages are
 * equal when their values are, so a page can key a cache.
 */
public final class Page {
    public final String value;

    public Page(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Page && value.equals(((Page) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "Page(value=" + value + ')';
    }
}
