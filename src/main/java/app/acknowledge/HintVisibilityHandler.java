/*
 * Shows or hides the acknowledge button's hint view on the controller to match the observable flag
 * it is called with.
 */
package app.acknowledge;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.jalvevel.manager.ui.comment.AcknowledgeReactionTextHintVisibilityController;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HintVisibilityHandler extends Lambda<Unit> implements Function1<ObservableBoolean, Unit> {
    public final AcknowledgeReactionTextHintVisibilityController controller;

    public HintVisibilityHandler(AcknowledgeReactionTextHintVisibilityController acknowledgeReactionTextHintVisibilityController) {
        super(1);
        this.controller = acknowledgeReactionTextHintVisibilityController;
    }

    @Override
    public Unit invoke(ObservableBoolean obj) {
        ObservableBoolean hintVisible = (ObservableBoolean) obj;
        // A null flag throws here before the view is touched.
        Intrinsics.checkNotNullParameter(hintVisible, "it");
        AcknowledgeReactionTextHintVisibilityController acknowledgeReactionTextHintVisibilityController = this.controller;
        if (hintVisible.get()) {
            View view = acknowledgeReactionTextHintVisibilityController.ackButtonHintView;
            // The controller's hint view must be assigned before this runs; until then both
            // branches throw UninitializedPropertyAccessException naming the field instead of
            // changing visibility.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ackButtonHintView");
                throw null;
            }
            view.setVisibility(View.VISIBLE);
        } else {
            View view = acknowledgeReactionTextHintVisibilityController.ackButtonHintView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ackButtonHintView");
                throw null;
            }
            // GONE rather than INVISIBLE, so the hidden hint takes up no layout space.
            view.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
