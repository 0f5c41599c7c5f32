/*
 * Sets a lesson player's retry action to a callback that first sets the navigation state to
 * DismissRequest and then runs the given action. Nothing is shown or run at call time: only the
 * stored callback changes, replacing whatever retry action was there.
 */
package app.dialog;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import app.lesson.LessonPlayerViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialogKt {
    public static final void showConfirmDialog(@NotNull NavigationHost navigationHost, @NotNull Function0<Unit> onConfirm) {
        Intrinsics.checkNotNullParameter(navigationHost, "<this>");
        // The host must be a LessonPlayerViewModel, or this cast throws ClassCastException.
        DialogState dialogState = ((LessonPlayerViewModel) navigationHost).dialogState;
        // Dismisses the dialog before running the given action.
        final class DismissThenRun extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                navigationHost.getNavigation().setState(DismissRequest.INSTANCE);
                onConfirm.invoke();
                return Unit.INSTANCE;
            }

            public DismissThenRun() {
                super(0);
            }
        }
        DismissThenRun action = new DismissThenRun();
        dialogState.onRetry = action;
    }

    public static final void setRetryAction(@NotNull NavigationHost navigationHost, @NotNull Function0<Unit> onConfirm) {
        // Another name for showConfirmDialog, with the same effect.
        showConfirmDialog(navigationHost, onConfirm);
    }
}
