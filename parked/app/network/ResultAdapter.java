/*
 * Parses a comment fragment from a response reader into a CommentFragment, reading the ten entries
 * of CommentFragment.FIELDS by index. Nested objects and list items are handed to the comment2
 * mappers, and the raw category string becomes a CommentCategory constant. Most fields are
 * required and fail through Intrinsics.checkNotNull when absent; number and conversation may be
 * null.
 */
package app.network;

import java.util.ArrayList;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import app.type.CommentCategory;
import comment2.AcknowledgementAdapter;
import comment2.CategoryMapper;
import comment2.CommentFragment;
import comment2.ConversationMapper;
import comment2.QuestionMapper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultAdapter extends Lambda implements Function1 {
    public static final ResultAdapter INSTANCE = new ResultAdapter();

    public ResultAdapter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResponseReader reader = (ResponseReader) o;
        Intrinsics.checkNotNullParameter(reader, "reader");
        final CommentFragment companion = CommentFragment.Companion;
        Intrinsics.checkNotNullParameter(reader, "reader");
        ResponseField[] fields = CommentFragment.FIELDS;
        String typename = reader.readString(fields[0]);
        Intrinsics.checkNotNull(typename);
        String rawValue = reader.readString(fields[1]);
        Intrinsics.checkNotNull(rawValue);

        // A linear scan of CommentCategory.values() compares each rawValue with the string read,
        // and the first equal constant wins. A string that matches no constant yields UNKNOWN__
        // rather than an error, so unrecognised categories still parse.
        CommentCategory category = null;
        Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        CommentCategory[] CommentCategoryArr = CommentCategory.values();
        int length = CommentCategoryArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            CommentCategory anEnum = CommentCategoryArr[i];
            if (Intrinsics.areEqual(anEnum.rawValue, rawValue)) {
                category = anEnum;
                break;
            }
            i++;
        }
        CommentCategory category2 = category;
        if (category2 == null) {
            category2 = CommentCategory.UNKNOWN__;
        }

        // The id value is cast to String and throws ClassCastException if the reader yields
        // another type; createdAt stays an untyped Object.
        Object id = reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
        Intrinsics.checkNotNull(id);
        String idString = (String) id;
        Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) fields[3]);
        Intrinsics.checkNotNull(createdAt);
        Integer number = reader.readInt(fields[4]);
        String text = reader.readString(fields[5]);
        Intrinsics.checkNotNull(text);
        Iterable acknowledgements = reader.readList(fields[6], AcknowledgementAdapter.INSTANCE);
        Intrinsics.checkNotNull(acknowledgements);
        // The items are copied into a typed list presized from the source size, or 10 when the
        // source is not a Collection; a null item throws.
        ArrayList<CommentFragment.Acknowledgement> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(acknowledgements, 10));
        for (CommentFragment.Acknowledgement item : (Iterable<CommentFragment.Acknowledgement>) acknowledgements) {
            Intrinsics.checkNotNull(item);
            list.add(item);
        }
        Object question = reader.readObject(fields[7], QuestionMapper.INSTANCE);
        Intrinsics.checkNotNull(question);
        Object categoryObject = reader.readObject(fields[8], CategoryMapper.INSTANCE);
        Intrinsics.checkNotNull(categoryObject);
        // Conversation is read last and, unlike question and category, is passed on without a null
        // check.
        return new CommentFragment(typename, category2, idString, createdAt, number, text, list, (CommentFragment.Question) question, (CommentFragment.Category) categoryObject, (CommentFragment.Conversation) reader.readObject(fields[9], ConversationMapper.INSTANCE));
    }
}
