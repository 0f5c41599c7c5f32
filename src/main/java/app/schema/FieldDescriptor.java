/*
 * Describes a named field with a map of extra values keyed by Class. Two descriptors are equal
 * only when both the name and the whole map are equal, and hashCode combines the same two parts.
 */
package app.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    @NonNull
    public final String name;

    @NonNull
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(
            @NonNull String name,
            @NonNull Map<Class<?>, Object> properties) {
        this.name = name;
        // The map is stored by reference, so later changes made through the caller's map change
        // equals and hashCode.
        this.properties = properties;
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        // The map from Collections.emptyMap is immutable, and it equals any other empty map.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        return name.equals(that.name)
                && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the map's values without their Class keys; for example, a name "id" with no
        // properties prints FieldDescriptor{name=id, properties=[]}.
        return new StringBuilder("FieldDescriptor{")
                .append("name=").append(name)
                .append(", properties=").append(properties.values())
                .append("}")
                .toString();
    }
}
