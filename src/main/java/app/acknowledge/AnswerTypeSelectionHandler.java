/*
 * Receives the position picked in the reaction popup, marks the popup closed, and passes the
 * matching reaction type to the button's selection callback.
 */
package app.acknowledge;

import com.jalvevel.manager.ui.comment.AnswerAcknowledgeButton;

import kotlin.jvm.functions.Function1;

public final class AnswerTypeSelectionHandler implements Function1<Integer, Boolean> {
    public final AnswerAcknowledgeButton button;

    public AnswerTypeSelectionHandler(AnswerAcknowledgeButton answerAcknowledgeButton) {
        this.button = answerAcknowledgeButton;
    }

    @Override
    public Boolean invoke(Integer obj) {
        int index = ((Number) obj).intValue();
        // Cleared first, so the flag resets even on -1 or when the position lookup throws.
        this.button.isPopupShowing.set(false);
        // -1 means no reaction type was picked
        if (index == -1) {
            return Boolean.TRUE;
        }
        this.button.getOnAnswerTypeSelected().invoke(this.button.reactionTypes[index]);
        return Boolean.TRUE;
    }
}
