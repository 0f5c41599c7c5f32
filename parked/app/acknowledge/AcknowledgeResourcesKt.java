package app.acknowledge;

import com.jalvevel.manager.R;

import app.comment2.AcknowledgementType;

import kotlin.NoWhenBranchMatchedException;

public final class AcknowledgeResourcesKt {
    /**
     * Null and UNKNOWN both map to the default drawable.
     */
    public static final int getDrawableRes(AcknowledgementType acknowledgementType) {
        if (acknowledgementType != null) {
            switch (acknowledgementType) {
                case THANKS_FOR_SHARING:
                    return R.drawable.ack_thanks_for_sharing;
                case WORKING_ON_IT:
                    return R.drawable.ack_working_on_it;
                case GREAT_IDEA:
                    return R.drawable.ack_great_idea;
                case TALK_IN_PERSON:
                    return R.drawable.ack_talk_in_person;
                case I_AGREE:
                    return R.drawable.ack_i_agree;
                case UNKNOWN:
                    return R.drawable.ack_default;
                // Reached only by an enum constant without a case here, so each new type needs a
                // case in both methods.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return R.drawable.ack_default;
    }

    public static final int getLabelRes(AcknowledgementType acknowledgementType) {
        // Null gets the generic acknowledge action label, unlike UNKNOWN, which has its own
        // string.
        if (acknowledgementType == null) {
            return R.string.comment_widget_action_acknowledge;
        }
        switch (acknowledgementType) {
            case THANKS_FOR_SHARING:
                return R.string.acknowledgement_type_thanks_for_sharing;
            case WORKING_ON_IT:
                return R.string.acknowledgement_type_working_on_it;
            case GREAT_IDEA:
                return R.string.acknowledgement_type_great_idea;
            case TALK_IN_PERSON:
                return R.string.acknowledgement_type_would_love_to_talk_in_person;
            case I_AGREE:
                return R.string.acknowledgement_type_i_agree;
            case UNKNOWN:
                return R.string.acknowledgement_type_unknown;
            // Throws for any type without a case, the same as in getDrawableRes.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
