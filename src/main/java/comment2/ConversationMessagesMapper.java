/*
 * Builds a CommentFragment.ConversationMessages from a reader on one conversationMessages object,
 * reading __typename and totalCount by index from the FIELDS array that class fills in its static
 * initializer.
 */
package comment2;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        Integer readInt = reader.readInt(fields[1]);
        // totalCount is required: checking for null before intValue means a missing count fails at
        // this check instead of turning into a default 0.
        Intrinsics.checkNotNull(readInt);
        return new CommentFragment.ConversationMessages(typename, readInt.intValue());
    }

}
