/*
 * Wraps a non-null string id so categories are told apart by value. Two instances holding the same
 * string are equal and share a hash, whatever their identity.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryId {
    public final String value;
    public CategoryId(String value) {
        // A null id fails here at once, which lets hashCode call value.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(value,"value");
        this.value=value;
    }
    @Override
    public boolean equals(Object that) {
        if(that==this) return true;
        else if(that instanceof CategoryId) {
        }else return false;
        CategoryId other;
        other=(CategoryId)that;
        if(!Intrinsics.areEqual(value,other.value)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        return value.hashCode();
    }
    @Override
    public String toString() {
        return "CategoryId(value="+value+')';
    }
}
