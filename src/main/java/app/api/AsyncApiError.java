/*
 * Carries an API failure as an exception with an optional id, message and data map. Equality, hash
 * and string form cover all three fields, as for a value type, and getMessage returns the stored
 * message. The masked constructor lets callers null out any field with bit flags.
 */
package app.api;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import task.TranslatedException;

public final class AsyncApiError extends TranslatedException {
    public final String id;
    public final String message;
    public final Map<String, Object> data;

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        // Uses the usual 31-multiplier combination, with null fields counting as 0; for example,
        // all fields null give (0*31+0)*31+0 = 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.message;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Map<String, Object> map = this.data;
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AsyncAPIError(id=");
        builder.append(this.id);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }

    public AsyncApiError(String str, String str2, Map<String, ? extends Object> map) {
        // The message is also passed to the superclass, so the exception text matches getMessage.
        super(str2);
        this.id = str;
        this.message = str2;
        this.data = (Map<String, Object>) map;
    }

    // Bit 1 clears the id, bit 2 clears the message and bit 4 clears the data.
    public AsyncApiError(String str, String str2, Map map, int i) {
        // The superclass call has to come first, so the message mask is applied inline there as
        // well. Example: mask 5 clears id and data but passes the message through.
        super((i & 2) != 0 ? null : str2);
        str = (i & 1) != 0 ? null : str;
        str2 = (i & 2) != 0 ? null : str2;
        map = (i & 4) != 0 ? null : map;
        this.id = str;
        this.message = str2;
        this.data = map;
    }

    public AsyncApiError() {
        // Mask 7 clears every field, so this error has no id, message or data.
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AsyncApiError)) {
            return false;
        }
        AsyncApiError asyncApiError = (AsyncApiError) other;
        if (!Intrinsics.areEqual(this.id, asyncApiError.id) || !Intrinsics.areEqual(this.message, asyncApiError.message) || !Intrinsics.areEqual(this.data, asyncApiError.data)) {
            return false;
        }
        return true;
    }
}
