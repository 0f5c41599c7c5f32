/*
 * Immutable value type holding three int ids for a navigation menu entry, with equality and
 * hashing over all three.
 */
package app.root;

public final class NavMenuItem {
    public final int icon;
    public final int itemId;
    public final int title;

    /**
     * Argument order is title, icon, itemId, which differs from the field order; swapping two ints
     * still compiles.
     */
    public NavMenuItem(int title, int icon, int itemId) {
        this.title = title;
        this.icon = icon;
        this.itemId = itemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavMenuItem)) {
            return false;
        }
        NavMenuItem other = (NavMenuItem) obj;
        if (this.title != other.title) {
            return false;
        }
        if (this.icon != other.icon) {
            return false;
        }
        if (this.itemId != other.itemId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: title 1, icon 2, itemId 3 gives (1*31+2)*31+3 =
        // 1026, and large resource ids simply wrap on overflow.
        return (((this.title * 31) + this.icon) * 31) + this.itemId;
    }

    @Override
    public final String toString() {
        int i = this.title;
        int i2 = this.icon;
        int i3 = this.itemId;
        return "NavMenuItem(title=" + i + ", icon=" + i2 + ", itemId=" + i3 + ")";
    }
}
