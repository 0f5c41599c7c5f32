package comment2;

import p1.ResponseField;

import r1.ResponseReader;

import te.Function1;

import ue.Intrinsics;
import ue.Lambda;

/**
 * Builds a ParentCategory from a reader positioned on that object.
 */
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
        // typename and id are required, so a missing value fails the checkNotNull calls.
        String typename = reader.readString(fields[0]);
        Intrinsics.checkNotNull(typename);
        Object readCustomType = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        Intrinsics.checkNotNull(readCustomType);
        // categoryName is optional and is passed through even when null.
        return new CommentFragment.ParentCategory(typename, (String) readCustomType, reader.readString(fields[2]));
    }

}
