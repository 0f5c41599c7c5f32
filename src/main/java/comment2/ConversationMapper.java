/*
 * Builds a CommentFragment.Conversation from a reader on one conversation object, reading
 * Conversation.FIELDS by index: the required __typename and ID-typed id, then the optional nested
 * conversationMessages object, which ConversationMessagesMapper decodes.
 */
package comment2;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConversationMapper extends Lambda implements Function1 {

    public static final ConversationMapper INSTANCE = new ConversationMapper();

    public ConversationMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResponseReader reader = (ResponseReader) o;
        Intrinsics.checkNotNullParameter(reader, "reader");
        CommentFragment.Conversation companion = CommentFragment.Conversation.COMPANION;
        Intrinsics.checkNotNullParameter(reader, "reader");
        ResponseField[] fields = CommentFragment.Conversation.FIELDS;
        String typename = reader.readString(fields[0]);
        Intrinsics.checkNotNull(typename);
        // The custom-type read returns Object, and the value is cast to String below, so any other
        // type throws ClassCastException.
        Object readCustomType = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        Intrinsics.checkNotNull(readCustomType);
        return new CommentFragment.Conversation(
                typename,
                (String) readCustomType,
                (CommentFragment.ConversationMessages) reader.readObject(fields[2], ConversationMessagesMapper.INSTANCE));
    }

}
