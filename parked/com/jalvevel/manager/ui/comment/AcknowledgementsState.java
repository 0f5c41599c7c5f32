package com.jalvevel.manager.ui.comment;

import app.comment2.AcknowledgementType;
import app.dialog.AppDependencies;

import he.t_2;

import java.util.Map;

import te.a_2;

import ue.l_2;

/**
 * Carries the acknowledgement counts and the action that CommentViewModel supplies for the
 * acknowledgements row.
 */
public final class AcknowledgementsState {
    public final AppDependencies appServiceHelpers;
    public final Map<AcknowledgementType, Integer> acknowledgementCounts;
    public final a_2<t_2> onAction;

    public AcknowledgementsState(Map<AcknowledgementType, Integer> acknowledgementCounts, AppDependencies appServiceHelpers, a_2<t_2> onAction) {
        l_2.e(acknowledgementCounts, "acknowledgementsCount");
        l_2.e(appServiceHelpers, "appServiceHelpers");
        this.acknowledgementCounts = acknowledgementCounts;
        this.appServiceHelpers = appServiceHelpers;
        // onAction is stored without the check applied to the other two arguments.
        this.onAction = onAction;
    }
}
