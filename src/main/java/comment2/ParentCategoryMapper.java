/*
 * Builds a CommentFragment.ParentCategory from a reader on one parentCategory object, following
 * ParentCategory.FIELDS by index; CategoryMapper calls it for the nested parent.
 */
package comment2;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentCategoryMapper extends Lambda implements Function1 {

    public static final ParentCategoryMapper INSTANCE = new ParentCategoryMapper();

    public ParentCategoryMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResponseReader reader = (ResponseReader) o;
        Intrinsics.checkNotNullParameter(reader, "reader");
        CommentFragment.ParentCategory companion = CommentFragment.ParentCategory.COMPANION;
        Intrinsics.checkNotNullParameter(reader, "reader");
        ResponseField[] fields = CommentFragment.ParentCategory.FIELDS;
        String typename = reader.readString(fields[0]);
        Intrinsics.checkNotNull(typename);
        Object readCustomType = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        Intrinsics.checkNotNull(readCustomType);
        // categoryName, at index 2, is optional and is passed on as read with no null check; only
        // __typename and id are enforced above, and the id is cast from the custom-type result to
        // String.
        return new CommentFragment.ParentCategory(typename, (String) readCustomType, reader.readString(fields[2]));
    }

}
