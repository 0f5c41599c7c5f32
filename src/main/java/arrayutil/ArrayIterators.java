package arrayutil;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

public class ArrayIterators {

    /**
     * Returns an iterator over the elements of the given [array].
     */
    public static final <T> Iterator<T> iterator(T[] array) {
        // A null array fails here at once instead of on the first call to next().
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorKt.iterator(array);
    }
}
