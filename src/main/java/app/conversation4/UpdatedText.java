/*
 * A value pair of a possibly null text and a cursor index, with equality, hashing and toString
 * covering both.
 */
package app.conversation4;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatedText {
    public final String value;
    public final int cursorIndex;

    public UpdatedText(String str, int i) {
        this.value = str;
        this.cursorIndex = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatedText)) {
            return false;
        }
        UpdatedText updatedTextstate = (UpdatedText) obj;
        if (!Intrinsics.areEqual(this.value, updatedTextstate.value)) {
            return false;
        }
        if (this.cursorIndex == updatedTextstate.cursorIndex) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A null value hashes as 0, so null text with cursor 3 gives 0 * 31 + 3 = 3.
        return (this.value == null ? 0 : this.value.hashCode()) * 31 + Integer.hashCode(this.cursorIndex);
    }

    public String toString() {
        return "UpdatedText(value=" + this.value + ", cursorIndex=" + this.cursorIndex + ')';
    }
}
