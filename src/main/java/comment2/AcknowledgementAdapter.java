/*
 * Turns one element of a list into a CommentFragment.Acknowledgement by reading the element as an
 * object and letting AcknowledgementMapper fill it in; the shared INSTANCE holds no state.
 */
package comment2;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AcknowledgementAdapter extends Lambda implements Function1 {

    public static final AcknowledgementAdapter INSTANCE = new AcknowledgementAdapter();

    public AcknowledgementAdapter() {
        // Arity 1: the function takes one argument, the list item reader.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResponseReader.ListItemReader listItemReader = (ResponseReader.ListItemReader) o;
        Intrinsics.checkNotNullParameter(listItemReader, "reader");
        return (CommentFragment.Acknowledgement) listItemReader.readObject(AcknowledgementMapper.INSTANCE);
    }
}
