/*
 * Immutable holder of an acknowledgement type, an integer index and the string resolver to label
 * it with.
 */
package app.acknowledge;

import app.comment2.AcknowledgementType;

import app.dialog.StringResolver;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgementState {

    public final AcknowledgementType answerAcknowledgementType;
    public final int index;
    public final StringResolver stringResResolver;

    public AcknowledgementState(AcknowledgementType acknowledgementType, int index, StringResolver stringResolver) {
        // The type and the resolver are null-checked and throw if missing; the index is stored
        // without any range check.
        Intrinsics.checkNotNullParameter(acknowledgementType, "answerAcknowledgementType");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResResolver");
        this.answerAcknowledgementType = acknowledgementType;
        this.index = index;
        this.stringResResolver = stringResolver;
    }
}
