/*
 * Immutable wrapper around one non-null cellphone string; equality, hashing and toString depend
 * only on that string.
 */
package app.token;

import app.zaltenix.TextBuilderKt;

public final class SmsData {

    public final String toString() {
        return TextBuilderKt.appendAndBuild(new StringBuilder("SmsData(cellphone="), cellphone, ')');
    }

    public SmsData(String cellphone) {

        // A null argument is rejected here, which lets hashCode call cellphone.hashCode() without
        // a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNull(cellphone, "cellphone");
        this.cellphone = cellphone;
    }
    public final String cellphone;

    public int hashCode() {
        return this.cellphone.hashCode();
    }

    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise only another SmsData with an equal
        // cellphone matches.
        if (this != o) {
            if (o instanceof SmsData) {
                SmsData other = (SmsData)o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.cellphone, other.cellphone)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
