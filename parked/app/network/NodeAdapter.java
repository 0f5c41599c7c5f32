/*
 * Maps one comment-list node from a GraphQL response reader into a GetCommentsQuery.Node. It reads
 * the node's type name, then reads the comment fragment through ResultAdapter. Callers use the
 * shared INSTANCE as a reader function.
 */
package app.network;

import com.apollographql.apollo.api.internal.ResponseReader;

import comment2.CommentFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NodeAdapter extends Lambda implements Function1 {
    public static final NodeAdapter INSTANCE = new NodeAdapter();

    public NodeAdapter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResponseReader reader = (ResponseReader) o;
        Intrinsics.checkNotNullParameter(reader, "reader");
        final GetCommentsQuery.Node.NodeCompanion nodeCompanion = GetCommentsQuery.Node.COMPANION;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The type name and the fragment are both required; Intrinsics.checkNotNull throws if the
        // reader returns null for either.
        String typename = reader.readString(GetCommentsQuery.Node.FIELDS[0]);
        Intrinsics.checkNotNull(typename);
        final GetCommentsQuery.Node.Fragments fragmentCompanion = GetCommentsQuery.Node.Fragments.NONE;
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The fragment is looked up with the Fragments field list, not the Node field list.
        Object comment = reader.readFragment(GetCommentsQuery.Node.Fragments.FIELDS[0], ResultAdapter.INSTANCE);
        Intrinsics.checkNotNull(comment);
        return new GetCommentsQuery.Node(typename, new GetCommentsQuery.Node.Fragments((CommentFragment) comment));
    }
}
