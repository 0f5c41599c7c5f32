package comment2;

import p1.ResponseField;

import r1.ResponseReader;

import te.Function1;

import ue.Intrinsics;
import ue.Lambda;

/**
 * Builds a ConversationMessages from a reader positioned on that object.
 */
public final class ConversationMessagesMapper extends Lambda implements Function1 {

    public static final ConversationMessagesMapper INSTANCE = new ConversationMessagesMapper();

    public ConversationMessagesMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResponseReader reader = (ResponseReader) o;
        Intrinsics.checkNotNullParameter(reader, "reader");
        CommentFragment.ConversationMessages.Companion companion = CommentFragment.ConversationMessages.COMPANION;
        Intrinsics.checkNotNullParameter(reader, "reader");
        ResponseField[] fields = CommentFragment.ConversationMessages.FIELDS;
        String typename = reader.readString(fields[0]);
        Intrinsics.checkNotNull(typename);
        // totalCount is required. The check must come before the intValue() unboxing, because a
        // null there would throw.
        Integer readInt = reader.readInt(fields[1]);
        Intrinsics.checkNotNull(readInt);
        return new CommentFragment.ConversationMessages(typename, readInt.intValue());
    }

}
