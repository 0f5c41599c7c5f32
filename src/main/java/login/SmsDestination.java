package login;

import kotlin.jvm.internal.Intrinsics;

/**
 * Describes the sms data other layer independent of the implementation
 *
 * @param cellphone the cellphone the sms was sent to
 */
public final class SmsDestination {
    public final String cellphone;

    public SmsDestination(String cellphone) {
        // Rejects a null cellphone, so hashCode can call it without a check.
        Intrinsics.checkNotNullParameter(cellphone, "cellphone");
        this.cellphone = cellphone;
    }

    @Override
    public String toString() {
        return "Sms(cellphone=" + this.cellphone + ')';
    }

    @Override
    public int hashCode() {
        // Equality and hash depend only on the cellphone, so two destinations with the same number
        // are equal.
        return this.cellphone.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmsDestination)) {
            return false;
        }
        return Intrinsics.areEqual(this.cellphone, ((SmsDestination) obj).cellphone);
    }
}
