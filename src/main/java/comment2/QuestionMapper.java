/*
 * Builds a CommentFragment.Question from a reader on one question object, reading Question.FIELDS
 * by index: __typename, then text, then the ID custom-type id last.
 */
package comment2;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionMapper extends Lambda implements Function1 {

    public static final QuestionMapper INSTANCE = new QuestionMapper();

    public QuestionMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResponseReader reader = (ResponseReader) o;
        Intrinsics.checkNotNullParameter(reader, "reader");
        CommentFragment.Question companion = CommentFragment.Question.COMPANION;
        Intrinsics.checkNotNullParameter(reader, "reader");
        ResponseField[] fields = CommentFragment.Question.FIELDS;
        String typename = reader.readString(fields[0]);
        Intrinsics.checkNotNull(typename);
        String text = reader.readString(fields[1]);
        // All three fields are required, so each read is null-checked before the object is built,
        // and the custom-type id is cast to String, which fails on any other type.
        Intrinsics.checkNotNull(text);
        Object readCustomType = reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
        Intrinsics.checkNotNull(readCustomType);
        return new CommentFragment.Question(typename, text, (String) readCustomType);
    }

}
