/*
 * Identifies one observer entry in an Observable's map by a string, with equality and hashing
 * taken from that string alone.
 */
package app.observer;


import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;

public final class ObserverKey {
    public final String uniqueValue;

    public ObserverKey(String str, int mask) {
        // Bit 1 of the mask discards the given string and uses a random UUID, so the no-argument
        // constructor always yields a fresh key.
        if ((mask & 1) != 0) {
            str = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(str, "randomUUID().toString()");
        }
        // With the bit clear, a null string fails here.
        Intrinsics.checkNotNullParameter(str, "uniqueValue");
        this.uniqueValue = str;
    }

    public ObserverKey() {
        this(null, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObserverKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uniqueValue, ((ObserverKey) obj).uniqueValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.uniqueValue.hashCode();
    }

    @Override
    public String toString() {
        return "ObserverKey(uniqueValue=" + this.uniqueValue + ')';
    }
}
