package app.comments3;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryId {

    public final String value;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryId)) return false;
        CategoryId other = (CategoryId) o;
        return Intrinsics.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("CategoryIdDTO(value=").append(value).append(')').toString();
    }

    public CategoryId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
