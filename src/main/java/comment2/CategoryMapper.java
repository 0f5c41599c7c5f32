/*
 * Builds a CommentFragment.Category from a reader on one category object, following
 * Category.FIELDS by index. __typename and the ID-typed id are required and checked, while
 * categoryName and parentCategory are optional and passed on as read.
 */
package comment2;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryMapper extends Lambda implements Function1 {

    public static final CategoryMapper INSTANCE = new CategoryMapper();

    public CategoryMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResponseReader reader = (ResponseReader) o;
        Intrinsics.checkNotNullParameter(reader, "reader");
        CommentFragment.Category companion = CommentFragment.Category.COMPANION;
        Intrinsics.checkNotNullParameter(reader, "reader");
        ResponseField[] fields = CommentFragment.Category.FIELDS;
        String typename = reader.readString(fields[0]);
        Intrinsics.checkNotNull(typename);
        Object readCustomType = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        Intrinsics.checkNotNull(readCustomType);
        return new CommentFragment.Category(
                typename,
                (String) readCustomType,
                reader.readString(fields[2]),
                (CommentFragment.ParentCategory) reader.readObject(fields[3], ParentCategoryMapper.INSTANCE));
    }

}
