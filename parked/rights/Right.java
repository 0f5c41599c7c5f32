package rights;

import ue.l_2;

/**
 * A right is identified by its string alone. Equals and hashCode both use only value, so equal
 * strings make equal rights.
 */
public final class Right {

    public final String value;

    public Right(String value) {
        l_2.e(value, "value");
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Right)) {
            return false;
        }
        Right other = (Right) obj;
        if (!l_2.a(this.value, other.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "Right(value=" + this.value + ')';
    }
}
