/*
 * Maps the three participation accuracy ordinals to green, grey and red color resources, in that
 * order. Any other ordinal throws, and ParticipationDetailViewModel and ParticipationSummary test
 * the accuracy for null before calling.
 */
package overview.engagement;

import com.jalvevel.manager.R;

import kotlin.NoWhenBranchMatchedException;

import app.engagement.Accuracy;

/** Maps an {@link Accuracy} to a color resource. */
public final class ParticipationColorMapper {

    public static final int colorFor(Accuracy participationAccuracy) {
        switch (participationAccuracy.ordinal()) {
            case 0:
                return R.color.green_3E841B;
            case 1:
                return R.color.grey_707070;
            case 2:
                return R.color.red_C24000;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
