/*
 * Maps a position in the button's reactionTypes array to the localized label for that type, going
 * through AcknowledgeResourcesKt.getLabelRes.
 */
package app.acknowledge;

import com.jalvevel.manager.ui.comment.AnswerAcknowledgeButton;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AcknowledgeLabelMapper extends Lambda<CharSequence> implements Function1<Integer, CharSequence> {
    public final AnswerAcknowledgeButton button;

    public AcknowledgeLabelMapper(AnswerAcknowledgeButton answerAcknowledgeButton) {
        super(1);
        this.button = answerAcknowledgeButton;
    }

    @Override
    public CharSequence invoke(Integer obj) {
        // A position outside the array throws; a null entry gets the generic acknowledge label.
        return this.button.getContext().getString(AcknowledgeResourcesKt.getLabelRes(this.button.reactionTypes[((Number) obj).intValue()]));
    }
}
