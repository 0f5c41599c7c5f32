/*
 * One touch listener class serves two targets, chosen by which constructor ran: kind 0 wraps an
 * acknowledge button and forwards its events to the button's gesture detector, kind 1 wraps a
 * timed action that fires after a press is held. Kind and target are fixed at construction.
 */
package app.acknowledge;

import android.view.MotionEvent;
import android.view.View;

import com.jalvevel.manager.ui.comment.AnswerAcknowledgeButton;

import java.util.concurrent.TimeUnit;

import app.dialog.TimedAction;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public AcknowledgeTouchListener(AnswerAcknowledgeButton answerAcknowledgeButton) {
        this.kind = 0;
        this.target = answerAcknowledgeButton;
    }

    public AcknowledgeTouchListener(TimedAction timedAction) {
        this.kind = 1;
        this.target = timedAction;
    }

    // Kind 0 feeds the button's gesture detector; any other kind runs the timed action once it was held long enough.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        int reached = 0;
        if (kind == 0) {
            AnswerAcknowledgeButton answerAcknowledgeButton = (AnswerAcknowledgeButton) this.target;
            int initialState = AnswerAcknowledgeButton.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(answerAcknowledgeButton, "this$0");
            // Long press is switched off before each event so a long hold is not turned into a
            // long press; returning false leaves the event unconsumed for the view.
            answerAcknowledgeButton.gestureDetector.setIsLongpressEnabled(false);
            answerAcknowledgeButton.gestureDetector.onTouchEvent(motionEvent);
            return false;
        } else {
            TimedAction timedAction = (TimedAction) this.target;
            Intrinsics.checkNotNullParameter(timedAction, "$counter");
            // Action 0 is ACTION_DOWN, so each new press restarts the clock.
            if (motionEvent.getAction() == 0) {
                timedAction.timestamp = Long.valueOf(System.currentTimeMillis());
            }
            Long l = timedAction.timestamp;
            if (l != null) {
                long longValue = l.longValue();
                // The action's id is the hold time in seconds: with id 2, any event arriving 2000
                // ms or more after the down fires it. Clearing the timestamp afterwards stops it
                // firing again until the next down.
                if (System.currentTimeMillis() - longValue >= TimeUnit.SECONDS.toMillis((long) timedAction.id)) {
                    reached = 1;
                }
                if (reached != 0) {
                    timedAction.action.invoke();
                    timedAction.timestamp = null;
                }
            }
            return true;
        }
    }
}
