package app.conversation2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class StringSearchKt {
    // Index ranges of every occurrence of the literal text "other" within the receiver string.
    public static final List<IntRange> findOccurrences(String receiver, String other) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");

        Regex strPattern = Regex.Companion.fromLiteral(other);

        return SequencesKt.toList(SequencesKt.map(strPattern.findAll(receiver, 0), (MatchResult match) -> match.getRange()));
    }
}
