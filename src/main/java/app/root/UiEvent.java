/*
 * Wraps a value sent to the UI together with an id and a mutable handled flag. The id defaults to
 * a random UUID, so two events with the same value still compare unequal.
 */
package app.root;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class UiEvent<T> {
    public final T value;
    public final String eventId;
    public boolean isHandled;

    // Set bits of mask select the defaults: 2 for eventId, 4 for isHandled
    public UiEvent(Object value, String eventId, boolean isHandled, int mask) {
        String resolvedEventId;
        // Mask 6 yields a fresh random id and isHandled false whatever was passed; mask 0 keeps
        // both arguments, and a null eventId then throws at the check below.
        if ((mask & 2) != 0) {
            resolvedEventId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(resolvedEventId, "randomUUID().toString()");
        } else {
            resolvedEventId = eventId;
        }
        Intrinsics.checkNotNullParameter(resolvedEventId, "eventId");
        // Bit 4 can only force false, never true, so a caller that wants an event already marked
        // handled must leave bit 4 clear.
        isHandled = (mask & 4) != 0 ? false : isHandled;
        this.value = (T) value;
        this.eventId = resolvedEventId;
        this.isHandled = isHandled;
    }

    @Override
    public int hashCode() {
        int hashCode = (this.value == null ? 0 : this.value.hashCode()) * 31;
        int combined = (hashCode + this.eventId.hashCode()) * 31;
        int handled = this.isHandled ? 1 : 0;
        // Adds 1 when handled and 0 otherwise, and a null value makes the first term 0; because
        // isHandled is mutable and included here, marking an event handled changes its hash code.
        return combined + (handled != 0 ? 1 : handled);
    }

    @Override
    public String toString() {
        T t = this.value;
        String str = this.eventId;
        boolean z = this.isHandled;
        return "Event(type=" + t + ", eventId=" + str + ", isHandled=" + z + ")";
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiEvent)) {
            return false;
        }
        UiEvent other = (UiEvent) obj;
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventId, other.eventId)) {
            return false;
        }
        if (this.isHandled != other.isHandled) {
            z = false;
        }
        return z;
    }
}
