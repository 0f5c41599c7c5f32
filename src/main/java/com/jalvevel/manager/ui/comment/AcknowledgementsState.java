/*
 * Holds the acknowledgement counts per type, the app dependencies and a click callback;
 * CommentViewModel builds it with a callback that records an analytics event.
 */
package com.jalvevel.manager.ui.comment;

import app.comment2.AcknowledgementType;
import app.dialog.AppDependencies;

import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgementsState {
    public final AppDependencies appServiceHelpers;
    public final Map<AcknowledgementType, Integer> acknowledgementCounts;
    public final Function0<Unit> onAction;

    public AcknowledgementsState(Map<AcknowledgementType, Integer> acknowledgementCounts, AppDependencies appServiceHelpers, Function0<Unit> onAction) {
        Intrinsics.checkNotNullParameter(acknowledgementCounts, "acknowledgementsCount");
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        this.acknowledgementCounts = acknowledgementCounts;
        this.appServiceHelpers = appServiceHelpers;
        // onAction is not null-checked, unlike the other two arguments; the map is kept by
        // reference, so later changes to it show through.
        this.onAction = onAction;
    }
}
