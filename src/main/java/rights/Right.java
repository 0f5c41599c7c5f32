/*
 * Wraps a right name so that rights compare by their text.
 */
package rights;

import kotlin.jvm.internal.Intrinsics;

public final class Right {

    /**
     * The constructor rejects null, so hashCode and equals never see a null value.
     */
    public final String value;

    public Right(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    /**
     * Two rights are equal exactly when their value strings are equal, which is consistent with
     * hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Right)) {
            return false;
        }
        Right other = (Right) obj;
        if (!Intrinsics.areEqual(this.value, other.value)) {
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
