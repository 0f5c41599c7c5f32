/*
 * Builds a CommentFragment.Acknowledgement from a reader on one acknowledgement object, reading
 * __typename, id and type by index from Acknowledgement.FIELDS. The id is read through the ID
 * custom type and cast to String, and the type string is matched against the AcknowledgementType
 * values.
 */
package comment2;

import com.apollographql.apollo.api.ResponseField;

import qd.AcknowledgementType;

import com.apollographql.apollo.api.internal.ResponseReader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AcknowledgementMapper extends Lambda implements Function1 {

    public static final AcknowledgementMapper INSTANCE = new AcknowledgementMapper();

    public AcknowledgementMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResponseReader reader = (ResponseReader) o;
        Intrinsics.checkNotNullParameter(reader, "reader");
        CommentFragment.Acknowledgement companion = CommentFragment.Acknowledgement.COMPANION;
        Intrinsics.checkNotNullParameter(reader, "reader");
        ResponseField[] fields = CommentFragment.Acknowledgement.FIELDS;
        String typename = reader.readString(fields[0]);
        // Every field read here is required; a null from the reader fails this check with an
        // exception instead of producing a partly filled object.
        Intrinsics.checkNotNull(typename);
        Object readCustomType = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        Intrinsics.checkNotNull(readCustomType);
        String rawValue = reader.readString(fields[2]);
        Intrinsics.checkNotNull(rawValue);
        Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        // Match the raw value against the known types, falling back to UNKNOWN__
        AcknowledgementType type = null;
        // A linear search by rawValue; any string that no value carries falls through to UNKNOWN__
        // rather than throwing.
        for (AcknowledgementType value : AcknowledgementType.values()) {
            if (Intrinsics.areEqual(value.rawValue, rawValue)) {
                type = value;
                break;
            }
        }
        if (type == null) {
            type = AcknowledgementType.UNKNOWN__;
        }
        return new CommentFragment.Acknowledgement(
                typename, (String) readCustomType, type);
    }

}
