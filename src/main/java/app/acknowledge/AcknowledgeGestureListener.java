/*
 * Turns a tap on the acknowledge button into opening its reaction popup and firing its click
 * callback; the button's gesture detector calls it with the touch events the button's touch
 * listener forwards.
 */
package app.acknowledge;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalvevel.manager.ui.comment.AnswerAcknowledgeButton;

import com.github.pgreze.reactions.ReactionPopup;

public final class AcknowledgeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final AnswerAcknowledgeButton button;

    public AcknowledgeGestureListener(AnswerAcknowledgeButton answerAcknowledgeButton) {
        this.button = answerAcknowledgeButton;
    }

    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    public boolean onSingleTapUp(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return true;
        }
        // The tap goes to the popup before the showing flag is set and the click callback runs; a
        // null popup skips only that hand-off.
        ReactionPopup reactionPopup = this.button.reactionPopup;
        if (reactionPopup != null) {
            reactionPopup.onTouch(this.button, motionEvent);
        }
        this.button.isPopupShowing.set(true);
        this.button.getOnButtonClicked().invoke();
        return true;
    }
}
