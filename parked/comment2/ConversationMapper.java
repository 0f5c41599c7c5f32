package comment2;

import p1.ResponseField;

import r1.ResponseReader;

import te.Function1;

import ue.Intrinsics;
import ue.Lambda;

/**
 * Builds a Conversation from a reader positioned on that object.
 */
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
        // The ID custom type must come back as a String, or the cast below fails.
        Object readCustomType = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        Intrinsics.checkNotNull(readCustomType);
        // The nested conversationMessages is read with ConversationMessagesMapper. Its field is
        // optional, and Conversation accepts null there.
        return new CommentFragment.Conversation(
                typename,
                (String) readCustomType,
                (CommentFragment.ConversationMessages) reader.readObject(fields[2], ConversationMessagesMapper.INSTANCE));
    }

}
