/*
 * Maps an acknowledgement type to its drawable and string resource ids; the dialog view model uses
 * both to show the icon and description, and the label mapper uses the string id. Both methods
 * list the same five named types, then treat Other separately.
 */
package app.acknowledge;

import com.jalvevel.manager.R;

import app.comment2.AcknowledgementType;

import kotlin.NoWhenBranchMatchedException;

public final class AcknowledgeResourcesKt {
    /**
     * Null and Other both map to the default drawable.
     */
    public static final int getDrawableRes(AcknowledgementType acknowledgementType) {
        if (acknowledgementType != null) {
            switch (acknowledgementType) {
                case thanks_for_sharing:
                    return R.drawable.ack_thanks_for_sharing;
                case working_on_it:
                    return R.drawable.ack_working_on_it;
                case great_idea:
                    return R.drawable.ack_great_idea;
                case would_love_to_talk_in_person:
                    return R.drawable.ack_talk_in_person;
                case i_agree:
                    return R.drawable.ack_i_agree;
                case Other:
                    return R.drawable.ack_default;
                // Only a constant not listed above reaches here; it throws instead of falling back
                // to the default drawable that null and Other get.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return R.drawable.ack_default;
    }

    public static final int getLabelRes(AcknowledgementType acknowledgementType) {
        // Null gets the generic acknowledge action label, unlike Other, which has its own
        // string.
        if (acknowledgementType == null) {
            return R.string.comment_widget_action_acknowledge;
        }
        switch (acknowledgementType) {
            case thanks_for_sharing:
                return R.string.acknowledgement_type_thanks_for_sharing;
            case working_on_it:
                return R.string.acknowledgement_type_working_on_it;
            case great_idea:
                return R.string.acknowledgement_type_great_idea;
            case would_love_to_talk_in_person:
                return R.string.acknowledgement_type_would_love_to_talk_in_person;
            case i_agree:
                return R.string.acknowledgement_type_i_agree;
            // Other still resolves to a string, the unknown-type label, so each listed constant
            // yields displayable text.
            case Other:
                return R.string.acknowledgement_type_unknown;
            // As in getDrawableRes, an unlisted constant throws here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
