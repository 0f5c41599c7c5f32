/*
 * Reads the comments connection of GetCommentsQuery from a response reader and builds the Comments
 * object. It reads the type name, the page info via PageInfoMapper, the total count and the edges
 * via EdgeReader, in the index order of GetCommentsQuery.Comments.FIELDS.
 */
package app.network;

import java.util.List;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QueryAdapter extends Lambda implements Function1 {
    public static final QueryAdapter INSTANCE = new QueryAdapter();

    public QueryAdapter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResponseReader reader = (ResponseReader) o;
        Intrinsics.checkNotNullParameter(reader, "reader");
        final GetCommentsQuery.Comments commentsCompanion = GetCommentsQuery.Comments.COMPANION;
        Intrinsics.checkNotNullParameter(reader, "reader");
        ResponseField[] fields = GetCommentsQuery.Comments.FIELDS;
        String typename = reader.readString(fields[0]);
        Intrinsics.checkNotNull(typename);
        Object pageInfo = reader.readObject(fields[1], PageInfoMapper.INSTANCE);
        Intrinsics.checkNotNull(pageInfo);
        Integer totalCount = reader.readInt(fields[2]);
        Intrinsics.checkNotNull(totalCount);
        // The count is required and is unboxed to an int only after its null check.
        int intValue = totalCount.intValue();

        // Edges alone are not null-checked, so a missing list reaches the constructor as null.
        List edges = reader.readList(fields[3], EdgeReader.INSTANCE);
        return new GetCommentsQuery.Comments(typename, (GetCommentsQuery.PageInfo) pageInfo, intValue, edges);
    }
}
